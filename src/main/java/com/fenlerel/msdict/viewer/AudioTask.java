/*
 * Plays audio delivered to a ContentTask: a stream of media type 2 goes to
 * SpeexUtils.createAudioTrack, and any other type shows a toast saying the file format is
 * unsupported.
 */
package com.fenlerel.msdict.viewer;

import com.fenlerel.msdict.SpeexUtils;
import com.fenlerel.msdict.viewer.core.ContentTask;

import java.io.InputStream;

class AudioTask extends ContentTask
{
	final ArticleController owner;
	
	AudioTask(ArticleController owner, String articleUrl)
	{
		super(articleUrl);
		this.owner = owner;
	}

	@Override
	public void playAudio(String contentType, int mediaType, InputStream stream)
	{
		if (mediaType == 2)
		{
			 
			SpeexUtils.createAudioTrack(stream);
		} 
		else
		{
			String msg = getResources().getString(StringIds.msg_unsupported_file_format);
			Toaster.show(owner.view.getContext(), msg, null);
		}
	}
}
