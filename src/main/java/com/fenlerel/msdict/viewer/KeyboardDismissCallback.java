/*
 * Listens to the registration key dialog. On OK or cancel it hides the soft keyboard, using the
 * window token of the dialog's label view, and clears the activity's dialog reference. OK then
 * activates the entered key. Cancel finishes the activity when finishOnDismiss was set.
 */
package com.fenlerel.msdict.viewer;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenlerel.msdict.registration.KeyActivator;
import com.fenlerel.msdict.registration.TextInputListener;

class KeyboardDismissCallback implements TextInputListener
{
	final MainActivity activity;
	final boolean finishOnDismiss;
	
	KeyboardDismissCallback(MainActivity act, boolean fin)
	{
		activity = act;
		finishOnDismiss = fin;
	}

	@Override
	public void onOk(int dialogId, String buffer)
	{
		// activity.keyDialog must still be set here, because it supplies the view whose token
		// hides the keyboard; it is nulled only afterwards.
		final View view = activity.keyDialog.findViewById(ViewIds.text_input_label);
		
		InputMethodManager mgr =
			(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
		activity.keyDialog = null;
		new KeyActivator(activity).activate(buffer);
	}

	@Override
	public void onCancel(int dialogId)
	{
		final View view = activity.keyDialog.findViewById(ViewIds.text_input_label);
		
		InputMethodManager mgr =
			(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
		activity.keyDialog = null;
		if (finishOnDismiss)
		{
			// The global flag is cleared before the activity finishes.
			MSDictApp.keyNeeded = false;
			activity.finish();
		}
	}

	@Override
	public void onDismiss(int dialogId)
	{
		activity.keyDialog = null;
	}

}
