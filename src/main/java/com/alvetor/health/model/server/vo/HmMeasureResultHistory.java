/*
 * Groups a history of measurement readings into separate lists, one per kind of reading, each
 * holding HmMeasureResultHistoryValue entries that carry a time string, a Double value and a
 * health flag. The class only stores and hands back references. Every list starts null, each
 * setter replaces a whole list, and each getter returns the stored list itself, so a caller that
 * adds to a returned list also changes this object. Nothing here sorts, filters or checks the
 * lists, and no list's length is tied to another's.
 */
package com.alvetor.health.model.server.vo;

import java.util.List;

public class HmMeasureResultHistory {
    //收缩压
    private List<HmMeasureResultHistoryValue> shousuoyaList;
    //舒张压
    private List<HmMeasureResultHistoryValue> shuzhangyaList;
    //体温
    private List<HmMeasureResultHistoryValue> tiwenList;
    //体重
    private List<HmMeasureResultHistoryValue> tizhongList;
    //体内脂肪
    private List<HmMeasureResultHistoryValue> tineizhifangList;
    //基础代谢
    private List<HmMeasureResultHistoryValue> jichudaixieList;
    //人体脂肪
    private List<HmMeasureResultHistoryValue> rentizifangList;
    //bmi
    private List<HmMeasureResultHistoryValue> bmiList;
    // 骨骼含量
    private List<HmMeasureResultHistoryValue> gugehanliangList;
    // 肌肉含量
    private List<HmMeasureResultHistoryValue> jirouhanliangList;
    // 体内水分含量
    private List<HmMeasureResultHistoryValue> shuifenhanliangList;
    /**
     * The only list here of plain strings rather than measurement entries. No code in this class
     * fills or reads it, so it holds whatever the caller or deserializer puts in.
     */
    private  List<String> stringList;
    /**
     * These four lists use the same entry type as the commented lists above.
     * HmMeasureResultHistoryValue also has xindianStr and a Double[] xindian besides measureValue,
     * so an entry may carry an array as well as a single value.
     */
    private List<HmMeasureResultHistoryValue> xindianList;
    private List<HmMeasureResultHistoryValue> xueyangList;
    private List<HmMeasureResultHistoryValue> xinluList;
    private List<HmMeasureResultHistoryValue> xuetangList;

    /**
     * Returns the stored reference, not a copy, and gives null until setXindianList or a
     * deserializer sets it.
     */
    public List<HmMeasureResultHistoryValue> getXindianList() {
        return xindianList;
    }

    /**
     * Replaces the list as a whole, and null clears it. Later changes the caller makes to the
     * passed list also show through this object.
     */
    public void setXindianList(List<HmMeasureResultHistoryValue> xindianList) {
        this.xindianList = xindianList;
    }

    /**
     * Like every other getter here, this returns the live list, so callers that only need to read
     * it should not modify it.
     */
    public List<String> getStringList() {
        return stringList;
    }

    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
    }

    public List<HmMeasureResultHistoryValue> getShousuoyaList() {
        return shousuoyaList;
    }

    public void setShousuoyaList(List<HmMeasureResultHistoryValue> shousuoyaList) {
        this.shousuoyaList = shousuoyaList;
    }

    public List<HmMeasureResultHistoryValue> getShuzhangyaList() {
        return shuzhangyaList;
    }

    public void setShuzhangyaList(List<HmMeasureResultHistoryValue> shuzhangyaList) {
        this.shuzhangyaList = shuzhangyaList;
    }

    public List<HmMeasureResultHistoryValue> getTiwenList() {
        return tiwenList;
    }

    public void setTiwenList(List<HmMeasureResultHistoryValue> tiwenList) {
        this.tiwenList = tiwenList;
    }

    public List<HmMeasureResultHistoryValue> getTizhongList() {
        return tizhongList;
    }

    public void setTizhongList(List<HmMeasureResultHistoryValue> tizhongList) {
        this.tizhongList = tizhongList;
    }

    public List<HmMeasureResultHistoryValue> getTineizhifangList() {
        return tineizhifangList;
    }

    public void setTineizhifangList(List<HmMeasureResultHistoryValue> tineizhifangList) {
        this.tineizhifangList = tineizhifangList;
    }

    public List<HmMeasureResultHistoryValue> getJichudaixieList() {
        return jichudaixieList;
    }

    public void setJichudaixieList(List<HmMeasureResultHistoryValue> jichudaixieList) {
        this.jichudaixieList = jichudaixieList;
    }

    public List<HmMeasureResultHistoryValue> getRentizifangList() {
        return rentizifangList;
    }

    public void setRentizifangList(List<HmMeasureResultHistoryValue> rentizifangList) {
        this.rentizifangList = rentizifangList;
    }

    public List<HmMeasureResultHistoryValue> getBmiList() {
        return bmiList;
    }

    public void setBmiList(List<HmMeasureResultHistoryValue> bmiList) {
        this.bmiList = bmiList;
    }

    public List<HmMeasureResultHistoryValue> getGugehanliangList() {
        return gugehanliangList;
    }

    public void setGugehanliangList(List<HmMeasureResultHistoryValue> gugehanliangList) {
        this.gugehanliangList = gugehanliangList;
    }

    public List<HmMeasureResultHistoryValue> getJirouhanliangList() {
        return jirouhanliangList;
    }

    public void setJirouhanliangList(List<HmMeasureResultHistoryValue> jirouhanliangList) {
        this.jirouhanliangList = jirouhanliangList;
    }

    public List<HmMeasureResultHistoryValue> getShuifenhanliangList() {
        return shuifenhanliangList;
    }

    public void setShuifenhanliangList(List<HmMeasureResultHistoryValue> shuifenhanliangList) {
        this.shuifenhanliangList = shuifenhanliangList;
    }

    public List<HmMeasureResultHistoryValue> getXueyangList() {
        return xueyangList;
    }

    public void setXueyangList(List<HmMeasureResultHistoryValue> xueyangList) {
        this.xueyangList = xueyangList;
    }

    public List<HmMeasureResultHistoryValue> getXinluList() {
        return xinluList;
    }

    public void setXinluList(List<HmMeasureResultHistoryValue> xinluList) {
        this.xinluList = xinluList;
    }

    public List<HmMeasureResultHistoryValue> getXuetangList() {
        return xuetangList;
    }

    public void setXuetangList(List<HmMeasureResultHistoryValue> xuetangList) {
        this.xuetangList = xuetangList;
    }
}
