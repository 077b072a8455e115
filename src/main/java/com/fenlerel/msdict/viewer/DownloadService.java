/*
 * On the first RESUME start, a worker thread fetches each dictionary in order through
 * AppSettings.fetch, copies it to a .part file and renames that over the database file. The result
 * is posted back to the main thread, which clears the running flag, posts a notification, tells
 * AppSettings the store changed and stops the service. The static running flag keeps a second
 * start from beginning another download meanwhile.
 */
package com.fenlerel.msdict.viewer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.fenlerel.msdict.viewer.settings.AppSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads every dictionary's database from the dictionary server into the app's storage, off
 * the UI thread, started with the action com.fenlerel.msdict.RESUME. A notification tells how it
 * ended, and AppSettings' listeners are told of the new store.
 */
public class DownloadService extends Service
{
	static volatile boolean running = false;

	static boolean isRunning()
	{
		return running;
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// Starts that come while a download runs, without an intent, or with another action are
		// ignored.
		if (running || intent == null || !"com.fenlerel.msdict.RESUME".equals(intent.getAction()))
			return START_NOT_STICKY;
		running = true;
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				final boolean done = download();
				new Handler(Looper.getMainLooper()).post(new Runnable()
				{
					@Override
					public void run()
					{
						// Cleared before the store-changed call, so anything that checks isRunning
						// during that call sees the download as over.
						running = false;
						notifyResult(done);
						AppSettings.getInstance(DownloadService.this).notifyStoreChanged();
						stopSelf();
					}
				});
			}
		}, "dictionary-download").start();
		return START_NOT_STICKY;
	}

	/** Each database goes to a temporary file first, so a broken download leaves nothing behind. */
	boolean download()
	{
		AppSettings settings = AppSettings.getInstance(this);
		DictionaryInfo[] dictionaries = settings.getDictionaries();
		try
		{
			// The first IOException stops the loop: later dictionaries are skipped, earlier ones
			// stay stored, and the result is false.
			for (int i = 0; i < dictionaries.length; i++)
			{
				File target = settings.getDatabaseFile(dictionaries[i].getId());
				File part = new File(target.getPath() + ".part");
				InputStream in = settings.fetch(dictionaries[i]);
				OutputStream out = new FileOutputStream(part);
				try
				{
					byte[] buf = new byte[8192];
					int n;
					// read returns -1 at the end of the stream, which ends the copy.
					while ((n = in.read(buf)) > 0)
						out.write(buf, 0, n);
				}
				finally
				{
					in.close();
					out.close();
				}
				// A failed rename counts as a failed download.
				if (!part.renameTo(target))
					throw new IOException("cannot store " + target);
			}
			return true;
		}
		catch (IOException e)
		{
			return false;
		}
	}

	void notifyResult(boolean done)
	{
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			// Needed from Android O on; creating a channel again with an existing id does not
			// duplicate it.
			manager.createNotificationChannel(new NotificationChannel("download", getString(R.string.menu_download),
					NotificationManager.IMPORTANCE_LOW));
			builder = new Notification.Builder(this, "download");
		}
		else
			builder = new Notification.Builder(this);
		builder.setSmallIcon(R.drawable.icon)
				.setContentTitle(getString(R.string.app_name))
				.setContentText(getString(done ? R.string.download_done : R.string.download_failed));
		// The fixed id 1 makes each result replace the previous notification.
		manager.notify(1, builder.build());
	}
}
