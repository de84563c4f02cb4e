/*
 * On tap, reports the stored base plus 2; LevelAdapter gives btnLevel9 the base 7n, so n = 1
 * reports 9.
 */
package level;

import android.view.View;

public final class LevelClickOffset2B implements View.OnClickListener {

    public final LevelAdapter adapter;
    public final int level;

    public LevelClickOffset2B(LevelAdapter adapter, int level) {
        this.adapter = adapter;
        this.level = level;
    }

    public final void onClick(View view) {
        adapter.onLevelClick(level + 2);
    }
}
