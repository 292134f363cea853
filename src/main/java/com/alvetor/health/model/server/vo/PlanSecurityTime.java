/*
 * Run period of a security plan, held as start and end strings in HH:mm form and Serializable for
 * Intent passing.
 */
package com.alvetor.health.model.server.vo;

import java.io.Serializable;

/**
 * 描述：安防方案的运行时间段，时间形如 HH:mm
 */
public class PlanSecurityTime implements Serializable {

    /**
     * Plain strings: nothing here parses them or checks that start comes before end.
     */
    private String startDtStr; // 开始时间
    private String endDtStr; // 结束时间

    public String getStartDtStr() {
        return startDtStr;
    }

    public void setStartDtStr(String startDtStr) {
        this.startDtStr = startDtStr;
    }

    public String getEndDtStr() {
        return endDtStr;
    }

    public void setEndDtStr(String endDtStr) {
        this.endDtStr = endDtStr;
    }
}
