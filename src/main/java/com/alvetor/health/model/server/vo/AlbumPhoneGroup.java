/*
 * Serializable holder that pairs a creation-date string with the list of AlbumPhone entries under
 * it; the list is stored and returned as given, and null until set.
 */
package com.alvetor.health.model.server.vo;

import java.io.Serializable;
import java.util.List;

public class AlbumPhoneGroup implements Serializable {

	private String createdDtStr;
	private List<AlbumPhone> albumPhoneVoList;

	public String getCreatedDtStr() {
		return createdDtStr;
	}

	public void setCreatedDtStr(String createdDtStr) {
		this.createdDtStr = createdDtStr;
	}

	public List<AlbumPhone> getAlbumPhoneVoList() {
		return albumPhoneVoList;
	}

	public void setAlbumPhoneVoList(List<AlbumPhone> albumPhoneVoList) {
		this.albumPhoneVoList = albumPhoneVoList;
	}
}
