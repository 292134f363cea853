/*
 * One reminder time, kept as both a Date and a separately set string, plus an Integer flag. It is
 * Serializable so it can travel inside a serialized Health. With no toString of its own, it prints
 * in Object's default form in Health's toString.
 */
package com.alvetor.health.model.server.vo;

import java.io.Serializable;
import java.util.Date;

public class HealthTime implements Serializable {
    private Integer remindInd;
    private Date remindTime;
    private String remindTimeStr;

    public String getRemindTimeStr() {
        return remindTimeStr;
    }

    public void setRemindTimeStr(String remindTimeStr) {
        this.remindTimeStr = remindTimeStr;
    }

    public Date getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(Date remindTime) {
        this.remindTime = remindTime;
    }

    public Integer getRemindInd() {
        return remindInd;
    }

    public void setRemindInd(Integer remindInd) {
        this.remindInd = remindInd;
    }
}
