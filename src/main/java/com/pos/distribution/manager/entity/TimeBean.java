package com.pos.distribution.manager.entity;

import java.io.Serializable;

/**
 * 时间条的一项 (built by TimeUtils, sent as the year/month/day request fields)
 *
 * year : 2018
 * month : 5
 * day : 7 (empty for month entries)
 */
public class TimeBean implements Serializable {
    private String year;
    private String month;
    private String day;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
