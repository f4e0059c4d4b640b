package GarbeRo;

/**
 * A newly constructed instance holds 0 until the native library writes the handle.
 */
public class AttrHandle
{
	// read and written by the native library
	@SuppressWarnings("unused")
	private long handle;
}
