/*
 * Marks the current flashcard in the deck as showing its front when the view is clicked.
 */
package com.fenlerel.msdict.viewer;

import android.view.View;

class FlashcardShowFrontListener implements View.OnClickListener {

	final FlashcardActivity activity;

	FlashcardShowFrontListener(FlashcardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.deck.getCurrentCard().setBackShown(false);
	}
}
