package velsato.system;

/**
 * A point in time as the real time clock keeps it.
 *
 * @see RTC
 */
public class Time {

	/** The year, e.g. 2026. */
	public int year;

	/** The month, 1-12. */
	public int month;

	/** The day of the month, 1-31. */
	public int day;

	/** The hour, 0-23. */
	public int hour;

	/** The minute, 0-59. */
	public int minute;

	/** The second, 0-59. */
	public int second;

}
