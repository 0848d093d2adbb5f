package ads;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ImpressionCounter {
	/**
	 * Static, so counts persist across instances for the process lifetime. The key is app:spot:day
	 * start, mapping to a count per SDK id.
	 */
	private static Map<String, Map<Integer,Integer>>  counts = new HashMap<String,Map<Integer,Integer>>();


	public static void increment(String appId, int spotId, int sdkId) {
		int divisionMinute = 24 * 60;

		long now = (new Date()).getTime() / 1000; // unix-time[sec]
		long nowDiv = now / 60 / divisionMinute;

		// The day start is in UTC seconds. Now = 90000 s gives nowDiv 1, so the key is
		// "app:3:86400".
		String key = appId+":"+spotId+":"+(nowDiv * divisionMinute * 60);
		Map<Integer,Integer> entryPerDay = counts.get(key);
		if (entryPerDay == null) {
			entryPerDay = new HashMap<Integer,Integer>();
			counts.put(key, entryPerDay);
		}

		int current = entryPerDay.get(sdkId) == null ? 0 : entryPerDay.get(sdkId);
		current += 1;
		entryPerDay.put(sdkId, current);
	}
}
