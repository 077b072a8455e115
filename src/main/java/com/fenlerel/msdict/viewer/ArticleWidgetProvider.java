package com.fenlerel.msdict.viewer;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

/**
 * The home-screen widget: a word with the first lines of its article, and buttons for a random
 * word and the word of the day. A newly placed widget starts with a random word.
 */
public class ArticleWidgetProvider extends AppWidgetProvider
{
	@Override
	public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds)
	{
		manager.updateAppWidget(appWidgetIds, createViews(context));
		context.startService(new Intent(ArticlePreviewService.ACTION_RANDOM, null, context, ArticlePreviewService.class));
	}

	static RemoteViews createViews(Context context)
	{
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget);
		views.setOnClickPendingIntent(R.id.widget_random, serviceIntent(context, ArticlePreviewService.ACTION_RANDOM));
		views.setOnClickPendingIntent(R.id.widget_word_of_day, serviceIntent(context, ArticlePreviewService.ACTION_WORD_OF_DAY));
		return views;
	}

	static PendingIntent serviceIntent(Context context, String action)
	{
		Intent intent = new Intent(action, null, context, ArticlePreviewService.class);
		return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}
}
