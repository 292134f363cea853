/*
 * Holds one reading: a "yyyy-MM-dd HH:mm" time string, an id, a Double value, a health flag, an
 * optional Double[] with its string form, and a selection flag. getMeasureDate turns the time
 * string into seconds from a base that the static block fixes when the class loads. The other
 * members only store fields.
 */
package com.alvetor.health.model.server.vo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class HmMeasureResultHistoryValue {
    /**
     * Seconds since the epoch for 1 February 2000 in the default time zone, taken from
     * Calendar.getInstance at class load; getMeasureDate subtracts it from each parsed time.
     */
    private static long sBaseTime;
    private static SimpleDateFormat sDateFormat;
    static {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2000, Calendar.FEBRUARY, 1);
        sBaseTime = calendar.getTimeInMillis() / 1000;
        sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    }
    private String measureDt;
    private String xindianStr;
    private Integer id;
    private Double measureValue;
    private Integer healthInd;
    private boolean isChoice;

    /**
     * 测量时间相对基准时间的秒数，无法解析时返回0
     */
    public long getMeasureDate() {
        long date = 0;
        if (measureDt != null && !measureDt.isEmpty()) {
            try {
                // The parse reads the pattern from the start of the string. Text it cannot read
                // throws ParseException, which leaves date at 0.
                Date measure = sDateFormat.parse(measureDt);
                // For example, "2020-05-01 08:00" and "2020-05-01 09:00" give results that differ
                // by 3600. A time before the base gives a negative value.
                date = measure.getTime() / 1000 - sBaseTime;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    /**
     * Returns measureDt unchanged, the same value as getMeasureDt.
     */
    public String   getMeasureDate1() {
        return measureDt;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getHealthInd() {
        return healthInd;
    }

    public void setHealthInd(Integer healthInd) {
        this.healthInd = healthInd;
    }

    public String getXindianStr() {
        return xindianStr;
    }

    public void setXindianStr(String xindianStr) {
        this.xindianStr = xindianStr;
    }

    public Double[] getXindian() {
        return xindian;
    }

    public void setXindian(Double[] xindian) {
        this.xindian = xindian;
    }

    private Double[] xindian;
    public HmMeasureResultHistoryValue() {

    }
    /**
     * Sets only the time and the health flag; id, value and the arrays stay null, and isChoice
     * stays false.
     */
    public HmMeasureResultHistoryValue(String measureDate, Integer healthInd) {
        this.measureDt = measureDate;
        this.healthInd = healthInd;
    }
    public String getMeasureDt() {
        return measureDt;
    }

    public void setMeasureDt(String measureDt) {
        this.measureDt = measureDt;
    }

    public Double getMeasureValue() {
        return measureValue;
    }

    public void setMeasureValue(Double measureValue) {
        this.measureValue = measureValue;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }
}
