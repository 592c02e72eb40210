package com.pellatec.parse;

/**
 * Date and time of a report, UTC as the receiver gives it; a time before any date has year 0.
 */
public class GnssDataTime {
	private int mnYear = 0;
	private int mnMonth = 0;
	private int mnDay = 0;
	private int mnHour = 0;
	private int mnMinute = 0;
	private int mnSecond = 0;

	public int getYear() {
		return mnYear;
	}
	public void setYear(int nYear) {
		mnYear = nYear;
	}
	public int getMonth() {
		return mnMonth;
	}
	public void setMonth(int nMonth) {
		mnMonth = nMonth;
	}
	public int getDay() {
		return mnDay;
	}
	public void setDay(int nDay) {
		mnDay = nDay;
	}
	public int getHour() {
		return mnHour;
	}
	public void setHour(int nHour) {
		mnHour = nHour;
	}
	public int getMinute() {
		return mnMinute;
	}
	public void setMinute(int nMinute) {
		mnMinute = nMinute;
	}
	public int getSecond() {
		return mnSecond;
	}
	public void setSecond(int nSecond) {
		mnSecond = nSecond;
	}
}
