/*
 * Read-only holder for one home-page advertisement: its title, image address and link address,
 * each exposed through a getter only.
 */
package com.alvetor.health.model.server.vo;

/**
 * 描述：首页广告
 */
public class Advertise {

    private String title; // 标题
    private String img; // 图片地址
    private String refUrl; // 链接地址

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getRefUrl() {
        return refUrl;
    }
}
