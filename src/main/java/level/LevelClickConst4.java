/*
 * Reports the fixed level 4 to the adapter's onLevelClick when the first map's btnLevel4 is
 * tapped.
 */
package level;

import android.view.View;

public final class LevelClickConst4 implements View.OnClickListener {

    public final LevelAdapter adapter;

    public LevelClickConst4(LevelAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View view) {
        adapter.onLevelClick(4);
    }
}
