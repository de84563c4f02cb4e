/*
 * On tap, reports the stored base plus 4; LevelAdapter gives btnLevel18 the base 7n, so n = 2
 * reports 18.
 */
package level;

import android.view.View;

public final class LevelClickOffset4B implements View.OnClickListener {

    public final LevelAdapter adapter;
    public final int level;

    public LevelClickOffset4B(LevelAdapter adapter, int level) {
        this.adapter = adapter;
        this.level = level;
    }

    public final void onClick(View view) {
        adapter.onLevelClick(level + 4);
    }
}
