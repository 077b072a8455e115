/*
 * Marks the current flashcard in the deck as showing its back when the view is clicked.
 */
package com.fenlerel.msdict.viewer;

import android.view.View;

class FlashcardShowBackListener implements View.OnClickListener {

	final FlashcardActivity activity;

	FlashcardShowBackListener(FlashcardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.deck.getCurrentCard().setBackShown(true);
	}
}
