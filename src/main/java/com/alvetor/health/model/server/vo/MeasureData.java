/*
 * Bundles one set of detection data for an account and data type: two untyped detail lists plus a
 * creation time kept as a string. It has plain accessors and no checks.
 */
package com.alvetor.health.model.server.vo;

import java.util.List;

/**
 * 描述：检测数据实体类
 */
public class MeasureData {
    private Integer aId; // 账户Id
    private Integer ddtId; // 检测数据类型Id
    /**
     * Elements are typed Object, so a reader must know the actual element type and cast to it;
     * nothing here checks what was added.
     */
    private List<Object> measureValues1; // 检测数据明细1
    private List<Object> resultValues; // 检测结果数据明细
    private String createdDtStr; // 创建时间
    /**
     * Has no comment and is stored apart from aId; neither id is checked against the other.
     */
    private Integer auId;

    public Integer getaId() {
        return aId;
    }

    public void setaId(Integer aId) {
        this.aId = aId;
    }

    public Integer getDdtId() {
        return ddtId;
    }

    public void setDdtId(Integer ddtId) {
        this.ddtId = ddtId;
    }

    public List<Object> getMeasureValues1() {
        return measureValues1;
    }

    public void setMeasureValues1(List<Object> measureValues1) {
        this.measureValues1 = measureValues1;
    }

    public String getCreatedDtStr() {
        return createdDtStr;
    }

    public void setCreatedDtStr(String createdDtStr) {
        this.createdDtStr = createdDtStr;
    }

    public Integer getAuId() {
        return auId;
    }

    public void setAuId(Integer auId) {
        this.auId = auId;
    }

    public List<Object> getResultValues() {
        return resultValues;
    }

    public void setResultValues(List<Object> resultValues) {
        this.resultValues = resultValues;
    }
}
