package GarbeRo;

public class TagConfig {

	/**
	 * Codes for the type field below, running from 1 to 5; they are static but not final.
	 */
	static public byte TAG_CONTINUOUS 	= 0x01;
	static public byte TAG_DISCRETE 	= 0x02;
	static public byte TAG_BLOB 		= 0x03;
	static public byte TAG_INTEGER 		= 0x04;
	static public byte TAG_COUNTER 		= 0x05;
	
	public String name;
	public String addr;
	public String desc;
	public String unit;
	public int 	  tagId;
	public float  comDev;
	public int 	  histDays;
	/**
	 * As a short, histDepth cannot exceed 32767.
	 */
	public short  histDepth;
	// Type of the Tag
	public byte   type;		
	// number of digits after the radix
	public byte   precision;
	public boolean 	mirror;
	public boolean  archive;
	public boolean  statistics;
	// security
	public boolean 	grpRD;
	public boolean 	grpWR;
	public boolean 	otherRD;
	public boolean 	otherWR;

	//  Alarm Rules for this tag
	public byte alarmRule;
	// Alarm Limits
	public float loloLim;
	/**
	 * Four limits are held as floats; nothing here orders them.
	 */
	public float hihiLim;
	public float lowLim;
	public float highLim;
	
	public float  reportDev;
	// alarm event timeout
	public short limitTimeout;	
	// event timeout for a status
	public short statusTimeout;    
	// reference status value, refer to alarmRule
	public int normalStatus;
}
