/*
 * Binary data paired with a DB_Time timestamp.
 */
package GarbeRo;

public class BlobValue
{
	public DB_Time time;
	public byte[] data;
}
