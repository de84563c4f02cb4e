/*
 * Sets up a screen listing three web games under a title, with a back button and a press effect on
 * each game image. Each image gets its own click listener, built with this activity and a small
 * integer. The back button's listener is attached only when the layout contains that view.
 */
package com.cyrenex.animal.game;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.internal.t0_2;
import com.puzzle.lucky.match.R;

import app.anim.ViewEffects;

public class WebGameListActivity extends BaseActivity {

    public static final int NONE = 0;

    @Override public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webgame_list);
        TextView title = findViewById(R.id.tv_title);
        title.setText(R.string.gametitle);
        final View btnBack = findViewById(R.id.iv_back);
        // The null check lets a layout without an iv_back view still open without failing.
        if (null != btnBack) {
            btnBack.setOnClickListener(new t0_2(this,2));
        }
        ImageView game1 = findViewById(R.id.game1);
        ImageView game2 = findViewById(R.id.game2);
        ImageView game3 = findViewById(R.id.game3);
        ViewEffects.attachPressListener(game1);
        ViewEffects.attachPressListener(game2);
        ViewEffects.attachPressListener(game3);
        game1.setOnClickListener(new app.tasks.ClickDispatcher(WebGameListActivity.this,2));
        game2.setOnClickListener(new app.click.ClickDispatcher(WebGameListActivity.this,2));
        game3.setOnClickListener(new com.applovin.impl.a.a.b.a.d_2(WebGameListActivity.this,4));
    }

    /**
     * onResume and finish only pass through to the superclass.
     */
    @Override public final void onResume() {
        super.onResume();
    }

    @Override
    public final void finish() {
        super.finish();
    }

}
