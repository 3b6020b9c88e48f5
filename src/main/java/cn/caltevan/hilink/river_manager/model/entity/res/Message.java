/*
 * Holds three strings for one message entry: a type, the content and a click-to-view text. All
 * three are set together by the only constructor and can be changed later by setters.
 */
package cn.caltevan.hilink.river_manager.model.entity.res;

public class Message {
    private String messageType,// 处理消息
            content, // 消息内容
            clickToView;// 点击查看


    public Message(String messageType, String content, String clickToView) {
        this.messageType = messageType;
        this.content = content;
        this.clickToView = clickToView;
    }



    public String getMessageType() {
        return messageType;
    }

    public String getContent() {
        return content;
    }

    public String getClickToView() {
        return clickToView;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setContent( String content) {
        this.content = content;
    }


    public void setClickToView(String clickToView) {
        this.clickToView = clickToView;
    }

    @Override
    public String toString() {
        // Prints all three fields quoted, for example Message{messageType='a', content='b',
        // clickToView='c'}.
        return "Message{" +
                "messageType='" + messageType + '\'' +
                ", content='" + content + '\'' +
                ", clickToView='" + clickToView + '\'' +
                '}';
    }
}
