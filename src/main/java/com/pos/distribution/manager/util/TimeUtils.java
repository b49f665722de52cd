package com.pos.distribution.manager.util;

import com.pos.distribution.manager.entity.TimeBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 统计页的时间选择条：日列表和月列表，按时间先后排列，最后一项是今天 / 本月。
 * Values are plain numbers as text without leading zeros (year "2024", month "3", day "7"); the
 * screens show them as month-day or year-month and send them as request fields.
 */
public class TimeUtils {

    /**
     * 日列表的天数（含今天）
     */
    private static final int DAY_COUNT = 30;
    /**
     * 月列表的月数（含本月）
     */
    private static final int MONTH_COUNT = 12;

    /**
     * 最近 30 天，从 29 天前到今天
     */
    public static List<TimeBean> getTitles() {
        List<TimeBean> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -(DAY_COUNT - 1));
        for (int i = 0; i < DAY_COUNT; i++) {
            TimeBean bean = new TimeBean();
            bean.setYear(String.valueOf(calendar.get(Calendar.YEAR)));
            bean.setMonth(String.valueOf(calendar.get(Calendar.MONTH) + 1));
            bean.setDay(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
            list.add(bean);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * 最近 12 个月，从 11 个月前到本月（day 为空）
     */
    public static List<TimeBean> getmonty() {
        List<TimeBean> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Day 1 first, so stepping by months never skips a short month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -(MONTH_COUNT - 1));
        for (int i = 0; i < MONTH_COUNT; i++) {
            TimeBean bean = new TimeBean();
            bean.setYear(String.valueOf(calendar.get(Calendar.YEAR)));
            bean.setMonth(String.valueOf(calendar.get(Calendar.MONTH) + 1));
            bean.setDay("");
            list.add(bean);
            calendar.add(Calendar.MONTH, 1);
        }
        return list;
    }
}
