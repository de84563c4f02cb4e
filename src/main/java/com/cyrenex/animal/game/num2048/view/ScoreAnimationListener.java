/*
 * Finishes a swipe after its slide animation: when a listener is set it records the swipe's score
 * gain for undo, reports the score and max tile, and stores a new high score; in every case it
 * then spawns the next tile, which rebuilds the cell views.
 */
package com.cyrenex.animal.game.num2048.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.listener.GameScoreListener;
import prefs.LevelProgressStore;

public final class ScoreAnimationListener extends AnimatorListenerAdapter {
	public ScoreAnimationListener(GameView2048 view) {
		this.view = view;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		if (this.view.notifyListener != null) {
			// score already includes this swipe's merges, so the difference is what undo takes
			// back.
			this.view.scoreDelta = this.view.score - this.view.lastScore;
			this.view.lastScore = this.view.score;
			((GameScoreListener) this.view.notifyListener)
					.onScoreChanged(this.view.score);
			if (this.view.notifyListener != null) {
				((GameScoreListener) this.view.notifyListener)
						.onClear(this.view.maxTile);
			}

			if (GameView2048.readHighScore(this.view) < this.view.lastScore) {
				LevelProgressStore.putInt(this.view.getContext(),
						"highScore", this.view.lastScore);
			}
		}

		GameView2048.requestRandomData(this.view);
	}

	public final GameView2048 view;
}
