/*
 * Describes one medication reminder plan: reminder settings, a start and end time, a single drug
 * plus a list of drugs, and the dose items scheduled under it. Fields are stored exactly as set.
 * Nothing checks that dayTimes matches the number of items, or that userDrugVO is among
 * userDrugVOList. toString prints the entire object graph.
 */
package com.alvetor.health.model.server.vo;

import java.io.Serializable;
import java.util.List;

public class UserDrugPlan implements Serializable{
    private Integer id;
    private Integer aId;
    private String remindAudio;

    /**
     * This explicit null equals the default. The audio value and its URL are held as two
     * independent strings, and setting one never updates the other.
     */
    private String remindAudioUrl = null;

    private String remindContent;
    private Integer remindInd;
    private Integer dayTimes;
    private UserDrug userDrugVO;
    private List<UserDrugPlanItem> items;
    private List<UserDrug> userDrugVOList;
    private String startTime;
    private String endTime;
    /**
     * Primitive flag, false on a new plan; nothing in this class reads it except its accessors and
     * toString.
     */
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<UserDrug> getUserDrugVOList() {
        return userDrugVOList;
    }

    public void setUserDrugVOList(List<UserDrug> userDrugVOList) {
        this.userDrugVOList = userDrugVOList;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getaId() {
        return aId;
    }

    public void setaId(Integer aId) {
        this.aId = aId;
    }

    public String getRemindAudio() {
        return remindAudio;
    }

    public void setRemindAudio(String remindAudio) {
        this.remindAudio = remindAudio;
    }

    public String getRemindContent() {
        return remindContent;
    }

    public void setRemindContent(String remindContent) {
        this.remindContent = remindContent;
    }

    public Integer getRemindInd() {
        return remindInd;
    }

    public void setRemindInd(Integer remindInd) {
        this.remindInd = remindInd;
    }

    public Integer getDayTimes() {
        return dayTimes;
    }

    public void setDayTimes(Integer dayTimes) {
        this.dayTimes = dayTimes;
    }

    public UserDrug getUserDrugVO() {
        return userDrugVO;
    }

    public void setUserDrugVO(UserDrug userDrugVO) {
        this.userDrugVO = userDrugVO;
    }

    public List<UserDrugPlanItem> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list reference, so adding or removing items in that list later changes
     * this plan too.
     */
    public void setItems(List<UserDrugPlanItem> items) {
        this.items = items;
    }

    public String getRemindAudioUrl() {
        return remindAudioUrl;
    }

    public void setRemindAudioUrl(String remindAudioUrl) {
        this.remindAudioUrl = remindAudioUrl;
    }

    /**
     * Includes all thirteen fields. String fields are wrapped in single quotes, so a null one
     * prints as 'null'. Nested drugs and items print through their own toString, which can make
     * the output long for plans with many items.
     */
    @Override
    public String toString() {
        return "UserDrugPlan{" +
                "id=" + id +
                ", aId=" + aId +
                ", remindAudio='" + remindAudio + '\'' +
                ", remindAudioUrl='" + remindAudioUrl + '\'' +
                ", remindContent='" + remindContent + '\'' +
                ", remindInd=" + remindInd +
                ", dayTimes=" + dayTimes +
                ", userDrugVO=" + userDrugVO +
                ", items=" + items +
                ", userDrugVOList=" + userDrugVOList +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", checked=" + checked +
                '}';
    }
}
