/*
 * Alarm callback that prints the alarm details to standard output.
 */
package GarbeRo;

class AlarmCallbackImpl implements AlarmCallback
{
	@Override
	public void OnAlarm(Object context, int clntID, AlarmInfo alarmInfo)
	{
		// The context and clntID arguments are not used.
		System.out.println("S: " + alarmInfo.alarmState + ", R: " + alarmInfo.alarmReason + ", old: " + alarmInfo.oldVal + ", new: " + alarmInfo.newVal);
	}
}
