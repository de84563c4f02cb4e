/*
 * On tap, passes the stored level unchanged to onLevelClick; LevelAdapter gives btnLevel7 the base
 * 7n, so n = 1 reports 7.
 */
package level;

import android.view.View;

public final class LevelClickOffset0B implements View.OnClickListener {

    public final LevelAdapter adapter;
    public final int level;

    public LevelClickOffset0B(LevelAdapter adapter, int level) {
        this.adapter = adapter;
        this.level = level;
    }

    public final void onClick(View view) {
        adapter.onLevelClick(level);
    }
}
