/*
 * Loads config.properties once into a process-wide singleton and makes one DictionaryInfo per id
 * in its dictionaries list. ContentTasks run one at a time on a single daemon thread, in the order
 * added. For each task, execute picks a dictionary from the link's host, and open reads it from
 * its local .dict file or fetches it from serverUrl. The link is then answered as a contents
 * level, a raw resource or audio, an article, or not found. Answers go through post to the main
 * looper and are dropped once the task is cancelled, so remove(task) silences anything still
 * pending.
 */
package com.fenlerel.msdict.viewer.settings;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.fenlerel.document.DocumentNode;
import com.fenlerel.msdict.engine.Dictionary;
import com.fenlerel.msdict.engine.remote.errors.NetworkException;
import com.fenlerel.msdict.engine.remote.links.Link;
import com.fenlerel.msdict.engine.remote.links.LinkBuilder;
import com.fenlerel.msdict.engine.remote.links.LinkCodec;
import com.fenlerel.msdict.engine.remote.links.LinkInfo;
import com.fenlerel.msdict.viewer.DictionaryInfo;
import com.fenlerel.msdict.viewer.NavigationHost;
import com.fenlerel.msdict.viewer.core.ContentTask;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The configuration from assets/config.properties and the dictionaries it lists. Runs the
 * ContentTasks: each opens its dictionary, read from the app's storage once downloaded and from
 * the dictionary server until then, and answers the task's link.
 */
public class AppSettings
{
	/**
	 * Created by the first getInstance call and returned by every later one.
	 */
	static AppSettings instance;

	final Context context;
	final Properties config = new Properties();
	final DictionaryInfo[] dictionaries;
	final List<NavigationHost> listeners = new ArrayList<NavigationHost>();
	/**
	 * Bound to the main looper, so every task callback except onOpened runs on the UI thread
	 * whatever thread queued it.
	 */
	final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * One thread runs tasks strictly in submission order; as a daemon it does not keep the
	 * process's JVM alive.
	 */
	final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory()
	{
		@Override
		public Thread newThread(Runnable r)
		{
			Thread thread = new Thread(r, "dictionary-tasks");
			thread.setDaemon(true);
			return thread;
		}
	});
	/**
	 * Written on the worker thread and read from the UI thread, hence volatile.
	 */
	volatile boolean configured = false;

	AppSettings(Context context)
	{
		// The application context is kept, so the singleton holds no activity.
		this.context = context.getApplicationContext();
		try
		{
			InputStream in = this.context.getAssets().open("config.properties");
			config.load(in);
			in.close();
		}
		catch (IOException e)
		{
			throw new IllegalStateException("config.properties is missing", e);
		}
		// For example, "en, fr" gives the ids en and fr after trimming, read from keys such as
		// dictionary.fr.title. The dictionaries key is required: get returns null when it is
		// absent, and split then fails.
		String[] ids = get("dictionaries").split(",");
		dictionaries = new DictionaryInfo[ids.length];
		for (int i = 0; i < ids.length; i++)
		{
			String id = ids[i].trim();
			String prefix = "dictionary." + id + ".";
			dictionaries[i] = new DictionaryInfo(id, get(prefix + "name"), get(prefix + "title"),
					get(prefix + "language"), get(prefix + "database"));
		}
	}

	public static AppSettings getInstance(Context context)
	{
		if (instance == null)
			instance = new AppSettings(context);
		return instance;
	}

	/** A config value, or null when it is absent or empty. */
	String get(String key)
	{
		String value = config.getProperty(key);
		// A blank value counts as absent, and values are returned trimmed.
		return value == null || value.trim().length() == 0 ? null : value.trim();
	}

	int getInt(String key)
	{
		// An absent key reaches Integer.parseInt as null and throws NumberFormatException.
		return Integer.parseInt(get(key));
	}

	public boolean isConfigured()
	{
		return configured;
	}

	/** Opens every dictionary off the UI thread, then tells the callback on it. */
	public void loadConfig(final ContentTask callback)
	{
		executor.execute(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					// The first dictionary that fails to open stops the loop: configured stays
					// false and the callback gets onError instead of onReload.
					for (int i = 0; i < dictionaries.length; i++)
						open(dictionaries[i]);
					// Set before the post, so isConfigured is already true inside onReload.
					configured = true;
					post(callback, new Runnable()
					{
						@Override
						public void run()
						{
							callback.onReload();
						}
					});
				}
				catch (final IOException e)
				{
					postError(callback, e);
				}
			}
		});
	}

	public boolean hasWordList()
	{
		// Only a value of true, in any case, enables this; an absent key is false.
		return Boolean.parseBoolean(get("wordList"));
	}

	public boolean hasToc()
	{
		return Boolean.parseBoolean(get("toc"));
	}

	public void addListener(NavigationHost listener)
	{
		listeners.add(listener);
	}

	/** Tells the listeners that the stored dictionaries changed. */
	public void notifyStoreChanged()
	{
		for (int i = 0; i < listeners.size(); i++)
			listeners.get(i).onStoreRefresh();
	}

	public DictionaryInfo[] getDictionaries()
	{
		return dictionaries;
	}

	/** The dictionary with this link path, or else with this id or name. */
	public DictionaryInfo findDictionary(String path, String name)
	{
		for (int i = 0; i < dictionaries.length; i++)
		{
			DictionaryInfo info = dictionaries[i];
			// The first dictionary matching either the path or the id or name wins, compared
			// without case.
			if ((path != null && path.equalsIgnoreCase(info.getPath())) ||
					(name != null && (name.equalsIgnoreCase(info.getId()) || name.equalsIgnoreCase(info.getName()))))
				return info;
		}
		return null;
	}

	public String lookupName(String id)
	{
		DictionaryInfo info = id == null ? null : findDictionary(null, id);
		return info == null ? null : info.getName();
	}

	public String getDictionaryName()
	{
		// dictionaries[0] is the default dictionary here and in execute.
		return dictionaries[0].getName();
	}

	public String getDictionaryTitle()
	{
		return dictionaries[0].getTitle();
	}

	public int getCodeA()
	{
		return getInt("codeA");
	}

	public int getCodeB()
	{
		return getInt("codeB");
	}

	public int getDefaultCodeA()
	{
		return getInt("defaultCodeA");
	}

	/** The display-option overrides of the codes, or null when the config gives none. */
	public DisplayOptions getDisplayOptions()
	{
		// Both keys are needed; with either missing the codes are used without overrides.
		if (get("displayPrimary") == null || get("displaySecondary") == null)
			return null;
		return new DisplayOptions(getInt("displayPrimary"), getInt("displaySecondary"));
	}

	public String getLicenseKey()
	{
		return get("licenseKey");
	}

	public String getProductId()
	{
		return get("productId");
	}

	public String getBannerAdId()
	{
		return get("bannerAdId");
	}

	public String getInterstitialAdId()
	{
		return get("interstitialAdId");
	}

	public boolean useInMobi()
	{
		return Boolean.parseBoolean(get("useInMobi"));
	}

	public String getRandomExcluded()
	{
		return get("randomExcluded");
	}

	public boolean isCompact()
	{
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("compact_view", false);
	}

	/** 0 when the app's storage can take a database, 1 when there is none. */
	public int getStorageState()
	{
		File dir = context.getFilesDir();
		// Returns 0 only when the files directory exists and is writable.
		return dir != null && dir.canWrite() ? 0 : 1;
	}

	public File getDatabaseFile(String id)
	{
		// A downloaded database is the file id + ".dict" in the app's files directory;
		// isDownloaded only checks that it exists.
		return new File(context.getFilesDir(), id + ".dict");
	}

	public boolean isDownloaded(String id)
	{
		return getDatabaseFile(id).exists();
	}

	public URL getDatabaseUrl(DictionaryInfo info) throws IOException
	{
		// The database name is resolved relative to serverUrl, so whether serverUrl ends in a
		// slash decides whether its last segment is kept.
		return new URL(new URL(get("serverUrl")), info.getDatabase());
	}

	/** Reads a database from the server; any failure there is a NetworkException. */
	public InputStream fetch(DictionaryInfo info) throws NetworkException
	{
		try
		{
			URLConnection connection = getDatabaseUrl(info).openConnection();
			// Connecting may take at most 5 s, and each read may wait at most 10 s, before an
			// IOException becomes a NetworkException.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(10000);
			return connection.getInputStream();
		}
		catch (IOException e)
		{
			throw new NetworkException(e);
		}
	}

	Dictionary open(DictionaryInfo info) throws IOException
	{
		File file = getDatabaseFile(info.getId());
		// A local file always takes precedence over the server copy.
		InputStream in = file.exists() ? new FileInputStream(file) : fetch(info);
		try
		{
			// The whole dictionary is read here, and the stream is closed in finally even when
			// reading fails. Every task opens its dictionary again this way.
			Dictionary dictionary = Dictionary.read(in);
			info.setOpened(dictionary);
			return dictionary;
		}
		finally
		{
			in.close();
		}
	}

	public void add(final ContentTask task)
	{
		executor.execute(new Runnable()
		{
			@Override
			public void run()
			{
				// A task cancelled before its turn is skipped, with no callbacks at all.
				if (task.isCancelled())
					return;
				try
				{
					execute(task);
				}
				catch (Exception e)
				{
					postError(task, e);
				}
			}
		});
	}

	public void remove(ContentTask task)
	{
		// Null is ignored. Cancelling only sets a flag: a task already running still finishes its
		// work, but its posted callbacks are dropped.
		if (task != null)
			task.cancel();
	}

	void post(final ContentTask task, final Runnable callback)
	{
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				// The check runs on the UI thread at delivery time, so a cancel made after posting
				// still suppresses the callback.
				if (!task.isCancelled())
					callback.run();
			}
		});
	}

	void postError(final ContentTask task, final Exception e)
	{
		post(task, new Runnable()
		{
			@Override
			public void run()
			{
				task.onError(e);
			}
		});
	}

	String strip(String url)
	{
		Link link = Link.parse(url);
		return link.getScheme() != null && link.getScheme().equalsIgnoreCase("msdict") ? url.substring(7) : url;
	}

	void execute(final ContentTask task) throws IOException
	{
		String requested = task.getRequestedPath();
		// A link without a host goes to the first dictionary; an unknown host fails with
		// FileNotFoundException, reported through onError.
		final DictionaryInfo info = requested == null ? dictionaries[0] : findDictionary(requested, null);
		if (info == null)
			throw new FileNotFoundException(task.getUrl());
		final Dictionary dictionary = open(info);
		task.open(context, info);
		// onOpened runs here on the worker thread, before any content is loaded.
		task.onOpened();
		// A task without a link only opens the dictionary.
		if (task.getUrl() == null)
			return;
		Link link = Link.parse(strip(task.getUrl()));
		LinkInfo query = LinkInfo.parse(link.getQuery());
		LinkInfo path = LinkInfo.parse(link.getPath());
		// Type 1 in either the path or the query means a contents level; a negative index is
		// clamped to 0, the top level.
		if (path.getType() == 1 || query.getType() == 1)
		{
			int index = path.getType() == 1 ? path.getIndex() : query.getIndex();
			postContents(task, info, dictionary.getContents(Math.max(index, 0)));
			return;
		}
		// A word in the query takes precedence over one in the path.
		final String word = query.getWord() != null ? query.getWord() : path.getWord();
		final byte[] data = word == null ? null : dictionary.getResource(word);
		final String contentType = word == null ? null : dictionary.getResourceType(word);
		// Types 3 and 4 ask for a raw resource. A missing one gets setWord then onContent(null);
		// audio content types go to playAudio with media type 2. Anything else is decoded as text
		// with the platform default charset.
		if (query.getType() == 3 || query.getType() == 4)
		{
			post(task, new Runnable()
			{
				@Override
				public void run()
				{
					if (data == null)
					{
						task.setWord(word);
						task.onContent(null);
					}
					else if (contentType.startsWith("audio/"))
						task.playAudio(contentType, 2, new ByteArrayInputStream(data));
					else
						task.onContent(new String(data));
				}
			});
			return;
		}
		// Without an index in the query, the word is looked up. An index that ends up negative or
		// past the last entry skips to the resource and not-found cases.
		int index = query.getIndex();
		if (index < 0 && word != null)
			index = dictionary.find(word);
		if (index >= 0 && index < dictionary.getEntryCount())
		{
			final String headword = dictionary.getHeadword(index);
			final DocumentNode doc = dictionary.getArticle(index);
			LinkBuilder builder = new LinkBuilder();
			builder.setType((byte) 2);
			builder.setIndex(index);
			builder.setId(info.getId());
			// The returned link names the entry by both encoded headword and type-2 index with the
			// dictionary id, so reopening it goes straight to the index.
			final String uri = info.getPath() + "/" + LinkCodec.encode(headword) + "?" + builder;
			post(task, new Runnable()
			{
				@Override
				public void run()
				{
					task.onLoaded(headword, doc, uri);
				}
			});
		}
		else if (data != null)
		{
			// No entry matched, but the word names a stored resource, such as an image requested
			// by ImageLoadTask.
			post(task, new Runnable()
			{
				@Override
				public void run()
				{
					task.onResource(contentType, new ByteArrayInputStream(data));
				}
			});
		}
		else if (word != null || link.getQuery() != null)
		{
			// Something was asked for but nothing was found; a link with neither a word nor a
			// query gets no callback at all.
			post(task, new Runnable()
			{
				@Override
				public void run()
				{
					task.setWord(word);
					task.onContent(null);
				}
			});
		}
	}

	/** A contents level as a document of links, one a child: levels with children, then entries. */
	void postContents(final ContentTask task, DictionaryInfo info, final Dictionary.Contents level)
	{
		// The exception travels up to add, which reports it through onError.
		if (level == null)
			throw new IllegalArgumentException("no such contents level");
		final DocumentNode doc = DocumentNode.create(DocumentNode.DOCUMENT);
		for (int i = 0; i < level.children.size(); i++)
		{
			Dictionary.Contents child = level.children.get(i);
			String target;
			// A child without children links to the entry of the same title; a child with children
			// links to its own level.
			if (child.children.isEmpty())
				target = info.getPath() + "/" + LinkCodec.encode(child.title);
			else
				target = contentsLink(info, child.index);
			DocumentNode node = doc.addChild(DocumentNode.LINK);
			node.setProperty(DocumentNode.TARGET, target);
			node.addText(child.title);
		}
		// The level's own link, so reopening it returns this same level.
		final String uri = contentsLink(info, level.index);
		post(task, new Runnable()
		{
			@Override
			public void run()
			{
				task.onLoaded(level.title, doc, uri);
			}
		});
	}

	/** A contents link carries its type in its path: //en/t=1&s=0&idx=3. */
	public static String contentsLink(DictionaryInfo info, int index)
	{
		LinkBuilder builder = new LinkBuilder();
		builder.setType((byte) 1);
		builder.setSubtype(0);
		builder.setIndex(index);
		// With the type in the path, execute takes its path-type branch for these links, and
		// TocFragment.isLevel recognises them by type 1 and subtype 0.
		return info.getPath() + "/" + builder;
	}
}
