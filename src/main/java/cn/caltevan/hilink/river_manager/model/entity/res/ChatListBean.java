/*
 * Holds one chat or step entry: a display flag, plus name, position, read state, content and time
 * as strings. An entry is built either all at once with the six-argument constructor, or empty and
 * then filled through the setters.
 */
package cn.caltevan.hilink.river_manager.model.entity.res;

public class ChatListBean {
    /**
     * isShowHead has a getter but no setter, so it can only be set through the six-argument
     * constructor; the no-argument constructor leaves it false.
     */
    private boolean isShowHead;// 显示步骤表示
    private String name;// 名字
    private String namePosition;// 职位
    private String readState;// 阅读状态
    private String content;// 内容
    private String time;// 时间


    /**
     * Leaves every string null and isShowHead false; the strings can be filled with the setters
     * afterwards.
     */
    public ChatListBean() {
    }
    public ChatListBean(boolean isShowHead, String name, String namePosition, String readState, String content, String time) {
        this.isShowHead = isShowHead;
        this.name = name;
        this.namePosition = namePosition;
        this.readState = readState;
        this.content = content;
        this.time = time;
    }
    public boolean isShowHead() {
        return isShowHead;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamePosition(String namePosition) {
        this.namePosition = namePosition;
    }

    public void setReadState(String readState) {
        this.readState = readState;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getName() {

        return name;
    }

    public String getNamePosition() {
        return namePosition;
    }

    public String getReadState() {
        return readState;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    @Override
    public String toString() {
        // Lists the five string fields, each wrapped in single quotes, and leaves out isShowHead.
        // A null field prints as the word null, for example name='null'.
        return "ChatListBean{" +
                "name='" + name + '\'' +
                ", namePosition='" + namePosition + '\'' +
                ", readState='" + readState + '\'' +
                ", content='" + content + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
