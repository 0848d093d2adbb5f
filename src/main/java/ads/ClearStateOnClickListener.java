/*
 * Click listener that writes 0 into the main activity's stateFlag field each time its view is
 * clicked.
 */
package ads;

import android.view.View;

import jp.telteza.beadsdkwrapper.MainActivity;

public class ClearStateOnClickListener implements View.OnClickListener {

  final MainActivity activity;
  
  public ClearStateOnClickListener(final MainActivity mainActivity) {
    this.activity = mainActivity;
  }
  
	@Override
	public void onClick(View v) {
		activity.stateFlag = 0;
	}

}
