/*
 * Binds a RecyclerView of level-map pages: each list value picks one of three map layouts, numbers
 * its buttons, locks or unlocks each from the stars list, hides levels past threshold, and wires
 * taps to onLevelClick. Value 0 shows fixed levels 1 to 6; any other value n shows levels 7n to
 * 7n+6, on the map 2 layout when odd and the map 3 layout when even. Each tap listener carries its
 * level number, and a subclass receives it through onLevelClick.
 */
package level;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.puzzle.lucky.match.R;

import java.util.List;

import app.anim.ViewEffects;

public class LevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to get a LayoutInflater for new rows.
     */
    public final Context context;
    /**
     * One entry per row; the value, not the position, decides which map and level range that row
     * shows.
     */
    public final List<Integer> levelTypes;
    /**
     * Star rating per finished level, where index i belongs to level i+1; its size also decides
     * how far levels are unlocked.
     */
    public final List<Integer> stars;

    /**
     * Both lists are kept as given and read at bind time, not at construction.
     */
    public LevelAdapter(Context context, List<Integer> fileList,List<Integer> stars) {
        this.context = context;
        this.levelTypes = fileList;
        this.stars = stars;
        // Levels above 30 are hidden by default.
        this.threshold = 30;
    }

    /**
     * Read on every bind, so a new value only affects rows bound after it changes; a level equal
     * to the threshold is still shown.
     */
    public int threshold;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row inflates one layout that holds all three maps; binding shows one and hides the
        // other two.
        View view = LayoutInflater.from(context).inflate(R.layout.view_recycler_level, parent, false);
        return new LevelViewHolder(view);
    }


    /**
     * Styles one level button and its star image. A level with a stars entry shows that rating;
     * the level right after the last rated one is unlocked but shows no stars; any later level is
     * drawn locked. With 4 entries, levels 1 to 4 show stars, level 5 is unlocked and starless,
     * and level 6 is locked.
     */
    public final void bindLevel(ImageView image,TextView text,int level){
        // scale turns the 1-based level into a 0-based stars index.
        int scale = 1;
        // For level 1 and up, this bound keeps level minus one inside the list.
        if(level<stars.size()+scale){
            // With stars [3, 1], level 2 reads index 1 and shows one star.
            int star = stars.get(level-scale);
            // Ratings other than 1, 2 or 3 leave the image resource as it was.
            switch (star){
                case 1:
                    image.setImageResource(R.mipmap.star_set_01);
                    break;
                case 2:
                    image.setImageResource(R.mipmap.star_set_02);
                    break;
                case 3:
                    image.setImageResource(R.mipmap.star_set_03);
                    break;
            }
            // INVISIBLE rather than GONE keeps the star's space in the layout.
            image.setVisibility(View.VISIBLE);
        }else{
            // Levels with no rating yet hide the star image.
            image.setVisibility(View.INVISIBLE);
        }
        // Uses <= so one level past the last rated one is playable.
        if(level<=stars.size()+scale){
            text.setBackgroundResource(R.mipmap.btn_level);
            // getColor returns a resolved color value, which is what setTextColor expects.
            int colorResId = text.getResources().getColor(R.color.brown);
            text.setTextColor(colorResId);
            // Only unlocked buttons get the press effect.
            ViewEffects.attachPressListener(text);
        }else {
            // Locked buttons get the lock background, white text and no press effect.
            text.setBackgroundResource(R.mipmap.btn_level_lock);
            int colorResId = text.getResources().getColor(R.color.white);
            text.setTextColor(colorResId);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so this cast matches.
        LevelViewHolder levelViewHolder = (LevelViewHolder)holder;
        // Below, n stands for this row value.
        Integer levelNumber = levelTypes.get(position);
        // Value 0 is the first page with fixed levels 1 to 6; its buttons keep their layout text
        // and get constant listeners.
        if (levelNumber == 0){
            // Hiding the other two maps with GONE means only the chosen layout takes space in the
            // row.
            levelViewHolder.layoutMap1.setVisibility(View.VISIBLE);
            levelViewHolder.layoutMap2.setVisibility(View.GONE);
            levelViewHolder.layoutMap3.setVisibility(View.GONE);
            //Map 1
            bindLevel(levelViewHolder.starLevel1,levelViewHolder.btnLevel1,1);
            // Buttons 2 to 6 of the first map take levels 2 to 6 in the same way.
            bindLevel(levelViewHolder.starLevel2,levelViewHolder.btnLevel2,2);
            bindLevel(levelViewHolder.starLevel3,levelViewHolder.btnLevel3,3);
            bindLevel(levelViewHolder.starLevel4,levelViewHolder.btnLevel4,4);
            bindLevel(levelViewHolder.starLevel5,levelViewHolder.btnLevel5,5);
            bindLevel(levelViewHolder.starLevel6,levelViewHolder.btnLevel6,6);
            // Each constant listener passes its own fixed level number, 1 through 6.
            levelViewHolder.btnLevel1.setOnClickListener(new LevelClickConst1(this));
            levelViewHolder.btnLevel2.setOnClickListener(new LevelClickConst2(this));
            levelViewHolder.btnLevel3.setOnClickListener(new LevelClickConst3(this));
            levelViewHolder.btnLevel4.setOnClickListener(new LevelClickConst4(this));
            levelViewHolder.btnLevel5.setOnClickListener(new LevelClickConst5(this));
            levelViewHolder.btnLevel6.setOnClickListener(new LevelClickConst6(this));
        }else if(levelNumber % 2 == 1){
            // Hide maps 1 and 3 so only the second map occupies the row.
            levelViewHolder.layoutMap1.setVisibility(View.GONE);
            levelViewHolder.layoutMap3.setVisibility(View.GONE);
            levelViewHolder.layoutMap2.setVisibility(View.VISIBLE);
            // Reset to VISIBLE first because a recycled row may have had these hidden by the
            // threshold checks in an earlier bind.
            levelViewHolder.btnLevel13.setVisibility(View.VISIBLE);
            levelViewHolder.starLevel13.setVisibility(View.VISIBLE);

            levelViewHolder.btnLevel12.setVisibility(View.VISIBLE);
            levelViewHolder.starLevel12.setVisibility(View.VISIBLE);

            levelViewHolder.btnLevel11.setVisibility(View.VISIBLE);
            levelViewHolder.starLevel11.setVisibility(View.VISIBLE);

            levelViewHolder.btnLevel10.setVisibility(View.VISIBLE);
            levelViewHolder.starLevel10.setVisibility(View.VISIBLE);

            levelViewHolder.btnLevel9.setVisibility(View.VISIBLE);
            levelViewHolder.starLevel9.setVisibility(View.VISIBLE);

            levelViewHolder.btnLevel8.setVisibility(View.VISIBLE);
            levelViewHolder.starLevel8.setVisibility(View.VISIBLE);

            levelViewHolder.btnLevel7.setVisibility(View.VISIBLE);
            levelViewHolder.starLevel7.setVisibility(View.VISIBLE);

            // Labels are rebuilt from the row value on each bind, so a recycled button never keeps
            // an old number.
            levelViewHolder.btnLevel7.setText("" + 7*levelNumber);
            levelViewHolder.btnLevel8.setText("" + (7*levelNumber + 1));
            levelViewHolder.btnLevel9.setText("" + (7*levelNumber + 2));
            levelViewHolder.btnLevel10.setText("" + (7*levelNumber + 3));
            levelViewHolder.btnLevel11.setText("" + (7*levelNumber + 4));
            levelViewHolder.btnLevel12.setText("" + (7*levelNumber + 5));
            levelViewHolder.btnLevel13.setText("" + (7*levelNumber + 6));
            // bindLevel runs before the threshold checks below, so those checks decide last for
            // both the button and its star.
            bindLevel(levelViewHolder.starLevel7,levelViewHolder.btnLevel7,7*levelNumber);
            bindLevel(levelViewHolder.starLevel8,levelViewHolder.btnLevel8,7*levelNumber+1);
            bindLevel(levelViewHolder.starLevel9,levelViewHolder.btnLevel9,7*levelNumber+2);
            bindLevel(levelViewHolder.starLevel10,levelViewHolder.btnLevel10,7*levelNumber+3);
            bindLevel(levelViewHolder.starLevel11,levelViewHolder.btnLevel11,7*levelNumber+4);
            bindLevel(levelViewHolder.starLevel12,levelViewHolder.btnLevel12,7*levelNumber+5);
            bindLevel(levelViewHolder.starLevel13,levelViewHolder.btnLevel13,7*levelNumber+6);
            // Checks go from the highest level down, each hiding one button and its star; with
            // threshold 30 and n = 3, all of 21 to 27 stay visible.
            if(threshold < 7*levelNumber+6){
                levelViewHolder.btnLevel13.setVisibility(View.GONE);
                levelViewHolder.starLevel13.setVisibility(View.GONE);
            }
            if(threshold < 7*levelNumber+5){
                levelViewHolder.btnLevel12.setVisibility(View.GONE);
                levelViewHolder.starLevel12.setVisibility(View.GONE);
            }
            if(threshold < 7*levelNumber+4){
                levelViewHolder.btnLevel11.setVisibility(View.GONE);
                levelViewHolder.starLevel11.setVisibility(View.GONE);
            }
            if(threshold < 7*levelNumber+3){
                levelViewHolder.btnLevel10.setVisibility(View.GONE);
                levelViewHolder.starLevel10.setVisibility(View.GONE);
            }
            if(threshold < 7*levelNumber+2){
                levelViewHolder.btnLevel9.setVisibility(View.GONE);
                levelViewHolder.starLevel9.setVisibility(View.GONE);
            }
            if(threshold < 7*levelNumber+1){
                levelViewHolder.btnLevel8.setVisibility(View.GONE);
                levelViewHolder.starLevel8.setVisibility(View.GONE);
            }
            // The first button is hidden only once the whole row lies past the threshold; for
            // example, n = 5 gives 35 > 30.
            if(threshold < 7*levelNumber){
                levelViewHolder.btnLevel7.setVisibility(View.GONE);
                levelViewHolder.starLevel7.setVisibility(View.GONE);
            }
            // Each listener gets the base 7n and adds its own fixed offset on tap, so btnLevel9
            // with n = 1 reports level 9.
            levelViewHolder.btnLevel7.setOnClickListener(new LevelClickOffset0B(this, 7 * levelNumber));
            levelViewHolder.btnLevel8.setOnClickListener(new LevelClickOffset1B(this, 7 * levelNumber));
            levelViewHolder.btnLevel9.setOnClickListener(new LevelClickOffset2B(this, 7 * levelNumber));
            levelViewHolder.btnLevel10.setOnClickListener(new LevelClickOffset3A(this, 7 * levelNumber));
            levelViewHolder.btnLevel11.setOnClickListener(new LevelClickOffset4A(this, 7 * levelNumber));
            levelViewHolder.btnLevel12.setOnClickListener(new LevelClickOffset5A(this, 7 * levelNumber));
            levelViewHolder.btnLevel13.setOnClickListener(new LevelClickOffset6A(this, 7 * levelNumber));
        }
        else if(levelNumber % 2 == 0){
            // Only the third map is shown for even rows.
            levelViewHolder.layoutMap1.setVisibility(View.GONE);
            levelViewHolder.layoutMap2.setVisibility(View.GONE);
            levelViewHolder.layoutMap3.setVisibility(View.VISIBLE);
            // Same reset as the odd branch, for rows recycled from an earlier bind.
            levelViewHolder.btnLevel20.setVisibility(View.VISIBLE);
            levelViewHolder.starLevel20.setVisibility(View.VISIBLE);

            levelViewHolder.btnLevel19.setVisibility(View.VISIBLE);
            levelViewHolder.starLevel19.setVisibility(View.VISIBLE);

            levelViewHolder.btnLevel18.setVisibility(View.VISIBLE);
            levelViewHolder.starLevel18.setVisibility(View.VISIBLE);

            levelViewHolder.btnLevel17.setVisibility(View.VISIBLE);
            levelViewHolder.starLevel17.setVisibility(View.VISIBLE);

            levelViewHolder.btnLevel16.setVisibility(View.VISIBLE);
            levelViewHolder.starLevel16.setVisibility(View.VISIBLE);

            levelViewHolder.btnLevel15.setVisibility(View.VISIBLE);
            levelViewHolder.starLevel15.setVisibility(View.VISIBLE);

            levelViewHolder.btnLevel14.setVisibility(View.VISIBLE);
            levelViewHolder.starLevel14.setVisibility(View.VISIBLE);

            // Labels run from 7n to 7n+6, so n = 2 shows 14 to 20.
            levelViewHolder.btnLevel14.setText("" + (7*levelNumber));
            levelViewHolder.btnLevel15.setText("" + (7*levelNumber + 1));
            levelViewHolder.btnLevel16.setText("" + (7*levelNumber + 2));
            levelViewHolder.btnLevel17.setText("" + (7*levelNumber + 3));
            levelViewHolder.btnLevel18.setText("" + (7*levelNumber + 4));
            levelViewHolder.btnLevel19.setText("" + (7*levelNumber + 5));
            levelViewHolder.btnLevel20.setText("" + (7*levelNumber + 6));
            // With threshold 30 and n = 4, the buttons for 31 to 34 are hidden here while 28, 29
            // and 30 stay.
            if(threshold < 7*levelNumber+6){
                levelViewHolder.btnLevel20.setVisibility(View.GONE);
                levelViewHolder.starLevel20.setVisibility(View.GONE);
            }
            if(threshold < 7*levelNumber+5){
                levelViewHolder.btnLevel19.setVisibility(View.GONE);
                levelViewHolder.starLevel19.setVisibility(View.GONE);
            }
            if(threshold < 7*levelNumber+4){
                levelViewHolder.btnLevel18.setVisibility(View.GONE);
                levelViewHolder.starLevel18.setVisibility(View.GONE);
            }
            if(threshold < 7*levelNumber+3){
                levelViewHolder.btnLevel17.setVisibility(View.GONE);
                levelViewHolder.starLevel17.setVisibility(View.GONE);
            }
            if(threshold < 7*levelNumber+2){
                levelViewHolder.btnLevel16.setVisibility(View.GONE);
                levelViewHolder.starLevel16.setVisibility(View.GONE);
            }
            if(threshold < 7*levelNumber+1){
                levelViewHolder.btnLevel15.setVisibility(View.GONE);
                levelViewHolder.starLevel15.setVisibility(View.GONE);
            }
            // The first button goes only when 7n itself exceeds the threshold, as n = 6 does with
            // 42 > 30.
            if(threshold < 7*levelNumber){
                levelViewHolder.btnLevel14.setVisibility(View.GONE);
                levelViewHolder.starLevel14.setVisibility(View.GONE);
            }
            bindLevel(levelViewHolder.starLevel14,levelViewHolder.btnLevel14,7*levelNumber);
            bindLevel(levelViewHolder.starLevel15,levelViewHolder.btnLevel15,7*levelNumber+1);
            bindLevel(levelViewHolder.starLevel16,levelViewHolder.btnLevel16,7*levelNumber+2);
            bindLevel(levelViewHolder.starLevel17,levelViewHolder.btnLevel17,7*levelNumber+3);
            bindLevel(levelViewHolder.starLevel18,levelViewHolder.btnLevel18,7*levelNumber+4);
            bindLevel(levelViewHolder.starLevel19,levelViewHolder.btnLevel19,7*levelNumber+5);
            bindLevel(levelViewHolder.starLevel20,levelViewHolder.btnLevel20,7*levelNumber+6);
            // Listener offsets 0 to 6 are added to 7n, matching the labels set above.
            levelViewHolder.btnLevel14.setOnClickListener(new LevelClickOffset0A(this, 7 * levelNumber));
            levelViewHolder.btnLevel15.setOnClickListener(new LevelClickOffset1A(this, 7 * levelNumber));
            levelViewHolder.btnLevel16.setOnClickListener(new LevelClickOffset2A(this, 7 * levelNumber));
            levelViewHolder.btnLevel17.setOnClickListener(new LevelClickOffset3B(this, 7 * levelNumber));
            levelViewHolder.btnLevel18.setOnClickListener(new LevelClickOffset4B(this, 7 * levelNumber));
            levelViewHolder.btnLevel19.setOnClickListener(new LevelClickOffset5B(this, 7 * levelNumber));
            // The last button of the row reports 7n + 6, which is level 20 for n = 2.
            levelViewHolder.btnLevel20.setOnClickListener(new LevelClickOffset6B(this, 7 * levelNumber));
        }
    }

    /**
     * Receives the 1-based level number from each level tap listener in this package.
     */
    public void onLevelClick(Integer level) {
        // Expected to be overridden by a subclass
        throw null;
    }

    @Override
    public int getItemCount() {
        // One row per entry in levelTypes, regardless of how many levels that row hides.
        return levelTypes.size();
    }

    /**
     * Holds every button and star image for all three maps, looked up once per inflated row so
     * binds avoid repeated findViewById calls.
     */
    public final static class LevelViewHolder extends RecyclerView.ViewHolder {

        /**
         * Buttons and stars are paired by number: btnLevelK is the tappable label and starLevelK
         * its rating image.
         */
        public final TextView btnLevel1;
        public final ImageView starLevel1;
        public final TextView btnLevel2;
        public final ImageView starLevel2;
        public final TextView btnLevel3;
        public final ImageView starLevel3;
        public final TextView btnLevel4;
        public final ImageView starLevel4;
        public final TextView btnLevel5;
        public final ImageView starLevel5;
        public final TextView btnLevel6;
        public final ImageView starLevel6;
        public final TextView btnLevel7;
        public final ImageView starLevel7;
        public final TextView btnLevel8;
        public final ImageView starLevel8;
        public final TextView btnLevel9;
        public final ImageView starLevel9;
        public final TextView btnLevel10;
        public final ImageView starLevel10;
        public final TextView btnLevel11;
        public final ImageView starLevel11;
        public final TextView btnLevel12;
        public final ImageView starLevel12;
        public final TextView btnLevel13;
        public final ImageView starLevel13;
        public final TextView btnLevel14;
        public final ImageView starLevel14;
        public final TextView btnLevel15;
        public final ImageView starLevel15;
        public final TextView btnLevel16;
        public final ImageView starLevel16;
        public final TextView btnLevel17;
        public final ImageView starLevel17;
        public final TextView btnLevel18;
        public final ImageView starLevel18;
        public final TextView btnLevel19;
        public final ImageView starLevel19;
        public final TextView btnLevel20;
        public final ImageView starLevel20;
        /**
         * The three map containers; each branch of onBindViewHolder shows one and hides the
         * others.
         */
        public final ConstraintLayout layoutMap1;
        public final ConstraintLayout layoutMap2;
        public final ConstraintLayout layoutMap3;

        /**
         * Looks up every view by id; an id missing from the inflated layout leaves that field
         * null.
         */
        public LevelViewHolder(@NonNull View itemView) {
            super(itemView);
            // Map 1 holds buttons 1 to 6, map 2 holds 7 to 13 and map 3 holds 14 to 20, so the ids
            // are grouped after each container.
            layoutMap1 = itemView.findViewById(R.id.layout_map1);
            TextView btnLevelStart = itemView.findViewById(R.id.btn_level_start);
            btnLevel1 = itemView.findViewById(R.id.btn_level_1);
            starLevel1 = itemView.findViewById(R.id.image_level_star_1);
            btnLevel2 = itemView.findViewById(R.id.btn_level_2);
            starLevel2 = itemView.findViewById(R.id.image_level_star_2);
            btnLevel3 = itemView.findViewById(R.id.btn_level_3);
            starLevel3 = itemView.findViewById(R.id.image_level_star_3);
            btnLevel4 = itemView.findViewById(R.id.btn_level_4);
            starLevel4 = itemView.findViewById(R.id.image_level_star_4);
            btnLevel5 = itemView.findViewById(R.id.btn_level_5);
            starLevel5 = itemView.findViewById(R.id.image_level_star_5);
            btnLevel6 = itemView.findViewById(R.id.btn_level_6);
            starLevel6 = itemView.findViewById(R.id.image_level_star_6);
            layoutMap2 = itemView.findViewById(R.id.layout_map2);
            btnLevel7 = itemView.findViewById(R.id.btn_level_7);
            starLevel7 = itemView.findViewById(R.id.image_level_star_7);
            btnLevel8 = itemView.findViewById(R.id.btn_level_8);
            starLevel8 = itemView.findViewById(R.id.image_level_star_8);
            btnLevel9 = itemView.findViewById(R.id.btn_level_9);
            starLevel9 = itemView.findViewById(R.id.image_level_star_9);
            btnLevel10 = itemView.findViewById(R.id.btn_level_10);
            starLevel10 = itemView.findViewById(R.id.image_level_star_10);
            btnLevel11 = itemView.findViewById(R.id.btn_level_11);
            starLevel11 = itemView.findViewById(R.id.image_level_star_11);
            btnLevel12 = itemView.findViewById(R.id.btn_level_12);
            starLevel12 = itemView.findViewById(R.id.image_level_star_12);
            btnLevel13 = itemView.findViewById(R.id.btn_level_13);
            starLevel13 = itemView.findViewById(R.id.image_level_star_13);
            layoutMap3 = itemView.findViewById(R.id.layout_map3);
            btnLevel14 = itemView.findViewById(R.id.btn_level_14);
            starLevel14 = itemView.findViewById(R.id.image_level_star_14);
            btnLevel15 = itemView.findViewById(R.id.btn_level_15);
            starLevel15 = itemView.findViewById(R.id.image_level_star_15);
            btnLevel16 = itemView.findViewById(R.id.btn_level_16);
            starLevel16 = itemView.findViewById(R.id.image_level_star_16);
            btnLevel17 = itemView.findViewById(R.id.btn_level_17);
            starLevel17 = itemView.findViewById(R.id.image_level_star_17);
            btnLevel18 = itemView.findViewById(R.id.btn_level_18);
            starLevel18 = itemView.findViewById(R.id.image_level_star_18);
            btnLevel19 = itemView.findViewById(R.id.btn_level_19);
            starLevel19 = itemView.findViewById(R.id.image_level_star_19);
            btnLevel20 = itemView.findViewById(R.id.btn_level_20);
            starLevel20 = itemView.findViewById(R.id.image_level_star_20);
        }
    }
}
