/*
 * Read-only reminder from the server: its text, an optional audio address, the time as a
 * yyyy-MM-dd HH:mm:ss string and a tag.
 */
package com.alvetor.health.model.server.vo;

/**
 * 描述：服务器下发的提醒
 */
public class AppRemind {

    private String content; // 提醒内容
    private String audio; // 提醒语音地址，可为空
    private String remindDtStr; // 提醒时间 yyyy-MM-dd HH:mm:ss
    private Integer remindTag; // 提醒标签

    public String getContent() {
        return content;
    }

    /**
     * May be null or empty when the reminder has no voice.
     */
    public String getAudio() {
        return audio;
    }

    public String getRemindDtStr() {
        return remindDtStr;
    }

    public Integer getRemindTag() {
        return remindTag;
    }
}
