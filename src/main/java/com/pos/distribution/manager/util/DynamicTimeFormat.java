/*
 * Formats a date as the pull-to-refresh header's last-update text and parses such text back.
 * format compares the date's year and day of the year with the current clock to pick one of three
 * SimpleDateFormat patterns. It then substitutes the result into mPattern. parse undoes this by
 * stripping mPattern's text before and after %s and matching what remains against the same three
 * shapes.
 */
package com.pos.distribution.manager.util;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 动态时间格式：下拉刷新头部的“上次更新”时间。
 * The time is written into the pattern's "%s": today "HH:mm", earlier this year "M-d HH:mm",
 * other years "yyyy-M-d HH:mm". With "更新于 %s" an update at 9:05 today reads "更新于 09:05".
 */
public class DynamicTimeFormat extends DateFormat {

    private static final String FORMAT_TODAY = "HH:mm";
    private static final String FORMAT_YEAR = "M-d HH:mm";
    private static final String FORMAT_FULL = "yyyy-M-d HH:mm";

    private final String mPattern;

    public DynamicTimeFormat(String pattern) {
        // DateFormat's clone/equals/hashCode use these two fields.
        calendar = Calendar.getInstance(Locale.CHINA);
        numberFormat = NumberFormat.getInstance(Locale.CHINA);
        // A null pattern, or one without %s, falls back to plain %s so that format and parse can
        // always find the placeholder. For example, "更新于" alone yields just the time.
        mPattern = pattern == null || !pattern.contains("%s") ? "%s" : pattern;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        // Day of the year is compared only once the years match, so 5 March of last year does not
        // count as today.
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String time;
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            if (now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
                // A new SimpleDateFormat is created per call because that class is not
                // thread-safe.
                time = new SimpleDateFormat(FORMAT_TODAY, Locale.CHINA).format(date);
            } else {
                time = new SimpleDateFormat(FORMAT_YEAR, Locale.CHINA).format(date);
            }
        } else {
            time = new SimpleDateFormat(FORMAT_FULL, Locale.CHINA).format(date);
        }
        // Appends rather than replaces, as DateFormat's contract requires, so toAppendTo may
        // already hold text.
        toAppendTo.append(String.format(Locale.CHINA, mPattern, time));
        return toAppendTo;
    }

    /**
     * Reads back a text made by format: the pattern's text around "%s" is skipped and the time is
     * read with whichever of the three forms matches (today's date / this year filled in).
     */
    @Override
    public Date parse(String source, ParsePosition pos) {
        int index = pos.getIndex();
        String rest = source.substring(index);
        // The constructor guarantees %s is present, so mark is never -1.
        int mark = mPattern.indexOf("%s");
        String prefix = mPattern.substring(0, mark);
        String suffix = mPattern.substring(mark + 2);
        if (!rest.startsWith(prefix)) {
            pos.setErrorIndex(index);
            return null;
        }
        String time = rest.substring(prefix.length());
        // An empty suffix means the time runs to the end of the text; otherwise it ends at the
        // suffix's first occurrence.
        int end = suffix.length() > 0 ? time.indexOf(suffix) : time.length();
        if (end < 0) {
            pos.setErrorIndex(index);
            return null;
        }
        time = time.substring(0, end).trim();
        Date date = null;
        Calendar now = Calendar.getInstance();
        try {
            // Shapes are checked from longest to shortest. For example, "3-7 09:05" fails the
            // first pattern, matches the second and becomes 7 March of the current year at 09:05.
            if (time.matches("\\d{4}-\\d{1,2}-\\d{1,2} \\d{1,2}:\\d{2}")) {
                date = new SimpleDateFormat(FORMAT_FULL, Locale.CHINA).parse(time);
            } else if (time.matches("\\d{1,2}-\\d{1,2} \\d{1,2}:\\d{2}")) {
                date = new SimpleDateFormat(FORMAT_FULL, Locale.CHINA).parse(now.get(Calendar.YEAR) + "-" + time);
            } else if (time.matches("\\d{1,2}:\\d{2}")) {
                // A bare time gets today's date, so "09:05" parses to 09:05 today.
                date = new SimpleDateFormat(FORMAT_FULL, Locale.CHINA).parse(now.get(Calendar.YEAR) + "-"
                        + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH) + " " + time);
            }
        } catch (java.text.ParseException e) {
            date = null;
        }
        if (date == null) {
            // An unmatched shape and a parse failure both leave the index unchanged and report the
            // error at the starting position.
            pos.setErrorIndex(index);
            return null;
        }
        // end counts the untrimmed time text, so the new index moves past the prefix, the time
        // including any trimmed spaces, and the suffix.
        pos.setIndex(index + prefix.length() + end + suffix.length());
        return date;
    }
}
