package GarbeRo;

/* Profile of values during a Timespan: lowest and highest value */
public class DB_Profile{
	/**
	 * Both fields stay null until set; nothing here checks min against max.
	 */
	public DB_Value min;
	public DB_Value max;
}
