/*
 * Plain data holder for one reminder record and its nested lists of times and device types.
 * Accessors read and write their fields directly, with no checks and no derived values.
 * Serializable lets the record be passed whole, and toString prints every field for logging.
 */
package com.alvetor.health.model.server.vo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class Health implements Serializable {
	/**
	 * 健康提醒表id
	 */
	private Integer id;

	/**
	 * 老人用户id
	 */
	private Integer auId;

	/**
	 * 提醒名称
	 */
	private String name;

	/**
	 * 开始时间
	 */
	private Date startDt;
	/**
	 * Kept apart from startDt; neither setter fills the other, so one may be null while the other
	 * is set.
	 */
	private String startDtStr;

	/**
	 * 结束时间
	 */
	private Date endDt;
	/**
	 * When read through RequestServer's dateGson, each Date field here expects epoch milliseconds
	 * and is written back in yyyy-MM-dd HH:mm:ss form.
	 */
	private String endDtStr;

	/**
	 * 提醒重复类型
	 */
	private Integer repeatType;

	/**
	 * 重复天
	 */
	private String repeatDays;

	/**
	 * 测量类型
	 */
	private Integer measureType;

	/**
	 * 提醒内容
	 */
	private String remindContent;

	/**
	 * 提醒声音
	 */
	private String remindAudio;
	/**
	 * An independent string; nothing here derives it from remindAudio or the reverse.
	 */
	private String remindAudioUrl;

	/**
	 * 是否开启
	 */
	private Integer openInd;

	/**
	 * 关联测量id
	 */
	private Integer reportId;
	/**
	 * Stored as given, including null, with no range check.
	 */
	private Integer canChangeInd;

	/**
	 * 创建者
	 */
	private Integer creator;
	private String creatorName;

	/**
	 * 创建日期
	 */
	private Date createdDt;

	/**
	 * 更新者
	 */
	private Integer updator;

	/**
	 * 更新日期
	 */
	private Date updatedDt;

	private Integer source;

	private Integer aId;
	private Integer haId;
	private List<HealthTime> healthTimeVOList;
	private List<DmDeviceType> dmDeviceTypeVOList;

	/**
	 * Boxed, so getChecked returns null until set, and unboxing that into a boolean throws
	 * NullPointerException.
	 */
	private Boolean checked;

	public List<HealthTime> getHealthTimeVOList() {
		return healthTimeVOList;
	}

	public Boolean getChecked() {
		return checked;
	}

	public void setChecked(Boolean checked) {
		this.checked = checked;
	}

	public void setHealthTimeVOList(List<HealthTime> healthTimeVOList) {
		this.healthTimeVOList = healthTimeVOList;
	}

	public String getRemindAudioUrl() {
		return remindAudioUrl;
	}

	public void setRemindAudioUrl(String remindAudioUrl) {
		this.remindAudioUrl = remindAudioUrl;
	}

	public Integer getCanChangeInd() {
		return canChangeInd;
	}

	public void setCanChangeInd(Integer canChangeInd) {
		this.canChangeInd = canChangeInd;
	}

	public Integer getaId() {
		return aId;
	}

	public void setaId(Integer aId) {
		this.aId = aId;
	}

	public Integer getHaId() {
		return haId;
	}

	public void setHaId(Integer haId) {
		this.haId = haId;
	}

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

	public List<DmDeviceType> getDmDeviceTypeVOList() {
		return dmDeviceTypeVOList;
	}

	public void setDmDeviceTypeVOList(List<DmDeviceType> dmDeviceTypeVOList) {
		this.dmDeviceTypeVOList = dmDeviceTypeVOList;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getAuId() {
		return auId;
	}

	public void setAuId(Integer auId) {
		this.auId = auId;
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

	public Integer getMeasureType() {
		return measureType;
	}

	public void setMeasureType(Integer measureType) {
		this.measureType = measureType;
	}

	public String getRemindContent() {
		return remindContent;
	}

	public void setRemindContent(String remindContent) {
		this.remindContent = remindContent;
	}

	public String getRemindAudio() {
		return remindAudio;
	}

	public void setRemindAudio(String remindAudio) {
		this.remindAudio = remindAudio;
	}

	public Integer getOpenInd() {
		return openInd;
	}

	public void setOpenInd(Integer openInd) {
		this.openInd = openInd;
	}

	public Integer getReportId() {
		return reportId;
	}

	public void setReportId(Integer reportId) {
		this.reportId = reportId;
	}

	public Integer getCreator() {
		return creator;
	}

	public void setCreator(Integer creator) {
		this.creator = creator;
	}

	public String getCreatorName() {
		return creatorName;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	public Date getCreatedDt() {
		return createdDt;
	}

	public void setCreatedDt(Date createdDt) {
		this.createdDt = createdDt;
	}

	public Integer getUpdator() {
		return updator;
	}

	public void setUpdator(Integer updator) {
		this.updator = updator;
	}

	public Date getUpdatedDt() {
		return updatedDt;
	}

	public void setUpdatedDt(Date updatedDt) {
		this.updatedDt = updatedDt;
	}

	public Integer getSource() {
		return source;
	}

	public void setSource(Integer source) {
		this.source = source;
	}

	/**
	 * Lists print through their elements' toString; HealthTime does not override it, so each time
	 * shows as class name and hash. Dates print through Date.toString, not the dateGson pattern.
	 */
	@Override
	public String toString() {
		return "Health{" +
				"id=" + id +
				", auId=" + auId +
				", name='" + name + '\'' +
				", startDt=" + startDt +
				", startDtStr='" + startDtStr + '\'' +
				", endDt=" + endDt +
				", endDtStr='" + endDtStr + '\'' +
				", repeatType=" + repeatType +
				", repeatDays='" + repeatDays + '\'' +
				", measureType=" + measureType +
				", remindContent='" + remindContent + '\'' +
				", remindAudio='" + remindAudio + '\'' +
				", remindAudioUrl='" + remindAudioUrl + '\'' +
				", openInd=" + openInd +
				", reportId=" + reportId +
				", canChangeInd=" + canChangeInd +
				", creator=" + creator +
				", creatorName='" + creatorName + '\'' +
				", createdDt=" + createdDt +
				", updator=" + updator +
				", updatedDt=" + updatedDt +
				", source=" + source +
				", aId=" + aId +
				", haId=" + haId +
				", healthTimeVOList=" + healthTimeVOList +
				", dmDeviceTypeVOList=" + dmDeviceTypeVOList +
				", checked=" + checked +
				'}';
	}
}
