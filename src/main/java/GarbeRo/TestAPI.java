/*
 * Console test driver that reads a test number from 0 to 8, passes one name-server address, opens
 * a connection, gathers each listed tag's name or address and its ID, then runs one query family
 * per selection. Selections 0–2 fetch statistics, 3–5 fetch differences in blocks of up to 100
 * tags, and 6–8 fetch duty ratios. Each query is issued twice, once with the connection handle and
 * once with the server string, and both results are printed.
 */
package GarbeRo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

public class TestAPI {
	
	/**
	 * Collects one string per listed tag: keyKind 0 takes the name, 1 the address, and any other
	 * value falls back to the name. API.ListTags is called with the same ConfigPosition up to
	 * tagCount times and each returned array is appended. The first DB_Exception from that call
	 * ends the loop but keeps what was gathered, while any other exception, including one from
	 * TagCount, makes the method return null.
	 */
	private static String[] ListTags(int con, int keyKind){
		try {
			ConfigPosition position = new ConfigPosition();
			
			int tagCount = API.TagCount(con, position);

			List<String> ltags = new ArrayList<String>();
			
			for (int i = 0; i < tagCount; i++)
			{
				try
				{
					TagConfig[] tagcfg = API.ListTags(con, position);
					for (int j = 0; j < tagcfg.length; j++)
					{
						switch (keyKind){
						case 0:
							ltags.add(tagcfg[j].name);
							break;
						case 1:
							ltags.add(tagcfg[j].addr);
							break;
						default:
							ltags.add(tagcfg[j].name);
							break;
						}
					}
				}
				catch (DB_Exception e)
				{
					break;
				}
			}
			return ltags.toArray(new String[ltags.size()]);
		} catch (Exception e){
			return null;
		}		
	}
	
	/**
	 * Same listing walk as ListTags, but collects each entry's tagId. main pairs this array with
	 * the name array by index, so both walks must list tags in the same order.
	 */
	private static Integer[] ListTagsByID(int con){
		try {
			ConfigPosition position = new ConfigPosition();
			
			int tagCount = API.TagCount(con, position);

			List<Integer> ltags = new ArrayList<Integer>();
			
			for (int i = 0; i < tagCount; i++)
			{
				try
				{
					TagConfig[] tagcfg = API.ListTags(con, position);
					for (int j = 0; j < tagcfg.length; j++)
					{
						ltags.add(tagcfg[j].tagId);
					}
				}
				catch (DB_Exception e)
				{
					break;
				}
			}
			return ltags.toArray(new Integer[ltags.size()]);
		} catch (Exception e){
			return null;
		}		
	}

	public static void main(String[] args) {

		String[] addrs = new String[1];
		addrs[0] = "127.0.0.1:9000";
		String serv = "thr1@DB-1";
		int sel = -1;
		try {
			Scanner scanner = new Scanner(System.in);
			System.out.printf("Enter Test Selection[0~8]:  ");
			// Input that is not a number makes nextInt throw, and the generic catch at the end of
			// main prints that exception.
			sel = scanner.nextInt();
			
			API.InitNameServers(addrs);
			
			int con = API.CreateConnection(serv, false, false, "admin", "PASSWORD");
			
			// The selection picks the key kind, for example 4 % 3 = 1 gives addresses for the
			// address-based test 4, and 5 % 3 = 2 falls back to names for the ID-based test 5.
			String[] tagNames = ListTags(con, sel % 3);
			Integer[] tagIDs = ListTagsByID(con);
			
			API.TimeNow();
			// The loop stops at the shorter of the two arrays; the block selections 3 to 5 also
			// move i forward themselves.
			for (int i = 0; i < tagNames.length && i < tagIDs.length; i++){
				if (0 == sel)
				{
					HistoryStatus hs = API.QueryHistStatusByName(con, tagNames[i]);
					DB_Statistics data = API.GetStatisticsByName(con, tagNames[i], hs.start, hs.end);
					// The same query is repeated with the server string instead of the connection
					// handle; the second line prints that result under the max1 label.
					DB_Statistics data2 = API.GetStatisticsByName(serv, tagNames[i], hs.start, hs.end);
					
					System.out.println(tagNames[i] + ": max: " +data.max.value + ", min: " + data.min.value + ", avg: " + data.avg + ", dev: " + data.dev + ", delta: " + data.delta);
					System.out.println(tagNames[i] + ": max1: " +data2.max.value + ", min: " + data2.min.value + ", avg: " + data2.avg + ", dev: " + data2.dev + ", delta: " + data2.delta);
				} 
				else if (1 == sel)
				{
					HistoryStatus hs = API.QueryHistStatusByAddr(con, tagNames[i]);
					DB_Statistics data = API.GetStatisticsByAddr(con, tagNames[i], hs.start, hs.end);
					DB_Statistics data2 = API.GetStatisticsByAddr(serv, tagNames[i], hs.start, hs.end);
					
					System.out.println(tagNames[i] + ": max: " +data.max.value + ", min: " + data.min.value + ", avg: " + data.avg + ", dev: " + data.dev + ", delta: " + data.delta);
					System.out.println(tagNames[i] + ": max1: " +data2.max.value + ", min: " + data2.min.value + ", avg: " + data2.avg + ", dev: " + data2.dev + ", delta: " + data2.delta);
				}
				else if (2 == sel)
				{
					// ID selections take the ID at the same index and print the name at that index
					// beside it.
					int tid = tagIDs[i];
					HistoryStatus hs = API.QueryHistStatusByID(con, tid);
					DB_Statistics data = API.GetStatisticsByID(con, tid, hs.start, hs.end);
					DB_Statistics data2 = API.GetStatisticsByID(serv, tid, hs.start, hs.end);

					
					System.out.println(tagNames[i] + ": max: " +data.max.value + ", min: " + data.min.value + ", avg: " + data.avg + ", dev: " + data.dev + ", delta: " + data.delta);
					System.out.println(tagNames[i] + ": max1: " +data2.max.value + ", min: " + data2.min.value + ", avg: " + data2.avg + ", dev: " + data2.dev + ", delta: " + data2.delta);
				}
				else if (3 == sel)
				{
					// process the tags in blocks of up to 100
					int count = 100;
					// Caps the block at the tags that remain, for example with 250 tags and i =
					// 200, count becomes 50 and the slice covers indexes 200 to 249.
					if ( (i + count) > tagNames.length)
						count = tagNames.length - i;
					HistoryStatus hs = API.QueryHistStatusByName(con, tagNames[i]);

					String[] subs = Arrays.copyOfRange(tagNames, i, i + count);
					// Adds count - 1 so that the loop's own i++ lands on the first tag of the next
					// block, for example 200 + 49 = 249, then 250 ends the loop.
					i += count - 1;
					
					double[] dif = API.RetrieveDifferencesByName(serv, hs.start, hs.end, subs);
					double[] dif2 = API.RetrieveDifferencesByName(con, hs.start, hs.end, subs);

					// Prints the first difference and, only when the result is long enough, the
					// second and third.
					System.out.println(subs[0] + ": 0: " + dif[0] + (dif.length > 1 ? ", 1: " + dif[1] : "") + (dif.length > 2 ? ", 2: " + dif[2] : ""));
					System.out.println(subs[0] + ": 01: " + dif2[0] + (dif2.length > 1 ? ", 11: " + dif2[1] : "") + (dif2.length > 2 ? ", 21: " + dif2[2] : ""));
				}
				else if (4 == sel)
				{
					int count = 100;
					if ( (i + count) > tagNames.length)
						count = tagNames.length - i;
					// Same block handling as selection 3, but both the history lookup and the
					// differences are keyed by address.
					HistoryStatus hs = API.QueryHistStatusByAddr(con, tagNames[i]);

					String[] subs = Arrays.copyOfRange(tagNames, i, i + count);
					i += count - 1;
					
					double[] dif = API.RetrieveDifferencesByAddr(serv, hs.start, hs.end, subs);
					double[] dif2 = API.RetrieveDifferencesByAddr(con, hs.start, hs.end, subs);
					
					System.out.println(subs[0] + ": 0: " + dif[0] + (dif.length > 1 ? ", 1: " + dif[1] : "") + (dif.length > 2 ? ", 2: " + dif[2] : ""));
					System.out.println(subs[0] + ": 01: " + dif2[0] + (dif2.length > 1 ? ", 11: " + dif2[1] : "") + (dif2.length > 2 ? ", 21: " + dif2[2] : ""));
				}
				else if (5 == sel)
				{
					int count = 100;
					// The block size here is capped by the ID array's length instead of the name
					// array's.
					if ( (i + count) > tagIDs.length)
						count = tagIDs.length - i;
					HistoryStatus hs = API.QueryHistStatusByID(con, tagIDs[i]);

					int[] tagids = new int[count];
					// The j + i guard also keeps the copy inside tagIDs, though the cap above
					// already limits count to the remaining IDs.
					for (int j = 0; j < count && (j + i) < tagIDs.length; j++)
					{
						tagids[j] = tagIDs[i + j];
					}
					i += count - 1;
					
					double[] dif = API.RetrieveDifferencesByID(serv, hs.start, hs.end, tagids);
					double[] dif2 = API.RetrieveDifferencesByID(con, hs.start, hs.end, tagids);
					
					System.out.println(tagids[0] + ": 0: " + dif[0] + (dif.length > 1 ? ", 1: " + dif[1] : "") + (dif.length > 2 ? ", 2: " + dif[2] : ""));
					System.out.println(tagids[0] + ": 01: " + dif2[0] + (dif2.length > 1 ? ", 11: " + dif2[1] : "") + (dif2.length > 2 ? ", 21: " + dif2[2] : ""));
				}
				else if (6 == sel)
				{
					HistoryStatus hs = API.QueryHistStatusByName(con, tagNames[i]);
					// The two limits 30 and 60 are passed unchanged, and three entries of each
					// result are printed.
					double[] lims = {30, 60};
					double[] dif = API.RetrieveDutyRatioByName(serv, tagNames[i], hs.start, hs.end, lims);
					double[] dif2 = API.RetrieveDutyRatioByName(con, tagNames[i], hs.start, hs.end, lims);

					System.out.println(tagNames[i] + ": 0: " + dif[0] + ", 1: " + dif[1] + ", 2: " + dif[2] );
					System.out.println(tagNames[i] + ": 0: " + dif2[0] + ", 1: " + dif2[1] + ", 2: " + dif2[2] );
				}
				else if (7 == sel)
				{
					HistoryStatus hs = API.QueryHistStatusByAddr(con, tagNames[i]);
					double[] lims = {30, 60};
					double[] dif = API.RetrieveDutyRatioByAddr(serv, tagNames[i], hs.start, hs.end, lims);
					double[] dif2 = API.RetrieveDutyRatioByAddr(con, tagNames[i], hs.start, hs.end, lims);

					System.out.println(tagNames[i] + ": 0: " + dif[0] + ", 1: " + dif[1] + ", 2: " + dif[2] );
					System.out.println(tagNames[i] + ": 0: " + dif2[0] + ", 1: " + dif2[1] + ", 2: " + dif2[2] );
				}
				else if (8 == sel)
				{
					// Works like selection 6, but uses the tag ID at index i and prints it under
					// the tag name at the same index.
					int tid = tagIDs[i];
					HistoryStatus hs = API.QueryHistStatusByID(con, tid);
					double[] lims = {30, 60};
					double[] dif = API.RetrieveDutyRatioByID(serv, tid, hs.start, hs.end, lims);
					double[] dif2 = API.RetrieveDutyRatioByID(con, tid, hs.start, hs.end, lims);

					System.out.println(tagNames[i] + ": 0: " + dif[0] + ", 1: " + dif[1] + ", 2: " + dif[2] );
					System.out.println(tagNames[i] + ": 0: " + dif2[0] + ", 1: " + dif2[1] + ", 2: " + dif2[2] );
				}				
			}
			
		} catch (DB_Exception e) {
			// Reports API failures by message and error number; any other exception falls through
			// to the generic catch below.
			System.out.println(e.GetErrMsg() + ", error: " + e.errno);
		} catch (Exception e) {
			System.out.println(e);
		}
	}

}
