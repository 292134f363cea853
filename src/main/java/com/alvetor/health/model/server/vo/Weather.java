/*
 * Holds a weather display snapshot as plain strings: current conditions and place, a day's
 * description, range and icon, and the same description, range and icon for each of two following
 * days. Nothing is parsed or validated, so temperatures keep whatever text and units they were set
 * with, and any comparison needs parsing first. Each getter returns its field unchanged, or null
 * when its setter was never called.
 */
package com.alvetor.health.model.server.vo;

public class Weather {

    //当前温度
    private String currentTemp;
    //地点
    private String place;
    //当前天气描述
    private String currentWeatherDesc;
    //当前天气图标
    private String currentWeatherImg;

    //天气描述
    private String weatherDesc;
    //最低温度
    private String minTemp;
    //最高温度
    private String maxTemp;
    //天气图标
    private String weatherImg;
    //第一天后的一天天气描述
    private String firstDayDesc;
    //第一天后的一天最低温
    private String firstDayMinTemp;
    //第一天后的一天最高温
    private String firstDayMaxTemp;
    //第一天后的一天图标
    private String firstDayWeatherImg;
    //第二天后的一天天气描述
    private String secondDayDesc;
    //第二天后的一天最低温
    private String secondDayMinTemp;
    //第二天后的一天最高温
    private String secondDayMaxTemp;
    //第二天后的一天图标
    private String secondDayWeatherImg;

    /**
     * The current temperature text is kept apart from the min and max pair below, so nothing
     * checks that it lies inside that range.
     */
    public String getCurrentTemp() {
        return currentTemp;
    }

    public void setCurrentTemp(String currentTemp) {
        this.currentTemp = currentTemp;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getCurrentWeatherDesc() {
        return currentWeatherDesc;
    }

    public void setCurrentWeatherDesc(String currentWeatherDesc) {
        this.currentWeatherDesc = currentWeatherDesc;
    }

    /**
     * Image fields hold whatever icon reference was set. This class never loads or checks it, so
     * an empty or unknown value shows up only where it is displayed.
     */
    public String getCurrentWeatherImg() {
        return currentWeatherImg;
    }

    public void setCurrentWeatherImg(String currentWeatherImg) {
        this.currentWeatherImg = currentWeatherImg;
    }

    public String getWeatherDesc() {
        return weatherDesc;
    }

    public void setWeatherDesc(String weatherDesc) {
        this.weatherDesc = weatherDesc;
    }

    /**
     * Min and max are separate strings with no ordering check, so a swapped pair such as min "30"
     * and max "18" is stored as given.
     */
    public String getMinTemp() {
        return minTemp;
    }

    public void setMinTemp(String minTemp) {
        this.minTemp = minTemp;
    }

    public String getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(String maxTemp) {
        this.maxTemp = maxTemp;
    }

    public String getWeatherImg() {
        return weatherImg;
    }

    public void setWeatherImg(String weatherImg) {
        this.weatherImg = weatherImg;
    }

    /**
     * The firstDay and secondDay accessors repeat the base set of description, min, max and icon,
     * one set per day. Adding a third day means adding all four fields and their accessors in the
     * same pattern.
     */
    public String getFirstDayDesc() {
        return firstDayDesc;
    }

    public void setFirstDayDesc(String firstDayDesc) {
        this.firstDayDesc = firstDayDesc;
    }

    public String getFirstDayMinTemp() {
        return firstDayMinTemp;
    }

    public void setFirstDayMinTemp(String firstDayMinTemp) {
        this.firstDayMinTemp = firstDayMinTemp;
    }

    public String getFirstDayMaxTemp() {
        return firstDayMaxTemp;
    }

    public void setFirstDayMaxTemp(String firstDayMaxTemp) {
        this.firstDayMaxTemp = firstDayMaxTemp;
    }

    public String getFirstDayWeatherImg() {
        return firstDayWeatherImg;
    }

    public void setFirstDayWeatherImg(String firstDayWeatherImg) {
        this.firstDayWeatherImg = firstDayWeatherImg;
    }

    public String getSecondDayDesc() {
        return secondDayDesc;
    }

    public void setSecondDayDesc(String secondDayDesc) {
        this.secondDayDesc = secondDayDesc;
    }

    public String getSecondDayMinTemp() {
        return secondDayMinTemp;
    }

    public void setSecondDayMinTemp(String secondDayMinTemp) {
        this.secondDayMinTemp = secondDayMinTemp;
    }

    public String getSecondDayMaxTemp() {
        return secondDayMaxTemp;
    }

    public void setSecondDayMaxTemp(String secondDayMaxTemp) {
        this.secondDayMaxTemp = secondDayMaxTemp;
    }

    public String getSecondDayWeatherImg() {
        return secondDayWeatherImg;
    }

    public void setSecondDayWeatherImg(String secondDayWeatherImg) {
        this.secondDayWeatherImg = secondDayWeatherImg;
    }
}
