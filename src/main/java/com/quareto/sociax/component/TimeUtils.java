/*
 * Static helpers that format durations as MM:SS, give the current epoch time in milliseconds,
 * render a start~end range of epoch seconds as a Chinese date-time string, and parse a date string
 * by a given pattern into epoch milliseconds. Date formatting and parsing use the device's default
 * time zone.
 */
package com.quareto.sociax.component;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

	/**
	 * 125000 ms gives 2 minutes and 5000 ms left, so "02:05".
	 */
	public static String convertMilliSecondToMinute2(int millis) {
		// Minutes are not capped at 60: 3725000 ms gives 62:05.
		int minute = millis / 60000;
		millis -= minute * 60000;
		int second = millis / 1000;
		return getNum(minute) + ":" + getNum(second);

	}

	/**
	 * 125 seconds gives 2 minutes and 5 seconds, so 02:05.
	 */
	public static String convertSecondToMinute2(int second) {
		int minute = second / 60;
		second -= minute * 60;
		return getNum(minute) + ":" + getNum(second);

	}

	public static String getNum(int i) {
		// Pads values under 10 to two digits: 7 becomes 07, while 100 stays 100.
		return i >= 10 ? "" + i : "0" + i;
	}

	/**
	 * 获取时间戳
	 */
	public static String getTimestamp() {
		java.sql.Timestamp ts = new Timestamp(System.currentTimeMillis()); // 获取系统当前时间
		// Gives the same millisecond count as System.currentTimeMillis, as a decimal string.
		return String.valueOf(ts.getTime());

	}

	/**
	 * 传入的time为秒
	 * 
	 * @param startTime
	 * @param endTime
	 * @return xx年MM月dd日 HH:mm:ss~MM月dd日 HH:mm:ss
	 */
	public static String getTimeTamp(long startTime, long endTime) {
		// Inputs are seconds, but Date and the formatters need milliseconds.
		startTime = startTime * 1000;
		endTime = endTime * 1000;
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 ");
		SimpleDateFormat format2 = new SimpleDateFormat("MM月dd日 ");
		SimpleDateFormat format3 = new SimpleDateFormat("HH:mm:ss");
		SimpleDateFormat format4 = new SimpleDateFormat("HH:mm");
		StringBuffer sb = new StringBuffer();
		Date startTimeDate = new Date(startTime);
		Date endTimeDate = new Date(endTime);

		// getYear counts years since 1900, which is enough for this equality check.
		if (startTimeDate.getYear() == new Date().getYear()) {
			sb.append(format2.format(startTimeDate));
		} else {
			sb.append(format.format(startTimeDate));
		}
		// A time with zero seconds drops the seconds field.
		if (startTimeDate.getSeconds() == 0) {
			sb.append(format4.format(startTime));
		} else {
			sb.append(format3.format(startTime));
		}
		sb.append("~");
		// The end date is written in full when the year differs, as month and day on another day
		// of the same year, and left out on the same day; a same-day range from 09:00:00 to
		// 17:30:15 therefore ends in ~17:30:15.
		if (startTimeDate.getYear() != endTimeDate.getYear()) {
			sb.append(format.format(endTime));
		} else {
			if (!format2.format(startTimeDate)
					.equals(format2.format(endTimeDate))) {
				sb.append(format2.format(endTime));
			}
		}

		if (endTimeDate.getSeconds() == 0) {
			sb.append(format4.format(endTime));
		} else {
			sb.append(format3.format(endTime));
		}

		return sb.toString();
	}

	/**
	 * 将一个时间转换成时间戳
	 * 
	 * @param user_time
	 *            字符串时间,format时间格式,例如:2016-5-30 14:05 12
	 */
	public static long getTime(String user_time, String format) {
		long time_stamp = 0;
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date d;
		try {
			d = sdf.parse(user_time);
			time_stamp = d.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// 0 is returned when the text does not match the pattern.
		return time_stamp;
	}

}
