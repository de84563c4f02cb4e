/*
 * On tap, reports the stored base plus 3; LevelAdapter gives btnLevel17 the base 7n, so n = 2
 * reports 17.
 */
package level;

import android.view.View;

public final class LevelClickOffset3B implements View.OnClickListener {

    public final LevelAdapter adapter;
    public final int level;

    public LevelClickOffset3B(LevelAdapter adapter, int level) {
        this.adapter = adapter;
        this.level = level;
    }

    public final void onClick(View view) {
        adapter.onLevelClick(level + 3);
    }
}
