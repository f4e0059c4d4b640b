/*
 * Plain holder pairing a byte array with an int cycle value.
 */
package GarbeRo;

public class TagScript {

	public byte[] data;
	public int cycle;
}
