/*
 * On tap, reports the stored base plus 6; LevelAdapter gives btnLevel20 the base 7n, so n = 2
 * reports 20.
 */
package level;

import android.view.View;

public final class LevelClickOffset6B implements View.OnClickListener {

    public final LevelAdapter adapter;
    public final int level;

    public LevelClickOffset6B(LevelAdapter adapter, int level) {
        this.adapter = adapter;
        this.level = level;
    }

    public final void onClick(View view) {
        adapter.onLevelClick(level + 6);
    }
}
