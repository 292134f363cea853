/*
 * Chat bubble built from an instant-messaging message. Setters fill the text, image or voice
 * fields according to fileType. getItemType hands type to the multi-type list adapter, which picks
 * the bubble layout: 0 for others and 1 for the user's own messages.
 */
package com.alvetor.health.model.server.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hyphenate.chat.EMMessage;

/**
 * 描述：聊天气泡，由环信消息转换而来（type 为列表的视图类型：0 他人，1 自己）
 */
public class Chat implements MultiItemEntity {

    /**
     * Boxed, so it stays null until setType is called.
     */
    private Integer type;
    private String fileType; // text / image / voice
    private String text;
    private String photoUrl; // 头像
    private String thumbnailUrl;
    private String locationUrl; // 本地图片路径
    private String audioFile;
    /**
     * Voice length as given by the caller; 0 until set.
     */
    private int audioLength;
    /**
     * The source message is kept beside the converted fields, so later steps can still reach it.
     */
    private EMMessage emMessage;

    /**
     * setType must run before the adapter asks for the item type, because unboxing a null type
     * throws NullPointerException.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public Integer getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getLocationUrl() {
        return locationUrl;
    }

    public void setLocationUrl(String locationUrl) {
        this.locationUrl = locationUrl;
    }

    public String getAudioFile() {
        return audioFile;
    }

    public void setAudioFile(String audioFile) {
        this.audioFile = audioFile;
    }

    public int getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(int audioLength) {
        this.audioLength = audioLength;
    }

    public EMMessage getEmMessage() {
        return emMessage;
    }

    public void setEmMessage(EMMessage emMessage) {
        this.emMessage = emMessage;
    }
}
