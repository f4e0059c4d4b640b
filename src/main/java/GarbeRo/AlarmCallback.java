/*
 * Callback that receives an alarm notification with a context, client ID and AlarmInfo.
 */
package GarbeRo;

public interface AlarmCallback
{
	public void OnAlarm(Object context, int clntID, AlarmInfo alarmInfo);
}
