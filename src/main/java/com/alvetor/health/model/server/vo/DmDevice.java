/*
 * Device bound to a security plan, Serializable for Intent passing; id and sort can be set by the
 * caller, and checked is UI selection state.
 */
package com.alvetor.health.model.server.vo;

import java.io.Serializable;

/**
 * 描述：安防方案绑定的设备（经 Intent 传递）
 */
public class DmDevice implements Serializable {

    private Integer id; // 主键
    private String name; // 设备名称
    private String logo; // 设备图标
    /**
     * Set through setSort, but no getter in this class reads it.
     */
    private Integer sort; // 排序
    private boolean checked; // 界面选中状态

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
