/*
 * Security device bound to the user, Serializable for Intent passing; alias, enabled status and
 * the checked flag can be changed, and the other fields are read-only.
 */
package com.alvetor.health.model.server.vo;

import java.io.Serializable;

/**
 * 描述：用户绑定的安防设备（经 Intent 传递）
 */
public class DmDeviceUser implements Serializable {

    private Integer id; // 主键
    private String serialNo; // 序列号
    private String serialId; // 设备密钥
    private String aliasName; // 别名
    private String ddName; // 设备名称
    private String ddDesc; // 设备描述
    private String ddLogo; // 设备图标
    /**
     * Boxed, unlike runStatus, so it can be null when absent.
     */
    private Integer status; // 启用状态
    /**
     * Primitive int, so a missing value reads as 0, which matches none of the states 1 normal, 2
     * offline and 5 alarm.
     */
    private int runStatus; // 运行状态 1正常、2离线、5报警
    /**
     * Boxed, so it is null when the battery level is unknown.
     */
    private Integer powerConsumption; // 剩余电量百分比
    private boolean checked; // 界面选中状态

    public Integer getId() {
        return id;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getSerialId() {
        return serialId;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getDdName() {
        return ddName;
    }

    public String getDdDesc() {
        return ddDesc;
    }

    public String getDdLogo() {
        return ddLogo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public int getRunStatus() {
        return runStatus;
    }

    public Integer getPowerConsumption() {
        return powerConsumption;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
