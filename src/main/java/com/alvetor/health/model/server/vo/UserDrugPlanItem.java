/*
 * Holds one scheduled dose in a drug plan: an id, a dose amount, two Integer fields and the time
 * both as text and as a Date. The two time fields are set independently, so nothing keeps time and
 * timeDt in agreement.
 */
package com.alvetor.health.model.server.vo;

import java.io.Serializable;
import java.util.Date;

public class UserDrugPlanItem implements Serializable {
    private Integer id;
    private String time;
    private Double dose;
    private Integer executeInd;
    private Integer hppeId;
    private Date timeDt;
    public Integer getId(){
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * The dose is a nullable Double, so unboxing it without a null check throws
     * NullPointerException.
     */
    public Double getDose() {
        return dose;
    }

    public void setDose(Double dose) {
        this.dose = dose;
    }

    public Integer getExecuteInd() {
        return executeInd;
    }

    public void setExecuteInd(Integer executeInd) {
        this.executeInd = executeInd;
    }

    public Integer getHppeId() {
        return hppeId;
    }

    public void setHppeId(Integer hppeId) {
        this.hppeId = hppeId;
    }

    public Date getTimeDt(){
        return timeDt;
    }

    public void setTimeDt(Date timeDt){
        this.timeDt = timeDt;
    }
}
