/*
 * Reports the fixed level 1 to the adapter's onLevelClick when the first map's btnLevel1 is
 * tapped.
 */
package level;

import android.view.View;

public final class LevelClickConst1 implements View.OnClickListener {

    public final LevelAdapter adapter;

    public LevelClickConst1(LevelAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        adapter.onLevelClick(1);
    }
}
