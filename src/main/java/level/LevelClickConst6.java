/*
 * Reports the fixed level 6 to the adapter's onLevelClick when the first map's btnLevel6 is
 * tapped.
 */
package level;

import android.view.View;

public final class LevelClickConst6 implements View.OnClickListener {

    public final LevelAdapter adapter;

    public LevelClickConst6(LevelAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        adapter.onLevelClick(6);
    }
}
