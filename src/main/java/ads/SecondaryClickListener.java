/*
 * Click listener that takes the 300x250 Bead from MainActivity's static accessor and loads it into
 * the same activity on each click.
 */
package ads;

import android.view.View;

import jp.telteza.beadsdkwrapper.MainActivity;

public class SecondaryClickListener implements View.OnClickListener {

  final MainActivity activity;

  public SecondaryClickListener(final MainActivity mainActivity) {
	this.activity = mainActivity;
  }
  
	@Override
	public void onClick(View v) {
		MainActivity.getBead300x250(activity).load(activity);
	}
}
