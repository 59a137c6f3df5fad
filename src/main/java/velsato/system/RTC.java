package velsato.system;

/**
 * 
 * This is the interface for an external real time clock.<br>
 * The class Time contains the actual most need infos while the class
 * RTC is used to make functions, delivering time data or setting alarm times.
 *  
 */

public class RTC {
	
	/*
	 * Constant fields
	 */
	
    /**
     * This type of an alarm is off.
     */
	public final static int OFF = 0;
    
    /**
     * This type of alarm repeats daily.
     */
	public final static int DAILY = 1;
    
    /**
     * This type of alarm rings on a specific time.
     */
	public final static int DATED = 2;
	
	/*
	 * Constructors
	 */

    /**
     * Make constructor private since this class is not supposed
     * to be instantiated.
     * 
     */
	private RTC() {
	}
		
	/*
	 * Static methods
	 */
	
    /**
     * Sets the time.
     * 
     * @param time The time to set
     */
	public static native void setTime(Time time);
	
    /**
     * Reads out the time.
     * 
     * @param time Time will be set given this time.
     */
	public static native void getTime(Time time);
	
    /**
     * Sets and activates the alarm time.
     *  
     * @param time The time for the alarm
     * @param alarmType The type of the alarm
     */
	public static native void setAlarm(Time time, int alarmType);
	
    /**
     * Reads out the alarm time.
     * 
     * @param time Time will be set given this time.
     * @return The alarm type set
     */
	public static native int getAlarm(Time time);
	
    /**
     * Returns whether the alarm was set.
     * 
     * @return true if the clock woke up because of an alarm, false otherwise.
     */
	public static native boolean isAlarm();
	
    /**
     * Resets the alarm flag of the RTC.
     * 
     */
	public static native void resetAlarm();
	
}
