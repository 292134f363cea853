/*
 * Holds one user's profile, indicator flags, money amounts and screen state, mostly as nullable
 * wrapper values set through plain setters. A few read helpers turn nulls into usable defaults:
 * the *Int and *AmtLong methods return 0 for null, getAvatar falls back to a bundled asset path,
 * and getShowName picks a non-blank label. Every other member is a plain field store with no
 * checks or derived state.
 */
package com.alvetor.health.model.server.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Apart from the inherited ones, every field is a String, wrapper, primitive or BigDecimal, and
 * all of these are serializable, so whether Java serialization succeeds also depends on
 * BaseEntity's own fields.
 */
public class User extends BaseEntity implements Serializable {
    private String loginId;
    private String name;
    private String nickname;
    private String avatar;
    private Integer sex;
    private String address;
    private Integer healthInd;
    private Integer securityInd;
    private Integer drugInd;
    private Integer userReceiveMessageInd;	//老人接收子女留言
    private Integer agId;
    private String  birthDay;
    private String height;
    private Integer aId;
    private BigDecimal totalAmt;
    private BigDecimal govAmt;
    private String weight;
    private String idNo;
    private Integer certifiedInd;
    private boolean checked = false; //用于设置控件是否被选中标记
    private int familyId;
    private String authCode; //用于切换账号时接收授权code
    private String phone; //手机号码
    private Boolean showRedPointFlag; //是否显示红点
    private Integer unreadNUM;//未读条数
    private Integer messageGroupInd;
    private String emergencyContactPhone;
    /**
     * parentId and familyId are primitives, so an unset value reads as 0 rather than null, unlike
     * the wrapper fields above.
     */
    private long parentId;

    public Integer getMessageGroupInd(){
        return messageGroupInd;
    }

    public String getEmergencyContactPhone() {
        return emergencyContactPhone;
    }

    public void setEmergencyContactPhone(String emergencyContactPhone) {
        this.emergencyContactPhone = emergencyContactPhone;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setMessageGroupInd(Integer messageGroupInd){
        this.messageGroupInd = messageGroupInd;
    }

    public void setUnreadNUM(Integer unreadNUM) {
        this.unreadNUM = unreadNUM;
    }

    public Integer getUnreadNUM() {
        return unreadNUM;
    }

    public Boolean getShowRedPointFlag() {
        return showRedPointFlag;
    }

    public void setShowRedPointFlag(Boolean showRedPointFlag) {
        this.showRedPointFlag = showRedPointFlag;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * Starts false for each new instance, and nothing else in this class reads or changes it.
     */
    public boolean isChecked()
    {
        return checked;
    }

    public void setChecked(boolean checked)
    {
        this.checked = checked;
    }

    public Integer getaId()
    {
        return aId;
    }

    public void setaId(Integer aId)
    {
        this.aId = aId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }
    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    /**
     * Returns the bundled default-avatar asset path only when the field is null; any other value,
     * including an empty string, is returned unchanged.
     */
    public String getAvatar() {
        if(avatar == null){
            return "file:///android_asset/ease_default_avatar.png";
        }
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public Integer getHealthInd() {
        return healthInd;
    }

    public void setHealthInd(Integer healthInd) {
        this.healthInd = healthInd;
    }

    public Integer getSecurityInd() {
        return securityInd;
    }

    public void setSecurityInd(Integer securityInd) {
        this.securityInd = securityInd;
    }

    public Integer getDrugInd() {
        return drugInd;
    }

    public void setDrugInd(Integer drugInd) {
        this.drugInd = drugInd;
    }

    public Integer getUserReceiveMessageInd() {
        return userReceiveMessageInd;
    }

    /**
     * Null maps to 0, so callers can compare against an int without unboxing a null and throwing
     * NullPointerException. A stored 0 and a missing value look the same here.
     */
    public int getUserReceiveMessageIndInt() {
        return null == userReceiveMessageInd ? 0 : userReceiveMessageInd.intValue();
    }

    public void setUserReceiveMessageInd(Integer userReceiveMessageInd) {
        this.userReceiveMessageInd = userReceiveMessageInd;
    }

    public Integer getAgId() {
        return agId;
    }

    public void setAgId(Integer agId) {
        this.agId = agId;
    }

    public Integer getCertifiedInd() {
        return certifiedInd;
    }

    public void setCertifiedInd(Integer certifiedInd) {
        this.certifiedInd = certifiedInd;
    }
    public BigDecimal getTotalAmt() {
        return totalAmt;
    }
    /**
     * BigDecimal.longValue drops any fraction, so 12.75 yields 12 and -3.9 yields -3, while null
     * yields 0. A value beyond the long range comes back with its high-order bits lost.
     */
    public long getTotalAmtLong(){
        return null == totalAmt ? 0 : totalAmt.longValue();
    }

    public void setTotalAmt(BigDecimal totalAmt) {
        this.totalAmt = totalAmt;
    }

    public BigDecimal getGovAmt() {
        return govAmt;
    }

    /**
     * Uses the same truncation as getTotalAmtLong: 5.5 becomes 5 and null becomes 0.
     */
    public long getGovAmtLong(){
        return null == govAmt ? 0 : govAmt.longValue();
    }

    public void setGovAmt(BigDecimal govAmt){
        this.govAmt = govAmt;
    }

    public int getFamilyId() {
        return familyId;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    //取一个不为空的显示名,优先取name,没有再取loginId
    public String getShowName(){
        // The name counts only if something is left after trimming, so "  " falls through to
        // loginId. A name that passes is returned untrimmed, so " x " comes back with its spaces.
        // loginId itself is not checked and may be null or blank.
        if(null != name && !name.trim().isEmpty()){
            return name;
        }
        return loginId;
    }

    /**
     * Like the other *Int helpers, this turns a null flag into 0 for int comparisons.
     */
    public int getDrugIndInt(){
        return null == drugInd ? 0 : drugInd.intValue();
    }

    public int getSecurityIndInt(){
        return null == securityInd ? 0 : securityInd.intValue();
    }

    public int getHealthIndInt(){
        return null == healthInd ? 0 : healthInd.intValue();
    }
}
