/*
 * Keeps one daemon thread that takes each finished PreviewResult from the queue and posts it, as a
 * Runnable, to the main thread. Each start command launches one PreviewTask: the word-of-the-day
 * action picks task 1, and any other or missing intent picks task 0. showPreview puts a preview's
 * word, text and link into fresh views for every placed widget.
 */
package com.fenlerel.msdict.viewer;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.RemoteViews;

import com.fenlerel.msdict.viewer.settings.AppSettings;

import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Fills the home-screen widget: runs a PreviewTask for a random word (task 0) or the word of the
 * day (task 1), takes the PreviewResults from its queue and shows them in the widget.
 */
public class ArticlePreviewService extends Service
{
	static final String ACTION_RANDOM = "com.fenlerel.msdict.viewer.RANDOM_WORD";
	static final String ACTION_WORD_OF_DAY = "com.fenlerel.msdict.viewer.WORD_OF_DAY";

	final BlockingQueue<PreviewResult> queue = new LinkedBlockingQueue<PreviewResult>();
	final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Created on the first start command and reused by later ones; onDestroy interrupts it, which
	 * ends its take() loop.
	 */
	Thread consumer;

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		if (consumer == null)
		{
			consumer = new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						while (true)
							handler.post(queue.take());
					}
					catch (InterruptedException e)
					{
					}
				}
			}, "widget-previews");
			// As a daemon thread it does not keep the process from exiting.
			consumer.setDaemon(true);
			consumer.start();
		}
		startTask(intent != null && ACTION_WORD_OF_DAY.equals(intent.getAction()) ? 1 : 0);
		// The system does not restart the service after killing it; the widget buttons start it
		// again.
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy()
	{
		if (consumer != null)
			consumer.interrupt();
		super.onDestroy();
	}

	void startTask(int indexOfTask)
	{
		DictionaryInfo[] dictionaries = AppSettings.getInstance(this).getDictionaries();
		// Seeding from the day seed makes task 1 draw the same sequence for the same seed, so runs
		// with that seed make the same picks; task 0 draws anew each time.
		Random random = indexOfTask == 1 ? new Random(RandomEntryCallback.getDaySeed()) : new Random();
		AppSettings.getInstance(this).add(new PreviewTask(this, indexOfTask, dictionaries, random));
	}

	/** The preview did not fit its request: another one is tried. */
	void handleNoPreviewAvailable(int indexOfTask)
	{
		startTask(indexOfTask);
	}

	void showPreview(String[] preview)
	{
		// createViews wires the random and word-of-the-day buttons again, because this update
		// replaces each widget's whole view set.
		RemoteViews views = ArticleWidgetProvider.createViews(this);
		views.setTextViewText(R.id.widget_word, preview[0]);
		views.setTextViewText(R.id.widget_text, preview[1]);
		// preview[2] is appended to "msdict:" to form the link that a tap opens in MainActivity.
		Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("msdict:" + preview[2]), this, MainActivity.class);
		views.setOnClickPendingIntent(R.id.widget_preview,
				PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		AppWidgetManager manager = AppWidgetManager.getInstance(this);
		manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(this, ArticleWidgetProvider.class)), views);
	}
}
