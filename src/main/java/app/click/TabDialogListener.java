/*
 * Click handler for two buttons keyed by action. Action 0 shows a SignInDialog bound to the main
 * activity. Any other value opens UrlMainActivity with the link stored under FUn_Game_Tab_link as
 * its URL_LINK extra.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyrenex.animal.game.BoxMainActivity;
import com.cyrenex.animal.game.UrlMainActivity;

import java.util.Objects;

import app.signin.SignInDialog;
import storage.PrefsManager;

public final class TabDialogListener implements View.OnClickListener {
    public final int action;
    public final BoxMainActivity activity;

    public TabDialogListener(BoxMainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Neither branch plays a click sound or logs an analytics event.
        switch (action) {
            case 0: {
                BoxMainActivity boxMainActivity = activity;
                Objects.requireNonNull(boxMainActivity);
                // A new dialog is created on every click, and the listener keeps no reference to
                // it.
                new SignInDialog(boxMainActivity).show();
                return;
            }
            default: {
                Context context = activity;
                // A listener built with a null activity throws NullPointerException here, before
                // the URL is read.
                Objects.requireNonNull(context);
                Intent intent = new Intent(context, UrlMainActivity.class);
                intent.putExtra("URL_LINK", PrefsManager.getString("FUn_Game_Tab_link"));
                context.startActivity(intent);
                return;
            }
        }
    }
}
