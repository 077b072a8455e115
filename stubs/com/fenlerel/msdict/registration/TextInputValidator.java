/*
 * Stand-in for the registration library (outside code): checks the text typed into a LicenseDialog.
 */
package com.fenlerel.msdict.registration;

public interface TextInputValidator
{
	boolean isValid(int dialogId, String userInput);

	String getErrorMessage();
}
