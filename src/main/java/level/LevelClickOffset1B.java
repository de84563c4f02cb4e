/*
 * On tap, reports the stored base plus 1; LevelAdapter gives btnLevel8 the base 7n, so n = 1
 * reports 8.
 */
package level;

import android.view.View;

public final class LevelClickOffset1B implements View.OnClickListener {

    public final LevelAdapter adapter;
    public final int level;

    public LevelClickOffset1B(LevelAdapter adapter, int level) {
        this.adapter = adapter;
        this.level = level;
    }

    public final void onClick(View view) {
        adapter.onLevelClick(level + 1);
    }
}
