/*
 * Stand-in for the Google Mobile Ads SDK (outside code, an ad service): banner sizes.
 */
package com.google.android.gms.ads;

public class AdSize
{
	public static final AdSize SMART_BANNER = new AdSize();
}
