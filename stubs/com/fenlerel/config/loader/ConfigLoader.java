/*
 * Stand-in for the remote configuration loader (outside code). Nothing remote is loaded; the
 * callback runs once, off the UI thread.
 */
package com.fenlerel.config.loader;

public class ConfigLoader
{
	public ConfigLoader(Runnable callback)
	{
		Thread thread = new Thread(callback, "config-loader");
		thread.setDaemon(true);
		thread.start();
	}
}
