/*
 * Keeps at most one alarm handler and one data handler and forwards OnAlarm and OnData calls to
 * whichever handler is set.
 */
package GarbeRo;

class CallbackInterogate{

	private AlarmCallback m_alarmCallback;
	private DataCallback  m_dataCallback;

	// Set the Alarm-Callback-Function
	public void SetAlarmCallback(AlarmCallback callback){
		this.m_alarmCallback = callback;
	}

	// Set the Data-Callback-Function
	public void SetDataCallback(DataCallback callback){
		this.m_dataCallback = callback;
	}
	
	// Alarm Callback Function
	public void OnAlarm(Object ctx, int count, AlarmInfo buff){
		// Until a setter has run, the handler is null and the call does nothing.
		if ( m_alarmCallback != null )
			m_alarmCallback.OnAlarm(ctx, count, buff);
	}

	// Data Callback Function
	public void OnData(Object ctx, int[] tagid, DB_Value[] buff){
		if ( m_dataCallback != null )
			m_dataCallback.OnData(ctx, tagid, buff);
	}
	
	public void Test(){
		System.out.println("Test in Java: " + this);
	}
}
