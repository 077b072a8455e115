package com.fenlerel.msdict.viewer;

import com.fenlerel.document.DocumentNode;
import com.fenlerel.msdict.viewer.core.ContentTask;

/**
 * Puts a looked-up word's article into the flashcard view once the dictionary has loaded it.
 */
class FlashcardLookupCallback extends ContentTask {

	final FlashcardActivity activity;

	FlashcardLookupCallback(FlashcardActivity activity, String word) {
		super(word);
		this.activity = activity;
	}

	@Override
	public void onLoaded(String headword, DocumentNode document, String uri) {
		this.activity.articleView.setDocument(document);
		// Links in the article are only interactive when the dictionary is not restricted.
		this.activity.articleView.setInteractive(!this.getDictionary().isRestricted());
		// The word text takes the loaded headword only when the deck has no selection.
		if (activity.deck.getSelection() == null) {
			this.activity.wordText.setText(headword);
		}
	}

}
