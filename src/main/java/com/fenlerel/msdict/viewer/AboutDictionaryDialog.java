/*
 * Builds the dialog's view from the first dictionary's about text, the app's version and the
 * license state, and keeps that state line current. showState reads the trial and registration
 * status, and onLicenseChecked, the LicenseObserver callback, runs it again after a key is
 * checked. create puts the title and the nag flag in the fragment arguments that onCreateDialog
 * reads, so both survive the fragment being recreated.
 */
package com.fenlerel.msdict.viewer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenlerel.msdict.engine.ArticleParser;
import com.fenlerel.msdict.registration.LicenseDialog;
import com.fenlerel.msdict.registration.LicenseObserver;
import com.fenlerel.msdict.viewer.settings.AppSettings;
import com.fenlerel.msdict.viewer.settings.TrialManager;
import com.fenlerel.msdict.viewer.views.ArticleView;

/**
 * About the dictionary: its about text with the logo pictures, the version and the trial or
 * registered state, and Register for a key. The nag form is the same dialog, shown by the trial
 * check.
 */
public class AboutDictionaryDialog extends DialogFragment implements LicenseObserver
{
	LicenseDialog inputDialog;
	TextView stateText;

	/**
	 * Use this rather than the constructor, so the arguments onCreateDialog reads are always set.
	 */
	public static AboutDictionaryDialog create(String title, boolean nag)
	{
		AboutDictionaryDialog dialog = new AboutDictionaryDialog();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putBoolean("nag", nag);
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		View view = View.inflate(getActivity(), R.layout.about_dict, null);
		AppSettings settings = AppSettings.getInstance(getActivity());
		ArticleView about = (ArticleView) view.findViewById(R.id.about_text);
		// One provider serves as both the image loader and the image drawer of the about view's
		// pictures.
		AboutImageProvider images = new AboutImageProvider(getActivity(), getActivity().getWindowManager().getDefaultDisplay());
		about.setImageLoader(images);
		about.setImageDrawer(images);
		String text = settings.getDictionaries()[0].getAbout();
		// With no about text, the view is left without a document.
		if (text != null)
			about.setDocument(ArticleParser.parse(text));
		String version = "";
		try
		{
			// If the package lookup fails, the version stays the empty string and the label still
			// shows.
			version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
		}
		catch (Exception e)
		{
		}
		((TextView) view.findViewById(R.id.about_version)).setText(getString(R.string.about_version, version));
		stateText = (TextView) view.findViewById(R.id.about_state);
		showState();
		Button register = (Button) view.findViewById(R.id.register_button);
		register.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// A new LicenseDialog is made on each tap, and the field keeps the latest one;
				// both helpers are given this fragment.
				inputDialog = new LicenseDialog(getActivity(), 0, new InputDismissListener(AboutDictionaryDialog.this),
						new FragmentRegCodeValidator(AboutDictionaryDialog.this));
				inputDialog.show();
			}
		});
		// The nag form has to be closed with its button.
		setCancelable(!getArguments().getBoolean("nag"));
		return new AlertDialog.Builder(getActivity())
				.setTitle(getArguments().getString("title"))
				.setView(view)
				.setPositiveButton(R.string.btn_close, null)
				.create();
	}

	/**
	 * Registration wins over the trial count: valid codes show registered even with days left.
	 * Otherwise a positive day count is shown, and zero or fewer means expired.
	 */
	void showState()
	{
		AppSettings settings = AppSettings.getInstance(getActivity());
		TrialManager trial = TrialManager.getInstance(getActivity());
		if (trial.isValid(settings.getCodeA(), settings.getCodeB()))
			stateText.setText(R.string.about_registered);
		else if (trial.getRemainingDays() > 0)
			stateText.setText(getString(R.string.about_trial, trial.getRemainingDays()));
		else
			stateText.setText(R.string.about_trial_expired);
	}

	@Override
	public void onLicenseChecked(boolean valid)
	{
		// The check can finish after the dialog has gone; without an activity there is nothing to
		// toast with or read settings from.
		if (getActivity() == null)
			return;
		if (!valid)
			Toaster.show(getActivity(), getString(R.string.reg_code_not_valid), null);
		showState();
	}
}
