/*
 * Models one weekday choice for a repeat schedule as a label, a string index and a checked flag.
 * getRepeatDayList builds all seven days and ticks those named in a comma-separated index string.
 */
package com.alvetor.health.model.server.vo;

import com.alvetor.health.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RepeatDay {
    private String weekDay;
    private String dayIndex;
    private boolean isChecked;

    public String getDayIndex() {
        return dayIndex;
    }

    public void setDayIndex(String dayIndex) {
        this.dayIndex = dayIndex;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * 获取重复星期List集合
     *
     * @return List
     */
    public static List<RepeatDay> getRepeatDayList(String choiceDays) {
        /**周日 周一 周二 周三 周四 周五 周六*/
        List<RepeatDay> repeatDayList = new ArrayList<>();
        // Indices run from "1" for 周日 to "7" for 周六, the same numbering as Calendar.DAY_OF_WEEK,
        // and the list keeps that order starting with Sunday.
        RepeatDay repeatDay7 = new RepeatDay();
        repeatDay7.setWeekDay("周日");
        repeatDay7.setDayIndex("1");
        repeatDayList.add(repeatDay7);
        RepeatDay repeatDay1 = new RepeatDay();
        repeatDay1.setWeekDay("周一");
        repeatDay1.setDayIndex("2");
        repeatDayList.add(repeatDay1);
        RepeatDay repeatDay2 = new RepeatDay();
        repeatDay2.setWeekDay("周二");
        repeatDay2.setDayIndex("3");
        repeatDayList.add(repeatDay2);
        RepeatDay repeatDay3 = new RepeatDay();
        repeatDay3.setWeekDay("周三");
        repeatDay3.setDayIndex("4");
        repeatDayList.add(repeatDay3);
        RepeatDay repeatDay4 = new RepeatDay();
        repeatDay4.setDayIndex("5");
        repeatDay4.setWeekDay("周四");
        repeatDayList.add(repeatDay4);
        RepeatDay repeatDay5 = new RepeatDay();
        repeatDay5.setDayIndex("6");
        repeatDay5.setWeekDay("周五");
        repeatDayList.add(repeatDay5);
        RepeatDay repeatDay6 = new RepeatDay();
        repeatDay6.setWeekDay("周六");
        repeatDay6.setDayIndex("7");
        repeatDayList.add(repeatDay6);

        // When isNotBlank rejects the input, all seven days come back unchecked.
        if (StringUtils.isNotBlank(choiceDays)) {
            // Entries are compared with equals, so "2,4" checks 周一 and 周三. " 2" with a space, "8"
            // or an empty entry matches nothing and is ignored, and a repeated entry just checks
            // the same day again.
            String[] days = choiceDays.split(",");
            for (String day : days) {
                for (RepeatDay repeatDay : repeatDayList) {
                    if (day.equals(repeatDay.getDayIndex())) {
                        repeatDay.setChecked(true);
                        // Indices are unique, so the first match is the only one.
                        break;
                    }
                }
            }
        }

        return repeatDayList;
    }
}
