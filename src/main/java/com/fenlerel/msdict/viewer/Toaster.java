package com.fenlerel.msdict.viewer;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages; a detail, when given, follows the message on a line of its own.
 */
class Toaster
{
	static void show(Context context, String message, String detail)
	{
		Toast.makeText(context, detail == null ? message : message + "\n" + detail, Toast.LENGTH_SHORT).show();
	}
}
