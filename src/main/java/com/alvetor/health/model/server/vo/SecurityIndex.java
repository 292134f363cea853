/*
 * Summarizes a security overview: the list of Security plans, device counts, whether devices are
 * normal, and the name and description of a device in error, all with plain accessors.
 */
package com.alvetor.health.model.server.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SecurityIndex {

    private List<Security> securityVOList;
    /**
     * The counts are Integer and stay null when absent. The class does not check that the run,
     * error and low-battery counts fit within deviceSum.
     */
    private Integer deviceSum;
    private Integer runDeviceNum;
    private Integer errorDeviceNum;
    private Integer lowBatteryDeviceNum;
    /**
     * Gson reads and writes this field under the JSON key "deviceNormal". Without the annotation
     * it would use the field name "isDeviceNormal", and a "deviceNormal" key would leave the field
     * null.
     */
    @SerializedName("deviceNormal")
    private Boolean isDeviceNormal;
    private String errorDeviceName;
    private String errorDeviceDes;

    public String getErrorDeviceDes() {
        return errorDeviceDes;
    }

    public void setErrorDeviceDes(String errorDeviceDes) {
        this.errorDeviceDes = errorDeviceDes;
    }

    public String getErrorDeviceName() {
        return errorDeviceName;
    }

    public void setErrorDeviceName(String errorDeviceName) {
        this.errorDeviceName = errorDeviceName;
    }

    /**
     * Returns a Boolean that can be null as well as true or false; unboxing a null result into a
     * boolean throws NullPointerException.
     */
    public Boolean getDeviceNormal() {
        return isDeviceNormal;
    }

    public void setDeviceNormal(Boolean deviceNormal) {
        isDeviceNormal = deviceNormal;
    }

    public List<Security> getSecurityVOList() {
        return securityVOList;
    }

    public void setSecurityVOList(List<Security> securityVOList) {
        this.securityVOList = securityVOList;
    }

    public Integer getDeviceSum() {
        return deviceSum;
    }

    public void setDeviceSum(Integer deviceSum) {
        this.deviceSum = deviceSum;
    }

    public Integer getRunDeviceNum() {
        return runDeviceNum;
    }

    public void setRunDeviceNum(Integer runDeviceNum) {
        this.runDeviceNum = runDeviceNum;
    }

    public Integer getErrorDeviceNum() {
        return errorDeviceNum;
    }

    public void setErrorDeviceNum(Integer errorDeviceNum) {
        this.errorDeviceNum = errorDeviceNum;
    }

    public Integer getLowBatteryDeviceNum() {
        return lowBatteryDeviceNum;
    }

    public void setLowBatteryDeviceNum(Integer lowBatteryDeviceNum) {
        this.lowBatteryDeviceNum = lowBatteryDeviceNum;
    }
}
