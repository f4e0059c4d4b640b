/*
 * Plain data holder for server status: a start time, counters and sizes, with no behavior.
 */
package GarbeRo;

/* Status of the Server */
public class ServerStatus{
	public DB_Time	start;
	public int 		tagCount;
	public int		cleanStart;
	public long 	rt;
	public long 	arch;
	public long 	insert;
	public long		dataSize;
	public long		indexSize;
}
