/*
 * On tap, reports the stored base plus 3; LevelAdapter gives btnLevel10 the base 7n, so n = 1
 * reports 10.
 */
package level;

import android.view.View;

public final class LevelClickOffset3A implements View.OnClickListener {

    public final LevelAdapter adapter;
    public final int level;

    public LevelClickOffset3A(LevelAdapter adapter, int level) {
        this.adapter = adapter;
        this.level = level;
    }

    public final void onClick(View view) {
        adapter.onLevelClick(level + 3);
    }
}
