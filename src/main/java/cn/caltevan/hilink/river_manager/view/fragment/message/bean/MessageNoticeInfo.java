/*
 * Carries one notice as a plain Serializable value object with getters and setters for its id,
 * title, content, read flag, creation time and sending party. MessageNoticeAdapter reads the
 * title, read flag and creation time to render each row.
 */
package cn.caltevan.hilink.river_manager.view.fragment.message.bean;

import java.io.Serializable;

public class MessageNoticeInfo implements Serializable{

    private int MessageNoticeID;
    private String NoticeTitle;
    private String NoticeContent;
    /**
     * True renders the row with a grey, non-clickable status label; false gives a green, clickable
     * one that leads to readClick.
     */
    private boolean IsRead;
    /**
     * Kept as a string; the adapter passes it to DateUtils.dateForMat with the pattern MM-dd
     * HH:mm.
     */
    private String CreateTime;

    private String NoticeSendParty;

    public int getMessageNoticeID() {
        return MessageNoticeID;
    }

    public void setMessageNoticeID(int MessageNoticeID) {
        this.MessageNoticeID = MessageNoticeID;
    }

    public String getNoticeTitle() {
        return NoticeTitle;
    }

    public void setNoticeTitle(String NoticeTitle) {
        this.NoticeTitle = NoticeTitle;
    }

    public String getNoticeContent() {
        return NoticeContent;
    }

    public void setNoticeContent(String NoticeContent) {
        this.NoticeContent = NoticeContent;
    }

    public boolean isRead() {
        return IsRead;
    }

    public void setRead(boolean RID) {
        this.IsRead = RID;
    }


    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getNoticeSendParty() {
        return NoticeSendParty;
    }

    public void setNoticeSendParty(String noticeSendParty) {
        NoticeSendParty = noticeSendParty;
    }
}
