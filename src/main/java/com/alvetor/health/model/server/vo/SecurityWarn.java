/*
 * Read-only security alarm record with the device name, latest alarm time, message, creation time
 * and status.
 */
package com.alvetor.health.model.server.vo;

/**
 * 描述：安防报警记录
 */
public class SecurityWarn {

    private String ddName; // 设备名称
    private String latelyDt; // 最近报警时间
    private String msg; // 报警信息
    private String createdDtStr; // 创建时间
    /**
     * Boxed, so it is null when the status is absent.
     */
    private Integer status; // 状态

    public String getDdName() {
        return ddName;
    }

    public String getLatelyDt() {
        return latelyDt;
    }

    public String getMsg() {
        return msg;
    }

    public String getCreatedDtStr() {
        return createdDtStr;
    }

    public Integer getStatus() {
        return status;
    }
}
