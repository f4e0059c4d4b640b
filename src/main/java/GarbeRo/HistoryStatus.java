package GarbeRo;

/* Information about the Historical Values */
public class HistoryStatus{
	public DB_Time start;
	public DB_Time end;
	
	@Override
	public String toString(){
		// TestAPI passes start and end straight on as a query time range.
		return String.format("[%s, %s]",
				start,
				end);
	}
}
