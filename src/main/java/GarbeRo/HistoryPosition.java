/*
 * Holds start, current and end times within historical values; toString prints them as a bracketed
 * triple.
 */
package GarbeRo;

/* Position within the Historical Values*/
public class HistoryPosition{
	public DB_Time start;
	public DB_Time current;
	public DB_Time end;
	
	@Override
	public String toString(){
		return String.format("[%s, %s, %s]",
				start,
				current,
				end);
	}
}
