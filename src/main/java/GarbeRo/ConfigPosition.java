package GarbeRo;

/**
 * One instance is passed to both TagCount and every ListTags call in TestAPI.
 */
public class ConfigPosition{
	/* Configuration Position Information*/
	private byte[] pos_data;
}
