// Stand-in for the Hyphenate chat SDK's EMMessage: one chat message (text, image or voice), Serializable so lists of it fit in an Intent.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.io.Serializable;
import java.util.UUID;

public class EMMessage implements Serializable {
    public enum Type {
        TXT,
        IMAGE,
        VOICE
    }

    public enum ChatType {
        Chat,
        GroupChat
    }

    private final String msgId = UUID.randomUUID().toString();
    private final long msgTime = System.currentTimeMillis();
    private final Type type;
    private final EMMessageBody body;
    private ChatType chatType = ChatType.Chat;
    private String from;
    private final String to;
    /** True for a message that arrived from another member, false for one sent from here. */
    boolean received;
    boolean unread;
    private boolean acked;
    private transient EMCallBack messageStatusCallback;

    private EMMessage(Type type, EMMessageBody body, String to) {
        this.type = type;
        this.body = body;
        this.to = to;
        this.from = EMClient.getInstance().getCurrentUser();
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(Type.TXT, new EMTextMessageBody(content), to);
    }

    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String to) {
        return new EMMessage(Type.VOICE, new EMVoiceMessageBody(filePath, timeLength), to);
    }

    public static EMMessage createImageSendMessage(String imagePath, boolean sendOriginalImage, String to) {
        return new EMMessage(Type.IMAGE, new EMImageMessageBody(imagePath), to);
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /** The member who wrote the message. */
    public String getUserName() {
        return from;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public boolean isAcked() {
        return acked;
    }

    public void setAcked(boolean acked) {
        this.acked = acked;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }

    EMCallBack messageStatusCallback() {
        return messageStatusCallback;
    }

    long msgTime() {
        return msgTime;
    }

    void setFrom(String from) {
        this.from = from;
    }

    /** A group message belongs to the group; otherwise to the other member: the receiver of a sent message, the sender of a received one. */
    String conversationId() {
        return chatType == ChatType.GroupChat || !received ? to : from;
    }

    void upload() {
        if (body instanceof EMFileMessageBody) {
            ((EMFileMessageBody) body).upload();
        }
    }
}
