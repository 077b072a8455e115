/*
 * Checks registration codes for dialogs owned by MainActivity. It uses LicenseManager.isValidKey
 * whatever the dialog id, and the activity's string for the invalid-code message.
 */
package com.fenlerel.msdict.viewer;

import com.fenlerel.msdict.registration.LicenseManager;
import com.fenlerel.msdict.registration.TextInputValidator;

class MainRegCodeValidator implements TextInputValidator
{
	final MainActivity activity;
	
	MainRegCodeValidator(MainActivity act)
	{
		activity = act;
	}

	@Override
	public String getErrorMessage()
	{
		return activity.getString(StringIds.reg_code_not_valid);
	}

	@Override
	public boolean isValid(int dialogId, String userInput)
	{
		return LicenseManager.isValidKey(userInput);
	}
}
