/*
 * Static date helpers on SimpleDateFormat. Each call builds its own formatter, so no formatter is
 * shared between threads. Parsing uses only the first 10 characters of its input.
 */
package com.zalterel.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 모  듈 : 유틸리티 Date Class<br>
 * 내  용 : 날짜 문자열 생성과 날짜 간격 계산<br>
 * Dates travel between client and server as "yyyy-MM-dd" text; longer timestamps are compared by
 * their first 10 characters.
 */
public class UtlDate {

	/**
	 * 기본 날짜 형식
	 */
	public static String dateFormat = "yyyy-MM-dd";

	/**
	 * Milliseconds in one day: 86,400,000.
	 */
	private static final long ONE_DAY = 24L * 60 * 60 * 1000;

	/**
	 * 오늘 날짜 (dateFormat)
	 */
	public static String getCurrentDate() {
		return getCurrentDate(dateFormat);
	}

	/**
	 * 오늘 날짜를 주어진 형식으로
	 */
	public static String getCurrentDate(String pattern) {
		// Formats in the device's default time zone.
		return new SimpleDateFormat(pattern).format(new Date());
	}

	/**
	 * 주어진 시각(ms)의 날짜 (dateFormat)
	 */
	public static String getCurrentDate(long millis) {
		return new SimpleDateFormat(dateFormat).format(new Date(millis));
	}

	/**
	 * 오늘부터 days 일 뒤의 날짜 (dateFormat)
	 */
	public static String getNextDate(int days) {
		Calendar cal = Calendar.getInstance();
		// A negative days value goes back in time. Calendar carries the count over month and year
		// boundaries.
		cal.add(Calendar.DATE, days);
		return new SimpleDateFormat(dateFormat).format(cal.getTime());
	}

	/**
	 * to - from 의 일수. 음수이면 to 가 이미 지났다는 뜻이다.
	 * Both dates are read in UTC, so the difference is a whole number of days.
	 */
	public static long dateGap2(String from, String to) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
			// Both inputs must be at least 10 characters, or substring throws. Any time part after
			// the date is ignored.
			long fromTime = sdf.parse(from.substring(0, 10)).getTime();
			long toTime = sdf.parse(to.substring(0, 10)).getTime();
			return (toTime - fromTime) / ONE_DAY;
		} catch (ParseException e) {
			e.printStackTrace();
			// A date that does not parse gives a gap of 0, the same as two equal dates.
			return 0;
		}
	}

	/**
	 * now(ms) 부터 endDate 가 끝날 때(그 다음 날 0시)까지 남은 기간.
	 * 하루 이상이면 "N일 M시간", 그보다 적으면 getRemaindTimeStr 의 형식.
	 */
	public static String dateGap(long now, String endDate) {
		try {
			// Parsed in the default time zone, unlike dateGap2, so end is local midnight at the
			// start of endDate.
			Date end = new SimpleDateFormat(dateFormat).parse(endDate.substring(0, 10));
			Calendar cal = Calendar.getInstance();
			cal.setTime(end);
			// Moving to the following midnight counts all of endDate as time that remains.
			cal.add(Calendar.DATE, 1);
			long gap = cal.getTimeInMillis() - now;
			if (gap >= ONE_DAY) {
				// Example: a gap of 2 days, 3 hours and 20 minutes prints "2일 3시간". The minutes
				// are dropped.
				return (gap / ONE_DAY) + "일 " + ((gap % ONE_DAY) / (60 * 60 * 1000)) + "시간";
			}
			return getRemaindTimeStr(gap);
		} catch (ParseException e) {
			e.printStackTrace();
			// An end date that cannot be parsed gives an empty string.
			return "";
		}
	}

	/**
	 * 남은 시간(ms)을 "N시간 M분 " 으로. 이미 지난 시간(음수)은 0 으로 본다.
	 */
	public static String getRemaindTimeStr(long millis) {
		if (millis < 0) millis = 0;
		long hour = millis / (60 * 60 * 1000);
		// Example: 5,400,000 ms is 1 hour with 1,800,000 ms left, which gives "1시간 30분 " with a
		// trailing space.
		long minute = (millis % (60 * 60 * 1000)) / (60 * 1000);
		return hour + "시간 " + minute + "분 ";
	}
}
