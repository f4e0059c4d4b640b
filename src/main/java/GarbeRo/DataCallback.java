/*
 * Handler contract receiving a context object, an array of tag IDs and an array of values.
 */
package GarbeRo;

public interface DataCallback {
	
	public void OnData(Object ctx, int[] tagid, DB_Value[] buff);
}
