/*
 * Formats durations and timestamps into display strings. formatMS builds a colon-separated clock
 * string from milliseconds, and formatSecond reuses it by scaling seconds up. getPublishTime,
 * millsToDate and second2Date render calendar dates with SimpleDateFormat, the first through one
 * lazily created static formatter shared by later calls. timeFormat sorts the time elapsed since a
 * timestamp into a relative label.
 */
package com.talrabex.music.car.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 有关时间的工具类
 * <p>
 * 1.{@link TimeUtils#formatMS(int)}
 * 2.{@link TimeUtils#formatSecond(int)}
 */
public final class TimeUtils
{
	private TimeUtils() {}

	public static final int CONVERT_MULTIPLE = 1000;
	/**
	 * 根据毫秒格式化时间
	 * @param timeMS 毫秒时间
	 * @return 按照时分秒的格式返回字符串 (格式为 00:00:00)
	 */
	public static String formatMS(int timeMS)
	{
		// Integer division drops leftover milliseconds, so 1999 ms counts as 1 second.
		int seconds = timeMS / CONVERT_MULTIPLE;
		int totalSeconds = seconds;

		int hours = 0;
		int minutes = 0;

		// Splits the total into clock parts: 3725000 ms is 3725 s, which gives hours 1, minutes 2
		// and seconds 5, formatted below as 01:02:05.
		seconds = totalSeconds % 60;
		minutes = (totalSeconds / 60) % 60;
		hours = totalSeconds / 3600;


		StringBuilder builder = new StringBuilder("");

		// The hour part is left out when it is zero, so 59000 ms gives 00:59; hours of 10 or more
		// are printed unpadded, so 100 hours gives 100:00:00.
		if (hours > 9)
		{
			builder.append(hours).append(":");
		} else if (hours > 0)
		{
			builder.append("0").append(hours).append(":");
		}

		if (minutes > 9)
		{
			builder.append(minutes).append(":");
		} else if (minutes > 0)
		{
			builder.append("0").append(minutes).append(":");
		} else
		{
			builder.append("00").append(":");
		}

		if (seconds > 9)
		{
			builder.append(seconds);
		} else if (seconds > 0)
		{
			builder.append("0").append(seconds);
		} else
		{
			builder.append("00");
		}

		return builder.toString();
	}

	public static SimpleDateFormat simpleDateFormat;

	/**
	 * 获取发布时间名称.
	 * @param publishTime 发布时间的毫秒时间戳
	 * @return 返回格式为 MM月dd日 的发布时间数据
	 */
	public static String getPublishTime(long publishTime)
	{
		if (simpleDateFormat == null)
			simpleDateFormat = new SimpleDateFormat("MM月dd日");
		Date date = new Date(publishTime);
		return simpleDateFormat.format(date);
	}

	/**
	 * 秒转化为时分秒
	 * @param secondTime 秒时间
	 * @return 返回格式化过后的时间数据
	 */
	public static String formatSecond(int secondTime)
	{
		// The product is an int, so secondTime must stay at or below 2147483 for the millisecond
		// value to fit.
		return formatMS(secondTime * CONVERT_MULTIPLE);
	}

	public static String millsToDate(long millisecond)
	{
		long second = millisecond / CONVERT_MULTIPLE;
		return second2Date(second);
	}

	public static String second2Date(long second)
	{
		Date date = new Date(second * CONVERT_MULTIPLE);
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	/**
	 *
	 * @param time 传进来的时间戳
	 * @return 几分钟前 或者 几小时前 或者 几天前
	 */
	public static String timeFormat(Long time)
	{
		long times = System.currentTimeMillis() - time;
		long minute = 60 * CONVERT_MULTIPLE;
		long hour = 60 * minute;
		long day = 24 * hour;               // 一天
		// Months are counted as 30 days and years as 12 such months (360 days); 90 minutes
		// (5400000 ms) fails the minute bucket and yields 1 in the hour bucket.
		long month = 30 * day;
		long year = 12 * month;

		if ((times / CONVERT_MULTIPLE) < 60)
		{
			return "刚刚";
		} else if ((times / minute) < 60)
		{
			return times / minute + "分钟前";
		} else if (times / hour < 24)
		{
			return times / hour + "小时前";
		} else if (times / day < 30)
		{
			return times / day + "天前";
		} else if (times / month < 12)
		{
			return times / month + "月前";
		} else
		{
			return times / year + "年前";
		}
	}
}
