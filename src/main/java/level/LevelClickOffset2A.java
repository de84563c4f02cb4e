/*
 * On tap, reports the stored base plus 2; LevelAdapter gives btnLevel16 the base 7n, so n = 2
 * reports 16.
 */
package level;

import android.view.View;

public final class LevelClickOffset2A implements View.OnClickListener {

    public final LevelAdapter adapter;
    public final int level;

    public LevelClickOffset2A(LevelAdapter adapter, int level) {
        this.adapter = adapter;
        this.level = level;
    }

    public final void onClick(View view) {
        adapter.onLevelClick(level + 2);
    }
}
