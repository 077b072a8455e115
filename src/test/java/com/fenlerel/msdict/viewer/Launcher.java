package com.fenlerel.msdict.viewer;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric, its host here, and prints what the screen shows. The
 * stand-in dictionary server serves the sample dictionaries meanwhile. An argument that starts
 * with "msdict:" is opened as a VIEW link; any other is a SEARCH query.
 * Run: mvn -q test-compile exec:java [-Dexec.args="msdict:?house"]
 */
public class Launcher
{
	public static void main(String[] args)
	{
		// The sandbox loads its own copy of this class, so the argument goes by a system property.
		if (args.length > 0)
			System.setProperty("launcher.argument", args[0]);
		Result result = new JUnitCore().run(Request.method(Screen.class, "show"));
		for (Failure failure : result.getFailures())
			System.err.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Screen
	{
		@Test
		public void show() throws Exception
		{
			String argument = System.getProperty("launcher.argument");
			TestSupport.startServer();
			Intent intent = new Intent(Intent.ACTION_MAIN);
			if (argument != null && argument.startsWith("msdict:"))
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(argument));
			else if (argument != null)
				intent = new Intent(Intent.ACTION_SEARCH).putExtra("query", argument);
			MainActivity activity = TestSupport.start(intent).get();
			// Past the search's debounce.
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			TestSupport.settle();
			System.out.println(TestSupport.screen(activity));
			TestSupport.stopServer();
		}
	}
}
