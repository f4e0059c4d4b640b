package GarbeRo;

/**
 * API exception class
 */
public class DB_Exception extends Exception{
	/**
	 * Error number
	 */
	public int errno;
	/**
	 * Error message
	 */
	public native String GetErrMsg();
 	
    /**
     * Convert exception to string
     */
	@Override
	public String toString(){
		// The text comes from native GetErrMsg, not from Exception's message.
		return GetErrMsg();
	}
}
