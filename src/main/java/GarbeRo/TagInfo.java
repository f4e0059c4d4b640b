package GarbeRo;

/**
 * Pairs a TagConfig with owner, group and create and modify times.
 */
public class TagInfo {
	/*Information about a Tag */
	public TagConfig config;
	public String	 owner;
	public String	 group;
	public DB_Time 	 createTime;
	public DB_Time 	 modifiedTime;
}
