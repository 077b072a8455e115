package com.fenlerel.msdict.viewer.settings;

/**
 * The product codes that the configuration's display options put in place of the default pair.
 */
public class DisplayOptions
{
	final int primary;
	final int secondary;

	DisplayOptions(int primary, int secondary)
	{
		this.primary = primary;
		this.secondary = secondary;
	}

	public int getPrimary()
	{
		return primary;
	}

	public int getSecondary()
	{
		return secondary;
	}
}
