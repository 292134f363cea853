/*
 * Groups a list of AppRemind entries with two Integer ids, a search flag and the time of the last
 * change. That time is kept both as a Date and as a String. The two are set separately and never
 * derived from each other, so either may be null while the other is set.
 */
package com.alvetor.health.model.server.vo;

import java.util.Date;
import java.util.List;

public class AppUserRemind {

	private Integer auId;// 老人id
	private Integer agId;// 家庭组id
	private Date lastRemindChangeTs;//上次提醒修改时间
	private List<AppRemind> appRemindVoList;
	private String lastRemindChangeTsStr;//上次提醒修改时间
	private Integer searchInd;

	public Integer getSearchInd() {
		return searchInd;
	}

	public void setSearchInd(Integer searchInd) {
		this.searchInd = searchInd;
	}

	public String getLastRemindChangeTsStr() {
		return lastRemindChangeTsStr;
	}

	public void setLastRemindChangeTsStr(String lastRemindChangeTsStr) {
		this.lastRemindChangeTsStr = lastRemindChangeTsStr;
	}

	public Integer getAuId() {
		return auId;
	}

	public void setAuId(Integer auId) {
		this.auId = auId;
	}

	public Integer getAgId() {
		return agId;
	}

	public void setAgId(Integer agId) {
		this.agId = agId;
	}

	public Date getLastRemindChangeTs() {
		return lastRemindChangeTs;
	}

	public void setLastRemindChangeTs(Date lastRemindChangeTs) {
		this.lastRemindChangeTs = lastRemindChangeTs;
	}

	public List<AppRemind> getAppRemindVoList() {
		return appRemindVoList;
	}

	public void setAppRemindVoList(List<AppRemind> appRemindVoList) {
		this.appRemindVoList = appRemindVoList;
	}
}
