/*
 * Plain holder for calendar date and time fields, down to microseconds.
 */
package GarbeRo;

public class DB_TimeDetail {
	public int year;
	public int mon;
	public int day;
	public int hour;
	public int min;
	public int sec;
	public int usec;
}
