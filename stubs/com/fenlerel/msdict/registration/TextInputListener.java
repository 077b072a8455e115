/*
 * Stand-in for the registration library (outside code): the outcomes of a LicenseDialog. Exactly
 * one is told: OK with a valid key, the Cancel button, or a dismissal by Back.
 */
package com.fenlerel.msdict.registration;

public interface TextInputListener
{
	void onOk(int dialogId, String text);

	void onCancel(int dialogId);

	void onDismiss(int dialogId);
}
