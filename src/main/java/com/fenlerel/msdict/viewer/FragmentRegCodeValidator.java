/*
 * Checks registration codes typed into dialogs for AboutDictionaryDialog. Validity comes only from
 * LicenseManager.isValidKey, whatever the dialog id. The error text is loaded through the
 * fragment's activity, so the fragment must be attached.
 */
package com.fenlerel.msdict.viewer;

import com.fenlerel.msdict.registration.LicenseManager;
import com.fenlerel.msdict.registration.TextInputValidator;

class FragmentRegCodeValidator implements TextInputValidator
{
	final AboutDictionaryDialog fragment;

	FragmentRegCodeValidator(AboutDictionaryDialog frag)
	{
		fragment = frag;
	}

	@Override
	public String getErrorMessage()
	{
		return fragment.getActivity().getString(StringIds.reg_code_not_valid);
	}

	@Override
	public boolean isValid(int dialogId, String userInput)
	{
		return LicenseManager.isValidKey(userInput);
	}
}
