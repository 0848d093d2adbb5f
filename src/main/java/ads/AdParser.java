package ads;

import android.util.Log;

import java.net.URLDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AdParser {
	/**
	 * Returns null for null or empty input, malformed JSON, or an ad without "href".
	 */
	public static AdInfo parse(String json){
    	if(json == null || "".equals(json)){
    		return null;
    	}
    	try{
    		JSONObject ady = new JSONObject(json);
    		AdInfo ad = new AdInfo();
    		if(ady.has("ads")){ //Icon
    			Log.i("Bead","Icon AD:");
    			JSONObject adt = new JSONObject();
    			String s = ady.getString("ads");
    			JSONArray jArray = new JSONArray(s);
    			// only the last entry of the array is used
    			for (int i = 0; i < jArray.length(); i++) {
    				adt = jArray.getJSONObject(i);
    			}
    			 boolean newArgFlag = adt.has("href");
    			 if(newArgFlag){
    				 ad.setHref(adt.getString("href"));
    				 if(adt.has("src")){
    					 ad.setSrc(adt.getString("src"));
    				 }
    				 if(adt.has("text")){
    					 ad.setText(adt.getString("text"));
    				 }
    				 if(adt.has("title")){
    					 ad.setTitle(adt.getString("title"));
    				 }
    				 if(adt.has("type")){
    					 ad.setType(adt.getString("type"));
    				 }
    				 // aid, action_type and alt are read from the outer object, not from the array
    				 // entry.
    				 if(ady.has("aid")){
    					 ad.setAid(ady.getInt("aid"));
    				 }
    				 if(ady.has("action_type")){
    					 ad.setActionType(ady.getString("action_type"));
    				 }
    				 if(!ady.has("alt")){
    					 ad.setId("");
    				 }
    				 // The same defaults as an ad without "alt": code "0", mode "6", flag "1",
    				 // empty extra.
    				 ad.setCode("0");
    				 ad.setMode("6");
    				 ad.setFlag("1");
    				 ad.setExtra("");
    				 return ad;
    			 }
    			 return null;
    		}
    		else if(ady.has("position")){ //Normal Banner
    			Log.i("Bead","Banner AD:");
    			if(ady.has("is_overlay")){
    				ad.setIsOverlay(ady.getString("is_overlay"));
    			}
    			if(ady.has("rotation")){
    				ad.setRotation(ady.getString("rotation"));
    			}
    			if(ady.has("position")){
    				ad.setPosition(ady.getString("position"));
    			}		
    		}
    		else{ //Normal AD
    			Log.i("Bead","Normal AD:");
    		}
    		//Banner or normal ad
    		boolean hasAd = ady.has("href");
    		if(hasAd){
    			ad.setHref(ady.getString("href"));
    			// width and height are written into src and are overwritten by "src" when it is
    			// present.
    			if(ady.has("width")){
    				ad.setSrc(ady.getString("width"));
    			}
    			if(ady.has("height")){
    				ad.setSrc(ady.getString("height"));
    			}		
    			if(ady.has("src")){
        			ad.setSrc(ady.getString("src"));
    			}
    			if(ady.has("aid")){
   					 ad.setAid(ady.getInt("aid"));
   				}
   				if(ady.has("action_type")){
   					 ad.setActionType(ady.getString("action_type"));
   				}
   				if(ady.has("impid")){
					 ad.setImpid(ady.getString("impid"));
				}
   		 
   			 	if(ady.has("alt")){
    				// Decoded before splitting, so an encoded "&" also separates fields.
    				String alt = URLDecoder.decode(ady.getString("alt"));
    				ad.setAlt(alt);
       				String[] elems = alt.split("&");
       				// Only exactly six fields are applied; element 4 is skipped, and any other
       				// count leaves id, code, mode, flag and extra null.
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
