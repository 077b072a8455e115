/*
 * Drives a two-half card flip in FlashcardActivity. A forward listener ends the first half by
 * swapping which of articleView and wordText is visible. It then starts the second half with a
 * non-forward listener, which only clears the flag. The animating flag is set when each half
 * starts and cleared when each half ends.
 */
package com.fenlerel.msdict.viewer;

import android.view.View;
import android.view.animation.Animation;

class FlipAnimationListener implements Animation.AnimationListener {

	final FlashcardActivity activity;
	private boolean forward;

	FlipAnimationListener(FlashcardActivity activity, boolean forward) {
		this.activity = activity;
		this.forward = forward;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		this.activity.animating = false;
		if (forward) {
			// Swap the visible side and rotate it back into view.
			if (this.activity.articleView.getVisibility() == View.GONE) {
				this.activity.wordText.setVisibility(View.GONE);
				this.activity.articleView.setVisibility(View.VISIBLE);
				activity.startFlip(-90f, 0f,
						new FlipAnimationListener(activity, false));
			} else {
				this.activity.articleView.setVisibility(View.GONE);
				this.activity.wordText.setVisibility(View.VISIBLE);
				activity.startFlip(90f, 0f,
						new FlipAnimationListener(activity, false));
			}
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		this.activity.animating = true;
	}
}
