package com.fenlerel.msdict.viewer;

import com.fenlerel.content.Document;
import com.fenlerel.msdict.viewer.dictionary.DictionaryRequest;

/**
 * Puts a looked-up word's article into the flashcard view once the dictionary has loaded it.
 */
class FlashcardLookupCallback extends DictionaryRequest {

	final FlashcardActivity activity;

	FlashcardLookupCallback(FlashcardActivity activity, String word) {
		super(word);
		this.activity = activity;
	}

	@Override
	public void onArticleLoaded(String url, Document document, String uri) {
		this.activity.articleView.setDocument(document);
		// Links in the article are only interactive when the dictionary is not restricted.
		this.activity.articleView.setInteractive(!this.getDictionary().isRestricted());
		// The word text takes the loaded url only when the deck has no selection.
		if (activity.deck.getSelection() == null) {
			this.activity.wordText.setText(url);
		}
	}

}
