/*
 * Stand-in for the engine's network failure (outside code): the dictionary server could not be read.
 */
package com.fenlerel.msdict.engine.remote.errors;

import java.io.IOException;

public class NetworkException extends IOException
{
	public NetworkException(Throwable cause)
	{
		super(cause);
	}
}
