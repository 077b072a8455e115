/*
 * Loads one article URL for an ArticleController and reports the outcome back into it. A missing
 * article produces a grey message page that names the looked-up word if one was set, success
 * records the headword, extends history and scrolls to a fragment anchor, and a network error
 * produces a message with a retry link. Every page is shown through the owner's showDocument.
 */
package com.fenlerel.msdict.viewer;

import android.graphics.Color;

import com.fenlerel.document.DocumentNode;
import com.fenlerel.document.TextAttributes;
import com.fenlerel.msdict.engine.remote.errors.NetworkException;
import com.fenlerel.msdict.engine.remote.links.Link;
import com.fenlerel.msdict.engine.remote.links.LinkCodec;
import com.fenlerel.msdict.viewer.core.ContentTask;

import java.io.UnsupportedEncodingException;

class ArticleLoadTask extends ContentTask
{
	final ArticleController owner;
	
	/**
	 * Set through setWord; when null, the generic not-found text is used instead of the
	 * word-specific one.
	 */
	String word;
	
	public ArticleLoadTask(ArticleController owner, String articleUrl)
	{
		super(articleUrl);
		this.owner = owner;
	}

	@Override
	public void onContent(String content)
	{
		// The content string is not used; this path always builds a not-found page.
		if (owner.view != null)
		{
			DocumentNode doc = createDocument();
			String template = null;
			if (word == null)
			{
				// Show error: data not found
				template = owner.view.getResources().getString(StringIds.document_not_found);
			} 
			else
			{
				template = owner.view.getResources().getString(StringIds.word_not_found);
			}
			DocumentNode p = doc.addChild(DocumentNode.PARAGRAPH);
			// Splits the template at the first "%s": "No entry for %s." gives "No entry for ", a
			// styled span holding the word, then ".".
			int index = template.indexOf("%s");
			if (index >= 0)
			{
				p.addText(template.substring(0, index));
				
				DocumentNode p2 = doc.addChild(DocumentNode.SPAN);
				TextAttributes attrs = new TextAttributes();
				attrs.color = 0;
				attrs.fontStyle = 2;
				attrs.flags = 64 | 512;
				p2.setAttributes(attrs);
				DocumentNode p3 = p2.addChild(DocumentNode.PARAGRAPH);
				p3.addText(word);
				p = doc.addChild(DocumentNode.PARAGRAPH);
				p.addText(template.substring(index + 2));							
			} 
			else
			{
				p.addText(template);
			}
			owner.showDocument(doc);
		}
	}

	@Override
	public void onLoaded(String headword, DocumentNode doc, String uri)
	{
		// Only a non-empty headword is recorded in the history store and becomes
		// owner.currentHeadword.
		if (headword != null  && headword.length() > 0)
		{			
			HistoryStore store= HistoryStore.getInstance(owner.view.getContext());
			store.add(uri, headword);
			store.save(owner.view.getContext());
			owner.currentHeadword = headword;
		}
		
		// A URI equal to the current entry is a restore or back navigation, so the saved offset is
		// reapplied; any other URI is a new visit.
		if (uri.equals(owner.currentArticleUrl()))
		{
			owner.showDocument(doc);
			int offset = owner.history.currentOffset();
			if (offset > 0)
				owner.view.scrollToOffset(offset);
		} 
		else
		{
			owner.atStart = false;
			owner.history.add(uri);
			owner.showDocument(doc);
			
			String ref = Link.parse(uri).getFragment();
			// The fragment is tried raw, then decoded; an offset of 0 causes no scroll, since the
			// view is already there.
			if (ref != null)
			{
				int offset = owner.view.getDocView().findAnchor(ref);
				if (offset < 0)
				{
					// decode ref 
					try
					{
						String encodedRef = LinkCodec.decode(ref);
						offset = owner.view.getDocView().findAnchor(encodedRef);
					}
					catch (UnsupportedEncodingException e)
					{
						e.printStackTrace();
					}
				}
				if (offset > 0) {
					System.out.println("Moving to fragment offset: " + offset);
					owner.view.scrollToOffset(offset);
				}
			}
		}
	}

	@Override
	public void onError(Throwable t)
	{
		// Only network errors get the retry page; every other error shows a null document, and
		// super.onError runs in both cases.
		if (owner.view != null && 
				NetworkException.class.isInstance(t))
		{
			DocumentNode doc = createDocument();
			DocumentNode p = doc.addChild(DocumentNode.PARAGRAPH);
			p.addText(owner.view.getResources().getString(StringIds.description_networdk_error));
			
			p = doc.addChild(DocumentNode.BLOCK);
			p = p.addChild(DocumentNode.LINK);
			
			TextAttributes attrs = new TextAttributes();
			attrs.decoration = 1;
			attrs.color = Color.BLUE;
			attrs.flags = 8192 | 512;
			p.setAttributes(attrs);
			// The retry link points back at the article that failed to load.
			p.setProperty(DocumentNode.TARGET, getUrl());
			p = p.addChild(DocumentNode.PARAGRAPH);
			p.addText(owner.view.getResources().getString(StringIds.link_try_again));
			owner.showDocument(doc);
		}
		else
			owner.showDocument(null);
		
		super.onError(t);
	}

	/**
	 * Base document for the message pages: grey text and a margin of 12 on every side.
	 */
	DocumentNode createDocument()
	{
		TextAttributes attrs = new TextAttributes();

		attrs.topMargin = 12;
		attrs.leftMargin = 12;
		attrs.rightMargin = 12;
		attrs.bottomMargin = 12;
		attrs.color = 0x808080; 
		attrs.flags = 2 | 512;
		
		DocumentNode doc = DocumentNode.create(DocumentNode.DOCUMENT);
		doc.setAttributes(attrs);
		return doc;
	}
	
	@Override
	public void setWord(String word)
	{
		this.word = word;
	}

}
