/*
 * Yes-button listener of the log dialog that emails the collected log to support through a mail
 * app. A message under ten characters is rejected with a toast instead of being sent.
 */
package ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import biz.elbetra.TaskKiller.MainActivityAutomatic;
import biz.elbetra.TaskKiller.R;

//ログ送信ダイアログ（yes）
public class SendLogDialogListener implements DialogInterface.OnClickListener
{
	/**
	 * Used as the context for the toast, string lookup and starting the mail activity.
	 */
	final MainActivityAutomatic activity;
	private final String message;
	/**
	 * Prepended to the message to form the mail body.
	 */
	private final String header;

	public SendLogDialogListener(MainActivityAutomatic activity, String message, String header)
	{
		this.activity = activity;
		this.message = message;
		this.header = header;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		//10文字未満
		if(message.length() < 10)
		{
			// The dialog is left to close; nothing is sent.
			Toast.makeText(activity,activity.getResources().getString(R.string.dialog_empty), Toast.LENGTH_LONG).show();
		}
		else
		{
			// ACTION_SENDTO with a mailto address hands the mail to an app that handles mailto
			// links.
			Intent sendIntent	=new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@mail.example"));
			// Starts the mail app in its own task.
			sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "[LOG]Automatic Task Killer");
			sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, header+message);
			activity.startActivity(sendIntent);
		}
	}
}
