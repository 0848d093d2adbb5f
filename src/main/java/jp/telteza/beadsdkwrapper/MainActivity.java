/*
 * Hosts two ad instances in one activity, each created from a key and requested against this
 * activity. Each instance is wired to a layout button and a cancel listener, and both are
 * destroyed when the activity ends. The static getters and public fields expose this state to the
 * listener classes, which receive the activity.
 */
package jp.telteza.beadsdkwrapper;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import java.util.Timer;

import jp.telteza.sdk.Bead;

import ads.MainActivityClickListener;
import ads.ClearStateClickListener;
import ads.ClearStateOnClickListener;
import ads.SecondaryClickListener;
import ads.MenuIds;
import ads.LayoutIds;

public class MainActivity extends Activity {

	private Bead bead480x480 = null;
	private Bead extraBead = null;
	private Bead bead300x250 = null;
	boolean enabled = true;
	
	Timer timer = null;

	/**
	 * Static accessors let listener classes holding the activity reach the private ad instances.
	 */
	public static Bead getBead480x480(MainActivity activity){
		return activity.bead480x480;
	}
	
	public static Bead getBead300x250(MainActivity activity){
		return activity.bead300x250;
	}
	
	public int clickCount = 0;
	public int stateFlag = 0;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		if( newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE ){
			Toast.makeText(this,"landscape",Toast.LENGTH_SHORT).show();
		}
		else if(newConfig.orientation==Configuration.ORIENTATION_PORTRAIT ){
			Toast.makeText(this,"portrait",Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.activity_main);

		{
			bead480x480 = Bead.create("YOUR_BEAD_SID_KEY");
			// The ad is requested immediately on creation, before any button is pressed.
			bead480x480.requestAd(MainActivity.this);
			findViewById(MenuIds.button480x480).setOnClickListener(new MainActivityClickListener(this));
			bead480x480.setOnCancelClickListener(new ClearStateClickListener(this));
		}

		{
			bead300x250 = Bead.create("YOUR_BEAD_SID_KEY");
			bead300x250.requestAd(MainActivity.this);
			bead300x250.setOnCancelClickListener(new ClearStateOnClickListener(this));
			findViewById(MenuIds.button300x250).setOnClickListener(new SecondaryClickListener(this));
		}
		
	}

	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(bead480x480!=null) {
			bead480x480.destroy();
			bead480x480 = null;
		}
		if(bead300x250!=null) {
			bead300x250.destroy();
			bead300x250 = null;	
		}
		if(extraBead!=null) {
			extraBead.destroy();
			extraBead = null;
		}
	}

}
