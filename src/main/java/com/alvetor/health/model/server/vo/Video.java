/*
 * Read-only health video record.
 */
package com.alvetor.health.model.server.vo;

/**
 * 描述：健康视频
 */
public class Video {

    /**
     * Primitive int, so it can go straight into an Intent int extra; a missing id reads as 0.
     */
    private int id; // 主键（int：播放页以 getIntExtra 读取）
    private String name; // 名称
    private String url; // 视频地址
    private String img; // 缩略图
    /**
     * Boxed, so it is null when absent; 1 marks an online video.
     */
    private Integer playType; // 播放方式 1在线视频

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }

    public Integer getPlayType() {
        return playType;
    }
}
