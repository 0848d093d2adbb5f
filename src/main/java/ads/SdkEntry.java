/*
 * Holds one SDK's id, name, class names, server parameters and selection state: weight, priority
 * and an in-stock flag. Availability is computed once, at construction, by trying to load the ad
 * and view classes. Later selection logic reads these values through the getters.
 */
package ads;

import java.util.Map;

/**
 * SDK情報を保持するクラス
 */
public class SdkEntry {
   public String name = "";
   public int id = 0;
   public String sdkClassName = null;
   public String adClassName = null;
   public String viewClassName = null;
   private boolean available;				// 使用可能（SDKjarが組み込まれているか）
   private Map<String, String> params = null;

   private int weight = 0;
   /**
    * False until a load finds a weight or a priority, or until markInStock is called.
    */
   private boolean inStock = false;
   /**
    * MAX_VALUE means no priority set. Selection accepts only values from 1 to 100.
    */
   private int priority = Integer.MAX_VALUE;

   public SdkEntry(String name, int id, String sdkClass, String adClass, String viewClass) {
       this.name = name;
       this.id = id;
       sdkClassName = sdkClass;
       adClassName = adClass;
       viewClassName = viewClass;
       // A null class name counts as present. So adClass null with a view class missing from the
       // classpath makes the entry unavailable.
       available = (adClassName == null || isClassPresent(adClassName)) && (viewClassName == null || isClassPresent(viewClassName));
       AdStirLog.logInfo("SdkData", "Sdk check " + name + " " +  (available ? "OK" : "NG"));
   }

   private static final boolean isClassPresent(String className) {
	   boolean ret = false;
       try {
           // Class.forName also initializes the class, so that SDK's static initializers run
           // during this check.
           if (Class.forName(className) != null) {
	           ret = true;
           }
       } catch (ClassNotFoundException e) {
           ret = false;
	   }
       return ret;
   }

   public void setParams(Map<String, String> params) {
       this.params = params;
   }

   public boolean isAvailable() {
       return available;
   }

   public Map<String, String> getParams() {
       return params;
   }

	public int getPriority() {
		return priority;
	}


	public boolean isInStock() {
		return inStock;
	}

	public int getWeight() {
		return weight;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setWeight(int weight) {
		this.weight =  weight;
	}

	public void setInStock(boolean inStock) {
		this.inStock = inStock;
	}
}
