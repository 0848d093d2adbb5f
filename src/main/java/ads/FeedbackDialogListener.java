/*
 * Dialog click handler that emails a collected log. Logs that are too short produce a toast, and
 * any other log opens a mail compose intent whose body is the header followed by the log.
 */
package ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import biz.elbetra.TaskKiller.MainActivityAdvanced;
import biz.elbetra.TaskKiller.R;

public class FeedbackDialogListener implements DialogInterface.OnClickListener {

	final MainActivityAdvanced activity;

	private final String logText;
	private final String header;

	public FeedbackDialogListener(final MainActivityAdvanced activity,
			final String logText, final String header) {
		this.activity = activity;
		this.logText = logText;
		this.header = header;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// Logs under ten characters count as empty, so a 9-character text only shows the
		// dialog_empty message and nothing is sent.
		if(this.logText.length() < 10){
			Toast.makeText(activity, activity.getResources().getString(R.string.dialog_empty),
					Toast.LENGTH_LONG).show();
			return;
		}else
		{
			final Intent intent = new Intent(android.content.Intent.ACTION_SENDTO,
					Uri.parse("mailto:feedback@mail.example"));
			// NEW_TASK lets the mail app start in its own task.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra(android.content.Intent.EXTRA_SUBJECT,
			"[LOG]Automatic Task Killer");
			// The header and log are joined with no separator, so any spacing must already be in
			// the header.
			intent.putExtra(android.content.Intent.EXTRA_TEXT,
			this.header+this.logText);
			activity.startActivity(intent);
		}
		
	}

}
