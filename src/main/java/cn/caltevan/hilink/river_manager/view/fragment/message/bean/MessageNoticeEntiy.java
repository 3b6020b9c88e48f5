/*
 * Holds a list of MessageNoticeInfo notices on top of the fields inherited from BaseEntity,
 * exposed through a plain getter and setter.
 */
package cn.caltevan.hilink.river_manager.view.fragment.message.bean;

import cn.caltevan.hilink.river_manager.model.entity.bean.BaseEntity;

import java.util.List;

public class MessageNoticeEntiy extends BaseEntity{

    private List<MessageNoticeInfo> MessageNoticeList;

    public List<MessageNoticeInfo> getMessageNoticeList() {
        return MessageNoticeList;
    }

    public void setMessageNoticeList(List<MessageNoticeInfo> MessageNoticeList) {
        this.MessageNoticeList = MessageNoticeList;
    }

}
