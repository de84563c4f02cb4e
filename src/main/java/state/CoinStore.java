package state;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The bubble game's daily special (a booster and 30 coins for an ad), claimable once a day; the
 * time of the claim is stored as "last_plays_time".
 */
public final class CoinStore {
    public final SharedPreferences prefs;
    public long lastClaimTime;

    public CoinStore(Activity activity) {
        prefs = activity.getSharedPreferences("prefs_daily", Context.MODE_PRIVATE);
        refresh();
    }

    public void refresh() {
        lastClaimTime = prefs.getLong("last_plays_time", 0);
    }

    /** True while today's special has not been claimed. */
    public boolean canClaim() {
        refresh();
        return !WheelState.isToday(lastClaimTime);
    }
}
