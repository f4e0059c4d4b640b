package GarbeRo;

/* Current Status of a Client */
public class ClientStatus{
	public String		 address;	/* Client Address, TCP-Socket with Client Port on Client Side */
	public String		 user;
	public String		 command;
	public double 		 requests;
	public double		 replies;
	/**
	 * start has package access only, unlike the public fields above.
	 */
	DB_Time 			 start;
}
