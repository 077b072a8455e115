/*
 * Handles the result of AboutDictionaryDialog's text input dialog. Dismiss and OK both hide the
 * soft keyboard and clear the fragment's inputDialog reference, and OK then passes the entered
 * text to a KeyActivator. Cancel only clears the reference.
 */
package com.fenlerel.msdict.viewer;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fenlerel.msdict.registration.KeyActivator;
import com.fenlerel.msdict.registration.TextInputListener;

class InputDismissListener implements TextInputListener {

	final AboutDictionaryDialog fragment;

	InputDismissListener(AboutDictionaryDialog fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss(int id) {
		// The edit text is looked up before inputDialog is cleared, because its window token is
		// needed to hide the keyboard.
		View editText = fragment.inputDialog.findViewById(ViewIds.text_input_label);
		InputMethodManager imm = (InputMethodManager) this.fragment.getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow (editText.getWindowToken(), 0);
		this.fragment.inputDialog = null;
	}

	@Override
	public void onOk(int id, String text) {
		View editText = fragment.inputDialog.findViewById(ViewIds.text_input_label);
		InputMethodManager imm = (InputMethodManager) this.fragment.getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow (editText.getWindowToken(), 0);
		this.fragment.inputDialog = null;

		// Activation starts only after the keyboard is hidden and the dialog reference is cleared.
		KeyActivator t = new KeyActivator(this.fragment);
		t.activate(text);
	}

	@Override
	public void onCancel(int id) {
		this.fragment.inputDialog = null;
	}

}
