/*
 * Holds two ids, two string lists and an extras map in final fields, set once in the constructor
 * and read back through getters.
 */
package ads;

import java.util.HashMap;
import java.util.List;

public class AdConfig2 {
    private final List<String> firstList;
    private final List<String> secondList;
    private final String secondId;
    private final String firstId;
    private final HashMap<String, String> extras;

    public AdConfig2(String firstId, String secondId,
    List<String> firstList, List<String> secondList,
    HashMap<String, String> extras) {
	// secondId is always checked, while firstId may be null but is checked whenever it is given.
	Preconditions.checkNotEmpty(secondId);
	if (firstId != null) {
	    Preconditions.checkNotEmpty(firstId);
	}
	this.firstId = firstId;
	this.secondId = secondId;
	// The lists and map are kept as the caller's own objects, so later changes to them show
	// through the getters.
	this.firstList = firstList;
	this.extras = extras;
	this.secondList = secondList;
    }
    public String getSecondId() {
	return secondId;
    }
    public String getFirstId() {
	return firstId;
    }
    public List<String> getFirstList() {
	return firstList;
    }
    public List<String> getSecondList() {
	return secondList;
    }
    public HashMap<String, String> getExtras() {
	return extras;
    }	

}
