/*
 * Turns one ad JSON string into an AdInfo, or null. An "ads" array selects the icon path, which
 * reads its entry and returns on its own. Otherwise a "position" key adds banner layout fields,
 * and both banner and plain ads continue into the shared "href" block. Any JSONException is logged
 * and yields null, as does an IllegalArgumentException such as one from a bad percent escape in
 * "alt".
 */
package ads;

import android.util.Log;

import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AdParser {
	public static AdInfo parse(String json){
    	if(json == null || "".equals(json)){
    		return null;
    	}
    	try{
    		JSONObject root = new JSONObject(json);
    		AdInfo ad = new AdInfo();
    		if(root.has("ads")){ //Icon
    			Log.i("Bead","Icon AD:");
    			JSONObject entry = new JSONObject();
    			String adsJson = root.getString("ads");
    			JSONArray jArray = new JSONArray(adsJson);
    			// only the last entry of the array is used
    			for (int i = 0; i < jArray.length(); i++) {
    				// After the loop, entry holds the last element; with an empty array it stays
    				// the empty object, which has no href, so null is returned.
    				entry = jArray.getJSONObject(i);
    			}
    			 boolean hasHref = entry.has("href");
    			 if(hasHref){
    				 ad.setHref(entry.getString("href"));
    				 if(entry.has("src")){
    					 ad.setSrc(entry.getString("src"));
    				 }
    				 if(entry.has("text")){
    					 ad.setText(entry.getString("text"));
    				 }
    				 if(entry.has("title")){
    					 ad.setTitle(entry.getString("title"));
    				 }
    				 if(entry.has("type")){
    					 ad.setType(entry.getString("type"));
    				 }
    				 // On this path aid and action_type come from the root object, not from the
    				 // array entry.
    				 if(root.has("aid")){
    					 ad.setAid(root.getInt("aid"));
    				 }
    				 if(root.has("action_type")){
    					 ad.setActionType(root.getString("action_type"));
    				 }
    				 // When root has "alt", id is left unset on this path, while code, mode, flag
    				 // and extra still get the defaults below.
    				 if(!root.has("alt")){
    					 ad.setId("");
    				 }
    				 ad.setCode("0");
    				 ad.setMode("6");
    				 ad.setFlag("1");
    				 ad.setExtra("");
    				 return ad;
    			 }
    			 return null;
    		}
    		else if(root.has("position")){ //Normal Banner
    			Log.i("Bead","Banner AD:");
    			if(root.has("is_overlay")){
    				ad.setIsOverlay(root.getString("is_overlay"));
    			}
    			if(root.has("rotation")){
    				ad.setRotation(root.getString("rotation"));
    			}
    			if(root.has("position")){
    				ad.setPosition(root.getString("position"));
    			}		
    		}
    		else{ //Normal AD
    			Log.i("Bead","Normal AD:");
    		}
    		//Banner or normal ad
    		boolean hasAd = root.has("href");
    		// Without a root "href" neither a banner nor a plain ad is built, even after banner
    		// fields were set.
    		if(hasAd){
    			ad.setHref(root.getString("href"));
    			if(root.has("width")){
    				ad.setSrc(root.getString("width"));
    			}
    			if(root.has("height")){
    				ad.setSrc(root.getString("height"));
    			}		
    			if(root.has("src")){
        			ad.setSrc(root.getString("src"));
    			}
    			if(root.has("aid")){
   					 ad.setAid(root.getInt("aid"));
   				}
   				if(root.has("action_type")){
   					 ad.setActionType(root.getString("action_type"));
   				}
   				if(root.has("impid")){
					 ad.setImpid(root.getString("impid"));
				}
   		 
   			 	if(root.has("alt")){
    				String alt = URLDecoder.decode(root.getString("alt"));
    				ad.setAlt(alt);
       				// For example "a&b&c&d&e&f" splits into six parts and stores id a, code b,
       				// mode c, flag d and extra f, skipping the fifth part. Because split drops
       				// trailing empty strings, "a&b&c&d&e&" gives five parts and sets none of them.
       				String[] elems = alt.split("&");
       				if(elems.length == 6){
       				ad.setId(elems[0]);
    				ad.setCode(elems[1]);
    				ad.setMode(elems[2]);
    				ad.setFlag(elems[3]);
    				ad.setExtra(elems[5]);
    				Log.i("BEAD", ad.getId()+" "+ad.getCode()+" "+ad.getMode()+" "+ad.getFlag()+" "+ad.getExtra());
       				}
    			}else{
    				ad.setId("");
    				ad.setCode("0");
    				ad.setMode("6");
    				ad.setFlag("1");
    				ad.setExtra("");
    			}
       			return ad;
    		}
    		return null;
    	}catch(JSONException je){
       		Log.e("Bead", "Parser Error :" + je.toString());
      		return null;
    	}catch(IllegalArgumentException ie){
       		Log.e("Bead", "Parser Error :" + ie.toString());
      		return null;
    	}
	}
}
