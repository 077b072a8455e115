/*
 * Stand-in for the Speex decoder (outside code). The sample sounds are stored as 16-bit mono PCM
 * at 8 kHz, so the bytes go to an AudioTrack as they are.
 */
package com.fenlerel.msdict;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SpeexUtils
{
	public static AudioTrack createAudioTrack(InputStream stream)
	{
		try
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = stream.read(buf)) > 0)
				out.write(buf, 0, n);
			byte[] pcm = out.toByteArray();
			AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_OUT_MONO,
					AudioFormat.ENCODING_PCM_16BIT, Math.max(pcm.length, 2), AudioTrack.MODE_STATIC);
			track.write(pcm, 0, pcm.length);
			track.play();
			return track;
		}
		catch (IOException e)
		{
			return null;
		}
	}
}
