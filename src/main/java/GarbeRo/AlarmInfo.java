/*
 * Holds one alarm's state, reason, old and new values, limits, timeouts and normal status.
 */
package GarbeRo;

public class AlarmInfo
{
	public byte alarmState;
	public byte alarmReason;
	public DB_Value oldVal;
	public DB_Value newVal;
	public float loloLim;
	public float lowLim;
	public float highLim;
	public float hihiLim;
	public short limitTimeout;
	public short statusTimeout;
	public int normalStatus;

}
