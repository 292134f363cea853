/*
 * Four-field holder whose creation time is a Long, not a Date, so the number is stored as received
 * and never goes through a Date adapter.
 */
package com.alvetor.health.model.server.vo;

public class FileAttribute {

	private String eaName;

	private Integer eaType;

	private Long eaCreateDt;

	private String eaTag;

	public String getEaName() {
		return eaName;
	}

	public void setEaName(String eaName) {
		this.eaName = eaName;
	}

	public Integer getEaType() {
		return eaType;
	}

	public void setEaType(Integer eaType) {
		this.eaType = eaType;
	}

	public Long getEaCreateDt() {
		return eaCreateDt;
	}

	public void setEaCreateDt(Long eaCreateDt) {
		this.eaCreateDt = eaCreateDt;
	}

	public String getEaTag() {
		return eaTag;
	}

	public void setEaTag(String eaTag) {
		this.eaTag = eaTag;
	}

}
