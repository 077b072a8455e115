/*
 * Stand-in for the InMobi SDK (outside code, an ad service): request error codes.
 */
package com.inmobi.androidsdk;

public class IMAdRequest
{
	public enum ErrorCode
	{
		NO_FILL, NETWORK_ERROR
	}
}
