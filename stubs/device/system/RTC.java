/*
 * Stand-in for the device's real time clock (velsato.system.RTC natives): the machine's local clock
 * plus the offset that setTime makes. The alarm is kept as set, with its type; the alarm flag goes up
 * once the clock has reached the set alarm's moment (for DAILY its time of day, on any day) since the
 * alarm was set or last reset, and stays up until resetAlarm().
 */
package device.system;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;

import velsato.system.Time;

public final class RTC {

    private static Duration offset = Duration.ZERO;
    private static final Time ALARM = new Time();
    private static int alarmType = velsato.system.RTC.OFF;
    /** The clock's time when the alarm was set or last reset. */
    private static LocalDateTime since;
    private static boolean alarm;

    private RTC() {
    }

    private static LocalDateTime now() {
        return LocalDateTime.now().plus(offset);
    }

    public static synchronized void setTime(Time time) {
        offset = Duration.between(LocalDateTime.now(),
                LocalDateTime.of(time.year, time.month, time.day, time.hour, time.minute, time.second));
    }

    public static synchronized void getTime(Time time) {
        LocalDateTime now = now();
        time.year = now.getYear();
        time.month = now.getMonthValue();
        time.day = now.getDayOfMonth();
        time.hour = now.getHour();
        time.minute = now.getMinute();
        time.second = now.getSecond();
    }

    public static synchronized void setAlarm(Time time, int alarmType) {
        copy(time, ALARM);
        RTC.alarmType = alarmType;
        since = now();
    }

    public static synchronized int getAlarm(Time time) {
        copy(ALARM, time);
        return alarmType;
    }

    public static synchronized boolean isAlarm() {
        if (!alarm && alarmType != velsato.system.RTC.OFF) {
            LocalDateTime ring;
            if (alarmType == velsato.system.RTC.DAILY) {
                ring = since.with(LocalTime.of(ALARM.hour, ALARM.minute, ALARM.second));
                ring = ring.isBefore(since) ? ring.plusDays(1) : ring;
            } else {
                ring = LocalDateTime.of(ALARM.year, ALARM.month, ALARM.day, ALARM.hour, ALARM.minute,
                        ALARM.second);
            }
            alarm = !ring.isBefore(since) && !ring.isAfter(now());
        }
        return alarm;
    }

    public static synchronized void resetAlarm() {
        alarm = false;
        since = now();
    }

    private static void copy(Time from, Time to) {
        to.year = from.year;
        to.month = from.month;
        to.day = from.day;
        to.hour = from.hour;
        to.minute = from.minute;
        to.second = from.second;
    }
}
