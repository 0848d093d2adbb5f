/*
 * Builds a web ad view from two layout attributes. The constructor reads "media" and "spot" and,
 * if both are valid, stores them with the package name and a device id. getHtml later writes these
 * values into an inline script object, followed by an external ad script. That script reports fill
 * or no-fill through a page-level callback object.
 */
package com.jalreza.bpc;

import android.content.Context;
import android.util.AttributeSet;

import com.jalreza.ad.BaseAdView;

import ads.DeviceUtils;
import ads.AdStirLog;

public class BypassClickView extends BaseAdView {
	private static String TAG = "BypassClickView";

	// Bypass Click AdView partial params
	private String appId;
	private String adSpot;
	private String origin;
	private String uid;
		
	public BypassClickView( Context context, AttributeSet attrs ) {
		super( context, attrs );
		readAttributes( context, attrs );
	}

	/**
	 * Returns before init when either attribute is missing, empty or not an integer, so the fields
	 * stay null. With no attribute set at all, init still runs with a null app id and spot 0.
	 */
	private void readAttributes( Context context, AttributeSet attrs ) {
		int adSpotInt = 0;
		String appId = null;
		if ( attrs != null ) {
			appId = attrs.getAttributeValue( null, "media" );
			String adSpot = attrs.getAttributeValue( null, "spot" );
			
			if ( appId == null || appId.length() == 0 || adSpot == null || adSpot.length() == 0 ) {
				AdStirLog.logError( TAG, "param err" );
				return;
			} else {
				// Inspection
				try {
					// For example, spot="42" gives 42, while spot="abc" throws, is logged and
					// aborts setup.
					adSpotInt = Integer.parseInt( adSpot );
				} catch ( Exception ex ) {
					AdStirLog.logError( TAG, "param err" );
					return;
				}
			}
		}
		
		init( context, appId, adSpotInt );
	}

	private void init( Context context, String appId, int adSpotInt ) {
        AdStirLog.logInfo( TAG, "init" );
		this.appId = appId;
        // The spot is stored as a canonical integer string, so "007" becomes "7".
        this.adSpot = Integer.toString( adSpotInt );
        this.origin = context.getPackageName();
        this.uid = DeviceUtils.getUuid( context );
	}	
	
	@Override
	public String getHtml() {
		StringBuilder sb = new StringBuilder();
		sb.append( "<!DOCTYPE html>\n" );
		sb.append( "<html>\n" );
		sb.append( "<head>\n" );
		sb.append( "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />\n" );
		sb.append( "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=1.0,maximum-scale=1.0,user-scalable=0\" />\n" );
		sb.append( "<title></title>\n" );
		sb.append( "<style>\n" );
		sb.append( "html{margin:0;padding:0;}\n" );
		sb.append( "body{margin:0;padding:0;}\n" );
		sb.append( "</style>\n" );
		sb.append( "</head>\n" );
		sb.append( "<body>\n" );
		
		sb.append( "<script type=\"text/javascript\">" );
		sb.append( "var adstir_bpc_vars = {" );
		sb.append( "app_id:\"" ).append( this.appId ).append( "\"," );
		// The spot is written without quotes, making it a JavaScript number, e.g. ad_spot:42.
		sb.append( "ad_spot:" ).append( this.adSpot ).append( "," );
		sb.append( "origin:\"" ).append( this.origin ).append( "\"," );
		// The page reports a fill as status 1 and a no-fill as -1 through an object that must
		// already exist on window.
		sb.append( "onFillResponse :function () {window.adstir_rtb_android.setAdStatus(1);}," );
		sb.append( "onNoFillResponse :function () {window.adstir_rtb_android.setAdStatus(-1);}," );
		// The uid key is omitted entirely when no device id was obtained.
		if ( this.uid != null ) {
			sb.append( "uid: \"" ).append( this.uid ).append( "\"," );
		}
		sb.append( "};" );
		sb.append( "</script>\n" );
		
        sb.append("<script type=\"text/javascript\" src=\"https://js.ad-stir.com/js/adstir_rtb_adpapri.js\"></script>\n");
		sb.append( "</body></html>" );
		
		return sb.toString();
	}

	@Override
    public void start() {
        super.start();
    }

	@Override
	public void stop() {
		super.stop();
	}
	
}
