/*
 * On tap, reports the stored base plus 6; LevelAdapter gives btnLevel13 the base 7n, so n = 1
 * reports 13.
 */
package level;

import android.view.View;

public final class LevelClickOffset6A implements View.OnClickListener {

    public final LevelAdapter adapter;
    public final int level;

    public LevelClickOffset6A(LevelAdapter adapter, int level) {
        this.adapter = adapter;
        this.level = level;
    }

    public final void onClick(View view) {
        adapter.onLevelClick(level + 6);
    }
}
