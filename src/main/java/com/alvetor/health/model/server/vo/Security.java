/*
 * Describes one security plan: owner and bound firmware ids, a name, start and end held both as
 * Date and as strings, a repeat type with comma-separated repeat days, an open flag, bound
 * devices, time-slot entries, and run and warning figures. The class is marked Serializable. It
 * only stores and returns values and checks nothing.
 */
package com.alvetor.health.model.server.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 描述：安防VO
 */
public class Security implements Serializable {

    private Integer id; // 主键
    private Integer aId; // 创建者Id
    private Integer agId; // 绑定的固件ID
    private String name;
    private Date startDt; // 开始时间
    private Date endDt; // 结束时间
    private Integer repeatType; // 重复类型
    /**
     * RepeatDay.getRepeatDayList reads a string in this comma-separated form, ticking the days
     * whose entries are "1" to "7"; it ignores anything else.
     */
    private String repeatDays; // 重复的日期，以逗号分隔

    /**
     * Stored as an Integer, so missing data leaves it null rather than 0. The code values are not
     * defined here.
     */
    private Integer openInd; // 是否开启
    private List<DmDevice> dmDeviceVOList; // 设备绑定
    private List<PlanSecurityTime> smPlanSecurityTimeVOs; // 时间段集合
    /**
     * The string forms are separate fields. setStartDt and setEndDt do not update them, and
     * setting a string does not update its Date.
     */
    private String startDtStr;
    private String endDtStr;

    private Integer runDays; // 已运行天数
    private Integer warnTimes; //  报警次数
    private Integer totalDays; // 总时长
    /**
     * A primitive, so it defaults to false when never set, unlike the Integer fields around it,
     * which default to null.
     */
    private boolean checked;
    /**
     * warnTime and warnTimes differ by one letter but are separate fields with their own
     * accessors, so confusing them reads the wrong figure.
     */
    private Integer warnTime; // 报警时间
    /**
     * No comment in this class defines this limit or its unit; it is stored as given.
     */
    private Integer warnLowerLimit;


    public Integer getWarnLowerLimit() {
        return warnLowerLimit;
    }

    public void setWarnLowerLimit(Integer warnLowerLimit) {
        this.warnLowerLimit = warnLowerLimit;
    }

    public Integer getWarnTime() {
        return warnTime;
    }

    public void setWarnTime(Integer warnTime) {
        this.warnTime = warnTime;
    }

    public List<PlanSecurityTime> getSmPlanSecurityTimeVOs() {
        return smPlanSecurityTimeVOs;
    }

    public void setSmPlanSecurityTimeVOs(List<PlanSecurityTime> smPlanSecurityTimeVOs) {
        this.smPlanSecurityTimeVOs = smPlanSecurityTimeVOs;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Integer getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(Integer totalDays) {
        this.totalDays = totalDays;
    }

    public Integer getWarnTimes() {
        return warnTimes;
    }

    public void setWarnTimes(Integer warnTimes) {
        this.warnTimes = warnTimes;
    }

    public Integer getRunDays() {
        return runDays;
    }

    public void setRunDays(Integer runDays) {
        this.runDays = runDays;
    }

    public String getEndDtStr() {
        return endDtStr;
    }

    public void setEndDtStr(String endDtStr) {
        this.endDtStr = endDtStr;
    }

    public String getStartDtStr() {
        return startDtStr;
    }

    public void setStartDtStr(String startDtStr) {
        this.startDtStr = startDtStr;
    }

    public Integer getAgId() {
        return agId;
    }

    public void setAgId(Integer agId) {
        this.agId = agId;
    }

    public Integer getOpenInd() {
        return openInd;
    }

    public void setOpenInd(Integer openInd) {
        this.openInd = openInd;
    }

    public List<DmDevice> getDmDeviceVOList() {
        return dmDeviceVOList;
    }

    public void setDmDeviceVOList(List<DmDevice> dmDeviceVOList) {
        this.dmDeviceVOList = dmDeviceVOList;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getStartDt() {
        return startDt;
    }

    public void setStartDt(Date startDt) {
        this.startDt = startDt;
    }

    public Date getEndDt() {
        return endDt;
    }

    public void setEndDt(Date endDt) {
        this.endDt = endDt;
    }

    public Integer getRepeatType() {
        return repeatType;
    }

    public void setRepeatType(Integer repeatType) {
        this.repeatType = repeatType;
    }

    public String getRepeatDays() {
        return repeatDays;
    }

    public void setRepeatDays(String repeatDays) {
        this.repeatDays = repeatDays;
    }

    public Integer getaId() {
        return aId;
    }

    public void setaId(Integer aId) {
        this.aId = aId;
    }
}
