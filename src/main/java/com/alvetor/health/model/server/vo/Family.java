/*
 * Serializable family group with its ids, name, chat group id, a flag and its members. The member
 * list is read from the JSON key userVOs. getSecurityInd returns a fixed 1, so code reading the
 * flag through it never sees the stored value.
 */
package com.alvetor.health.model.server.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Family extends BaseEntity implements Serializable{

	/**
	 * RequestServer's LogInterceptor sends this as the hgId header for the current family.
	 */
	private Integer agId;
	
	private String groupNo;
	
	private String groupName;//家庭组名称
	
	private Integer masterInd;
	
	private String chatGroupId;
	
	/**
	 * Filled by the setter or by Gson through the field, and readable only through
	 * getSecurityIndCompat.
	 */
	private Integer securityInd;

	/**
	 * The key matches the field name; getUsers and setUsers are the accessors, and the list is
	 * null when the key is absent.
	 */
	@SerializedName("userVOs")
	List<User> userVOs;
	
	
	public Integer getAgId() {
		return agId;
	}

	public void setAgId(Integer agId) {
		this.agId = agId;
	}

	public String getGroupNo() {
		return groupNo;
	}

	public void setGroupNo(String groupNo) {
		this.groupNo = groupNo;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public Integer getMasterInd() {
		return masterInd;
	}

	public void setMasterInd(Integer masterInd) {
		this.masterInd = masterInd;
	}

	public String getChatGroupId() {
		return chatGroupId;
	}

	public void setChatGroupId(String chatGroupId) {
		this.chatGroupId = chatGroupId;
	}

	/**
	 * 返回服务器下发的原始值
	 */
	public Integer getSecurityIndCompat() {
		return securityInd;
	}

	/**
	 * 始终返回1，忽略服务器下发的值
	 */
	public Integer getSecurityInd() {
		return 1;
	}

	public void setSecurityInd(Integer securityInd) {
		this.securityInd = securityInd;
	}

	public List<User> getUsers() {
		return userVOs;
	}

	public void setUsers(List<User> users) {
		this.userVOs = users;
	}

}
