/*
 * Formats a Unix time in seconds as a short relative label for lists; the String overload parses
 * text and turns every refused value into an empty string.
 */
package com.quareto.sociax.thinksnsbase.utils;

import com.quareto.sociax.thinksnsbase.exception.TimeIsOutFriendly;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Shows a time in seconds relative to now: 刚刚, N分钟前, N小时前, 昨天 HH:mm, then MM-dd HH:mm
 * within the year and yyyy-MM-dd before it.
 */
public class TimeHelper {

    /**
     * @throws TimeIsOutFriendly for a time that is not a positive number of seconds
     */
    public static String friendlyTime(int seconds) throws TimeIsOutFriendly {
        if (seconds <= 0) {
            throw new TimeIsOutFriendly("no time: " + seconds);
        }
        // 1000L makes the product a long, since an int product overflows past about 2.1 million
        // seconds.
        Date date = new Date(seconds * 1000L);
        long ago = (System.currentTimeMillis() - date.getTime()) / 1000;
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        // A time ahead of the clock gives a negative ago, so it also shows 刚刚.
        if (ago < 60) {
            return "刚刚";
        } else if (ago < 3600) {
            // 150 seconds ago gives 150 / 60 = 2, so the label is 2分钟前.
            return ago / 60 + "分钟前";
        } else if (ago < 86400 && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            // Hours are shown only within the same calendar day: 7200 seconds ago gives 2小时前,
            // while a time before midnight falls through to the checks below.
            return ago / 3600 + "小时前";
        }
        // now moves back one day so its date can be matched against yesterday's.
        now.add(Calendar.DAY_OF_YEAR, -1);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + new SimpleDateFormat("HH:mm").format(date);
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm").format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * The same for seconds given as text; text that is no such time gives "".
     */
    public static String friendlyTime(String seconds) {
        try {
            return friendlyTime(Integer.parseInt(seconds.trim()));
        } catch (NumberFormatException | TimeIsOutFriendly e) {
            return "";
        }
    }
}
