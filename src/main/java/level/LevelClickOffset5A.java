/*
 * On tap, reports the stored base plus 5; LevelAdapter gives btnLevel12 the base 7n, so n = 1
 * reports 12.
 */
package level;

import android.view.View;

public final class LevelClickOffset5A implements View.OnClickListener {

    public final LevelAdapter adapter;
    public final int level;

    public LevelClickOffset5A(LevelAdapter adapter, int level) {
        this.adapter = adapter;
        this.level = level;
    }

    public final void onClick(View view) {
        adapter.onLevelClick(level + 5);
    }
}
