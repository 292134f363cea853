/*
 * Device type for health or security devices, Serializable for Intent passing, carrying its
 * measurement parameters and a UI checked flag.
 */
package com.alvetor.health.model.server.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：设备类型（健康检测设备或安防设备类型，经 Intent 传递）
 */
public class DmDeviceType implements Serializable {

    private Integer id; // 主键
    private String name; // 名称
    private String img; // 图片地址
    /**
     * Travels with the type when it is serialized, since DmDeviceParam is Serializable too; the
     * setter can replace the whole list.
     */
    private List<DmDeviceParam> dmDeviceParamVoList; // 检测参数
    /**
     * UI state only, false until setChecked is called.
     */
    private boolean checked; // 界面选中状态

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public List<DmDeviceParam> getDmDeviceParamVoList() {
        return dmDeviceParamVoList;
    }

    public void setDmDeviceParamVoList(List<DmDeviceParam> dmDeviceParamVoList) {
        this.dmDeviceParamVoList = dmDeviceParamVoList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
