/*
 * Reports the fixed level 2 to the adapter's onLevelClick when the first map's btnLevel2 is
 * tapped.
 */
package level;

import android.view.View;

public final class LevelClickConst2 implements View.OnClickListener {

    public final LevelAdapter adapter;

    public LevelClickConst2(LevelAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        adapter.onLevelClick(2);
    }
}
