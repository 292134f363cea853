/*
 * Plain holder of five independent strings for one calendar day, read and written through getters
 * and setters. Nothing parses or checks the values, and each field stays null until set.
 */
package com.alvetor.health.model.server.vo;

/**
 * 万年历
 */

public class Almanac {
    private String newCalendarDate;
    private String lunarDate;
    private String weekDay;
    private String goodThing;
    private String badThing;

    public String getNewCalendarDate() {
        return newCalendarDate;
    }

    public void setNewCalendarDate(String newCalendarDate) {
        this.newCalendarDate = newCalendarDate;
    }

    public String getLunarDate() {
        return lunarDate;
    }

    public void setLunarDate(String lunarDate) {
        this.lunarDate = lunarDate;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public String getGoodThing() {
        return goodThing;
    }

    public void setGoodThing(String goodThing) {
        this.goodThing = goodThing;
    }

    public String getBadThing() {
        return badThing;
    }

    public void setBadThing(String badThing) {
        this.badThing = badThing;
    }
}
