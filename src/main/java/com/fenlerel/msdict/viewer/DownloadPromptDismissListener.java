/*
 * When the download prompt is dismissed, stores a true "suppres-download-prompt" preference if the
 * prompt's check box is ticked. It then clears the activity's reference to the prompt.
 */
package com.fenlerel.msdict.viewer;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

class DownloadPromptDismissListener implements DialogInterface.OnDismissListener
{
	final MainActivity activity;

	DownloadPromptDismissListener(MainActivity act)
	{
		activity = act;
	}

	@Override
	public void onDismiss(DialogInterface dlg)
	{
		// The reference is cleared below, so a second dismissal does nothing.
		if (activity.downloadPrompt != null)
		{
			CheckBox cb = (CheckBox)activity.downloadPrompt.findViewById(ViewIds.check_box);
			if (cb.isChecked())
			{
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("suppres-download-prompt", true);
				editor.commit();
			}
			activity.downloadPrompt = null;
		}
	}
}
