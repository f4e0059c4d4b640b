package GarbeRo;

/* Statistics of values during a Timespan */
public class DB_Statistics{
	public DB_Value min;
	public DB_Value max;
	public float	avg; 
	public float	dev; 
	public float	delta; 
	
	/**
	 * Convert statistics to string<br>
	 * @return string representation
	 */
	@Override
	public String toString(){
		// min and max print through DB_Value.toString; a null one prints as "null".
		return String.format("min: %s, max: %s, avg: %f, dev: %f, delta: %f",
				min,
				max,
				avg,
				dev,
				delta);
	}
}
