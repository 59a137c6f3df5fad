/*
 * Sets the real-time clock from one Time object and reads it into a fresh one, expecting every
 * field unchanged, with the date and time read back exactly as they were set.
 */
package velsato.system;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class RTCTest {

    @Test
    void getTimeGivesTheTimeSet() {
        Time set = new Time();
        set.year = 2031;
        set.month = 2;
        set.day = 28;
        set.hour = 23;
        set.minute = 59;
        set.second = 30;
        RTC.setTime(set);
        Time now = new Time();
        RTC.getTime(now);
        assertEquals("2031-2-28 23:59:30", now.year + "-" + now.month + "-" + now.day + " " + now.hour + ":"
                + now.minute + ":" + now.second);
    }
}
