/*
 * Animator listener for a first-launch guide. When the animation starts, it makes a view visible.
 * When it ends, it hides two guide images and that view, posts a delayed r0_2 task, starts the
 * game and stores firstopenapp as true.
 */
package app.gift.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.r0_2;

import com.cyrenex.animal.game.lianlian.view.GameMainView;

import storage.PrefsManager;

public final class FirstOpenAdapter extends AnimatorListenerAdapter {
    public final GameMainView gameView;
    private final View view;

    public FirstOpenAdapter(GameMainView gameView, View view) {
        this.gameView = gameView;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.gameView.guideImg2.setVisibility(View.GONE);
        this.gameView.guideImg3.setVisibility(View.GONE);
        this.view.setVisibility(View.GONE);
        // The task runs 500 ms later on mainHandler, so it runs after startGame below has already
        // been called.
        this.gameView.mainHandler.postDelayed(new r0_2(this, 23), 500);
        this.gameView.gameView.startGame();
        PrefsManager.sp.edit().putBoolean("firstopenapp", true).apply();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.view.setVisibility(View.VISIBLE);
    }
}
