/*
 * Handles two buttons by action value. Action 0 shares a fixed promotional text through a
 * plain-text SEND intent. Any other value opens UrlMainActivity with the link stored under
 * FUn_Game_RU_MOINIGSMR_link as its URL_LINK extra.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyrenex.animal.game.BoxMainActivity;
import com.cyrenex.animal.game.UrlMainActivity;

import java.util.Objects;

import storage.PrefsManager;

public final class ShareListener implements View.OnClickListener {
    public final int action;
    public final BoxMainActivity activity;

    public ShareListener(BoxMainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Context context = activity;
                Objects.requireNonNull(context);
                // Starting the share is wrapped in try/catch, so a failure such as no app
                // accepting SEND only prints a stack trace and does not escape onClick.
                try {
                    // The intent names no component, so the system resolves it to an app that
                    // accepts text/plain.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", "Block connection puzzle game, waiting for your participation https://play.google.com/store/apps/details?id=com.puzzle.lucky.match");
                    intent.setType("text/plain");
                    context.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                Context context = activity;
                Objects.requireNonNull(context);
                // This branch has no try/catch, so a failure to start UrlMainActivity propagates
                // out of onClick.
                Intent intent = new Intent(context, UrlMainActivity.class);
                intent.putExtra("URL_LINK", PrefsManager.getString("FUn_Game_RU_MOINIGSMR_link"));
                context.startActivity(intent);
                return;
            }
        }
    }
}
