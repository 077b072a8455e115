/*
 * Stand-in for the registration library's key dialog (outside code): a plain text-input dialog
 * whose field has the id ViewIds.text_input_label. OK checks the text with the validator and
 * shows its error message on the field while the text is not valid.
 */
package com.fenlerel.msdict.registration;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

public class LicenseDialog
{
	static final int TEXT_INPUT_LABEL = 2131099772;

	final int id;
	final TextInputListener listener;
	final TextInputValidator validator;
	final AlertDialog dialog;
	final EditText field;

	public LicenseDialog(Activity activity, int id, TextInputListener listener, TextInputValidator validator)
	{
		this.id = id;
		this.listener = listener;
		this.validator = validator;
		field = new EditText(activity);
		field.setId(TEXT_INPUT_LABEL);
		field.setSingleLine();
		dialog = new AlertDialog.Builder(activity)
				.setTitle("Registration key")
				.setView(field)
				.setPositiveButton(android.R.string.ok, null)
				.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface d, int which)
					{
						LicenseDialog.this.listener.onCancel(LicenseDialog.this.id);
					}
				})
				.create();
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener()
		{
			@Override
			public void onCancel(DialogInterface d)
			{
				LicenseDialog.this.listener.onDismiss(LicenseDialog.this.id);
			}
		});
	}

	public void show()
	{
		dialog.show();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				String text = field.getText().toString();
				if (validator.isValid(id, text))
				{
					listener.onOk(id, text);
					dialog.dismiss();
				}
				else
					field.setError(validator.getErrorMessage());
			}
		});
	}

	public View findViewById(int viewId)
	{
		return dialog.findViewById(viewId);
	}
}
