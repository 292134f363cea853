/*
 * Carries one health summary for display. Each measure has a text value paired with an Integer
 * indicator, and there is also an overall indicator, a suggestion text, a BMI description and a
 * hotline string. Every value is returned exactly as it was set, with no parsing, range check or
 * link between a value and its indicator.
 */
package com.alvetor.health.model.server.vo;

/**
 * Unlike the neighbouring value classes it does not implement Serializable, so it cannot go
 * through Java object serialization as is.
 */
public class UserHealthData {
    private Integer healthInd;
    private Integer bmiInd;
    private String bmiDesc;
    private Integer xueyangInd;	//血氧
    private Integer xuetangInd;	//血糖
    private Integer tiwenInd;
    private Integer xindianInd;
    private Integer shousuoyaInd;
    private Integer shuzhangyaInd;

    public String getBmiDesc() {
        return bmiDesc;
    }

    public void setBmiDesc(String bmiDesc) {
        this.bmiDesc = bmiDesc;
    }

    /**
     * Field declarations resume after the BMI description accessors. The text fields below pair by
     * name with the indicator fields above, for example tiwen with tiwenInd.
     */
    private String healthSuggest;
    private String shuzhangya;
    private String shousuoya;
    private String xindian;
    private String tiwen;
    private String bmi;
    private String xueyang;	//血氧
    private String xuetang;	//血糖
    private String hotline;

    /**
     * Indicators are nullable Integer wrappers, so a measure without an indicator reads as null.
     * Unboxing one straight into an int throws NullPointerException, and unlike User no helper
     * here maps null to 0.
     */
    public Integer getHealthInd() {
        return healthInd;
    }

    public void setHealthInd(Integer healthInd) {
        this.healthInd = healthInd;
    }

    public String getHealthSuggest() {
        return healthSuggest;
    }

    public void setHealthSuggest(String healthSuggest) {
        this.healthSuggest = healthSuggest;
    }

    /**
     * Measurement values are plain strings, so any numeric comparison needs parsing first, and a
     * null or non-numeric string must be handled by the caller.
     */
    public String getShuzhangya() {
        return shuzhangya;
    }

    public void setShuzhangya(String shuzhangya) {
        this.shuzhangya = shuzhangya;
    }

    public Integer getShuzhangyaInd() {
        return shuzhangyaInd;
    }

    public void setShuzhangyaInd(Integer shuzhangyaInd) {
        this.shuzhangyaInd = shuzhangyaInd;
    }

    public String getShousuoya() {
        return shousuoya;
    }

    public void setShousuoya(String shousuoya) {
        this.shousuoya = shousuoya;
    }

    public Integer getShousuoyaInd() {
        return shousuoyaInd;
    }

    public void setShousuoyaInd(Integer shousuoyaInd) {
        this.shousuoyaInd = shousuoyaInd;
    }

    public String getXindian() {
        return xindian;
    }

    public void setXindian(String xindian) {
        this.xindian = xindian;
    }
    public Integer getXindianInd() {
        return xindianInd;
    }

    public void setXindianInd(Integer xindianInd) {
        this.xindianInd = xindianInd;
    }

    public String getTiwen() {
        return tiwen;
    }

    public void setTiwen(String tiwen) {
        this.tiwen = tiwen;
    }

    public Integer getTiwenInd() {
        return tiwenInd;
    }

    public void setTiwenInd(Integer tiwenInd) {
        this.tiwenInd = tiwenInd;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public Integer getBmiInd() {
        return bmiInd;
    }

    public void setBmiInd(Integer bmiInd) {
        this.bmiInd = bmiInd;
    }

    public String getXueyang() {
        return xueyang;
    }

    public void setXueyang(String xueyang) {
        this.xueyang = xueyang;
    }

    public Integer getXueyangInd() {
        return xueyangInd;
    }

    public void setXueyangInd(Integer xueyangInd) {
        this.xueyangInd = xueyangInd;
    }

    public String getXuetang() {
        return xuetang;
    }

    public void setXuetang(String xuetang) {
        this.xuetang = xuetang;
    }

    public Integer getXuetangInd() {
        return xuetangInd;
    }

    public void setXuetangInd(Integer xuetangInd) {
        this.xuetangInd = xuetangInd;
    }

    public String getHotline() {
        return hotline;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }
}
