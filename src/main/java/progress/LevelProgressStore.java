package progress;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Small per-game progress values (flags, best scores, the last level label), and the 2048 board
 * that the game's exit writes as JSON under "game_list" in "sp_2048".
 */
public final class LevelProgressStore {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("level_progress", Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** The saved board, one int array per row, or null when none is saved. */
    public static List<int[]> loadBoard(Context context) {
        String json = context.getSharedPreferences("sp_2048", Context.MODE_PRIVATE).getString("game_list", null);
        if (json == null) {
            return null;
        }
        return new ArrayList<>(Arrays.asList(new Gson().fromJson(json, int[][].class)));
    }
}
