/*
 * One measurement parameter of a health device with its warning range; only the two bounds can be
 * changed after loading.
 */
package com.alvetor.health.model.server.vo;

import java.io.Serializable;

/**
 * 描述：检测设备的检测参数及预警上下限
 */
public class DmDeviceParam implements Serializable {

    private Integer paramId; // 参数Id
    private String paramName; // 参数名称
    private String unit; // 单位
    /**
     * Boxed Float, so a missing lower or upper bound is null rather than 0; callers must check for
     * null before unboxing.
     */
    private Float minValue; // 下限
    private Float maxValue; // 上限

    public Integer getParamId() {
        return paramId;
    }

    public String getParamName() {
        return paramName;
    }

    public String getUnit() {
        return unit;
    }

    public Float getMinValue() {
        return minValue;
    }

    public void setMinValue(Float minValue) {
        this.minValue = minValue;
    }

    public Float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(Float maxValue) {
        this.maxValue = maxValue;
    }
}
