/*
 * Alarm state code constants.
 */
package GarbeRo;

public class AlarmState
{
	public final byte ALARM_STATE_VALUE_NORM = 0;
	public final byte ALARM_STATE_VALUE_CHNG = 1;
	public final byte ALARM_STATE_HIHI_EXCD = 2;
	public final byte ALARM_STATE_HIGH_EXCD = 3;
	public final byte ALARM_STATE_LOLO_EXCD = 4;
	public final byte ALARM_STATE_LOW_EXCD = 5;
	/**
	 * The timeout states are single bits, equal to the AlarmRule timeout flags, unlike the codes 0
	 * to 5.
	 */
	public final byte ALARM_STATE_LIMIT_TIMO = 8;
	public final byte ALARM_STATE_STATUS_TIMO = 16;
}
