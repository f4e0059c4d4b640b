package GarbeRo;

/**
 * Value for continuous, integer, and counter tags
 */
public class DB_Value {
	/**
	 * time when value was recorded
	 */
	public DB_Time time;
	/**
	 * status of value
	 */
	public int status;
	/**
	 * float value
	 */
	public float value;
	
	/**
	 * Convert value to string<br>
	 * Format: "[\<time\>, \<value\>, \<status\>]"<br>
	 * @return string representation
	 */
	public String toString(){
		// Status prints in uppercase hex, e.g. 255 as FF; value prints six decimals.
		return String.format("[%s, %f, %X]", time, value, status);
	}
}
