/*
 * Alarm rule flags, each a distinct bit, so they can be combined with bitwise OR.
 */
package GarbeRo;

public class AlarmRule
{
	public final byte ALARM_RULE_VALUE_CHNG = 1;
	public final byte ALARM_RULE_LIMIT_EXCD = 2;
	public final byte ALARM_RULE_STATUS_CHNG = 4;
	public final byte ALARM_RULE_LIMIT_TIMO = 8;
	public final byte ALARM_RULE_STATUS_TIMO = 16;
}
