/*
 * Extends SysArea with a parent link and a child list of the same type, so areas can form a tree;
 * govInd is a boxed Integer that stays null until set.
 */
package com.alvetor.health.model.server.vo;

import java.util.List;

public class AppSysAreaBean extends SysArea {

	/**
	 * Setting a parent does not add this area to that parent's children, and the reverse also
	 * holds; callers keep both sides in step.
	 */
	private AppSysAreaBean parentArea;
	private List<AppSysAreaBean> childrenAreaList;
	private Integer govInd;

	public AppSysAreaBean getParentArea() {
		return parentArea;
	}

	public void setParentArea(AppSysAreaBean parentArea) {
		this.parentArea = parentArea;
	}

	public List<AppSysAreaBean> getChildrenAreaList() {
		return childrenAreaList;
	}

	public void setChildrenAreaList(List<AppSysAreaBean> childrenAreaList) {
		this.childrenAreaList = childrenAreaList;
	}

	public Integer getGovInd() {
		return govInd;
	}

	public void setGovInd(Integer govInd) {
		this.govInd = govInd;
	}

}
