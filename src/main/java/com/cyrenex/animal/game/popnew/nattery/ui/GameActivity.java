/*
 * Hosts content fragments in a container view and keeps a stack of overlay popups. Music from the
 * application-wide sound player pauses and resumes with the activity, and the window's system UI
 * flags stay fixed. A back press first goes to the top popup, then to the fragment tagged content,
 * and only then to the default handling.
 */
package com.cyrenex.animal.game.popnew.nattery.ui;

import android.media.AudioManager;
import android.os.Bundle;

import app.level.LevelParser;

import app.ui.overlay.LayoutAwareFragment;
import app.ui.overlay.OverlayPopup;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.BaseActivity;

import java.util.Stack;

import sound.BaseSoundPlayer;

public class GameActivity extends BaseActivity {
    public final Stack<OverlayPopup> screenStack = new Stack<>();

    /**
     * Must be set before showContentFragment, because the fragment is placed into the view with
     * this id.
     */
    public int containerViewId;

    public LevelParser contentFragment;

    @Override public void onDestroy() {
        super.onDestroy();
    }

    public final void popContentFragment() {
        getSupportFragmentManager().popBackStack();
    }

    public final void showContentFragment(LayoutAwareFragment contentFragment) {
        // Uses the tag content, which onBackPressed looks up, and adds the swap to the back stack
        // so popContentFragment can undo it.
        getSupportFragmentManager().beginTransaction().setCustomAnimations(
                android.R.anim.fade_in, android.R.anim.fade_out,
                android.R.anim.fade_in, android.R.anim.fade_out).replace(containerViewId,
                contentFragment, "content").addToBackStack(null).commit();
    }

    public final void pushScreen(OverlayPopup screen) {
        try {
            // A null screen is still pushed. Any exception from push or show is caught and
            // dropped, so a screen can sit on the stack without being shown.
            if (screenStack != null)
                screenStack.push(screen);

            if (screen != null)
                screen.show();
        } catch (Exception e) {
        }
    }

    @Override public void onBackPressed() {
        if (screenStack != null && !screenStack.empty()) {
            // peek leaves the popup on the stack, so a back press only asks the top popup to
            // dismiss itself.
            screenStack.peek().dismiss();
            return;
        }

        LayoutAwareFragment layoutAwareFragment =
                (LayoutAwareFragment) getSupportFragmentManager().findFragmentByTag("content");
        if (layoutAwareFragment != null) {
            // While a content fragment exists, back is consumed here and never reaches the default
            // handling.
            layoutAwareFragment.onLayoutReady();
            return;
        }

        super.onBackPressed();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override public void onPause() {
        super.onPause();
        BaseSoundPlayer instance = MyApplication.instance.adLoadManager;
        if (instance != null) {
            instance.pauseMusic();
        }
    }

    @Override public void onResume() {
        super.onResume();
        BaseSoundPlayer instance = MyApplication.instance.adLoadManager;
        if (instance != null) {
            instance.resumeMusic();
        }
    }

    @Override public final void onStart() {
        super.onStart();
        getWindow().getDecorView()
                .setSystemUiVisibility(0x00000002 | 0x00000004 | 0x00000200 | 0x00000400
                        | 0x00001000 | 0x00000100);
    }

    @Override public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The flags from onStart are applied again each time the window regains focus.
            getWindow().getDecorView()
                    .setSystemUiVisibility(0x00000002 | 0x00000004 | 0x00000200 | 0x00000400
                            | 0x00001000 | 0x00000100);
        }
    }
}
