/*
 * Shared label record for drug units, drug categories, dosing periods and video categories; times
 * only carries values for dosing periods.
 */
package com.alvetor.health.model.server.vo;

import java.util.List;

/**
 * 描述：通用分类（药品单位、药品分类、服药时段、视频分类）
 */
public class Category {

    private Integer id; // 主键
    private String label; // 名称
    private List<String> times; // 时段包含的时间
    private boolean checked; // 界面选中状态

    public Integer getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public List<String> getTimes() {
        return times;
    }

    /**
     * UI state only, false until setChecked is called.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
