/*
 * Click listener that fetches the activity's 480x480 Bead through MainActivity's static accessor
 * and asks it to load into that activity.
 */
package ads;

import android.view.View;

import jp.telteza.beadsdkwrapper.MainActivity;

public class MainActivityClickListener implements View.OnClickListener {

  final MainActivity activity;

  public MainActivityClickListener(final MainActivity mainActivity) {
	this.activity = mainActivity;
  }
  
	@Override
	public void onClick(View v) {
		MainActivity.getBead480x480(activity).load(activity);
	}

}
