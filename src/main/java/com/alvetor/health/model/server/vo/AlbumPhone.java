/*
 * Read-only record of one photo in an album, with its image address and upload time string;
 * Serializable so it can go in an Intent extra.
 */
package com.alvetor.health.model.server.vo;

import java.io.Serializable;

/**
 * 描述：相册中的一张照片（经 Intent 传递）
 */
public class AlbumPhone implements Serializable {

    private Integer id; // 主键
    private String img; // 图片地址
    private String createdDtStr; // 上传时间

    public Integer getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getCreatedDtStr() {
        return createdDtStr;
    }
}
