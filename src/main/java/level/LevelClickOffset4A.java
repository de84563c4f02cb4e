/*
 * On tap, reports the stored base plus 4; LevelAdapter gives btnLevel11 the base 7n, so n = 1
 * reports 11.
 */
package level;

import android.view.View;

public final class LevelClickOffset4A implements View.OnClickListener {

    public final LevelAdapter adapter;
    public final int level;

    public LevelClickOffset4A(LevelAdapter adapter, int level) {
        this.adapter = adapter;
        this.level = level;
    }

    public final void onClick(View view) {
        adapter.onLevelClick(level + 4);
    }
}
