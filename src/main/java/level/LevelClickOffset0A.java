/*
 * On tap, passes the stored level unchanged to onLevelClick; LevelAdapter gives btnLevel14 the
 * base 7n, so n = 2 reports 14.
 */
package level;

import android.view.View;

public final class LevelClickOffset0A implements View.OnClickListener {

    public final LevelAdapter adapter;
    public final int level;

    public LevelClickOffset0A(LevelAdapter adapter, int level) {
        this.adapter = adapter;
        this.level = level;
    }

    public final void onClick(View view) {
        adapter.onLevelClick(level);
    }
}
