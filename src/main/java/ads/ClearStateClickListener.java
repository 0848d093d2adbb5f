/*
 * Click listener that resets the main activity's stateFlag to 0 on any click of the view it is
 * attached to.
 */
package ads;

import android.view.View;

import jp.telteza.beadsdkwrapper.MainActivity;

public class ClearStateClickListener implements View.OnClickListener {

  final MainActivity activity;


  public ClearStateClickListener(final MainActivity mainActivity) {
	this.activity = mainActivity;
  }


	@Override
	public void onClick(View v) {

		activity.stateFlag = 0;

	}
	
}
