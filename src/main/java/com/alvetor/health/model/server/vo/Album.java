/*
 * Family album record, Serializable so it can travel in an Intent extra; the id is read-only while
 * name and cover can be changed.
 */
package com.alvetor.health.model.server.vo;

import java.io.Serializable;

/**
 * 描述：家庭相册（经 Intent 传递）
 */
public class Album implements Serializable {

    private Integer id; // 主键
    private String name; // 相册名称
    private String cover; // 封面图片地址

    /**
     * Boxed Integer, so it is null when no id was set.
     */
    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
