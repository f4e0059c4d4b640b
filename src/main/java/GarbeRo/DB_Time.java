package GarbeRo;

/**
 * Time
 */
public class DB_Time {
	/**
	 *  time in hours
	 */
	public int hours;
	/**
	 *  additional micro seconds
	 */
	public int usecs;
	
	/**
	 * Convert time to string<br>
	 * @return string representation
	 */
	public String toString(){
		// Formatting is delegated to API.FormatTime rather than done here.
		return API.FormatTime(this);
	}
}
