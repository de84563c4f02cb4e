/*
 * On tap, reports the stored base plus 5; LevelAdapter gives btnLevel19 the base 7n, so n = 2
 * reports 19.
 */
package level;

import android.view.View;

public final class LevelClickOffset5B implements View.OnClickListener {

    public final LevelAdapter adapter;
    public final int level;

    public LevelClickOffset5B(LevelAdapter adapter, int level) {
        this.adapter = adapter;
        this.level = level;
    }

    public final void onClick(View view) {
        adapter.onLevelClick(level + 5);
    }
}
