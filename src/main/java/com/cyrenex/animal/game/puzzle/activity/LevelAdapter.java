/*
 * Fills a RecyclerView with level-select pages. Every item inflates one layout holding three stage
 * maps, and each row key decides which map is shown and which level numbers its buttons carry.
 * Each button and its star image are styled by bindLevelButton. That method reads starRatings to
 * choose the star image and to decide which levels are finished, current or locked. unlockedCount
 * decides which buttons on pages after the first stay visible. Both values are read at bind time,
 * so a change shows only on rows that get bound again.
 */
package com.cyrenex.animal.game.puzzle.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.puzzle.lucky.match.R;
import app.anim.ViewEffects;

import java.util.List;

/**
 * Adapter over rowKeys, with one item per key. Key 0 is the opening page with levels 1–6. Each odd
 * key n uses the second map and each even key n above 0 uses the third, and both show levels n*7
 * through n*7+6.
 */
public class LevelAdapter extends RecyclerView.Adapter {

    public final Context context;

    /**
     * Highest level number that may appear on pages after the first; buttons numbered above it are
     * set GONE there. It is public and not final, so callers can change it and rebind.
     */
    public int unlockedCount;

    /**
     * Page keys, one per adapter position, read by onBindViewHolder and getItemCount. The list is
     * kept by reference, not copied, so edits to it change what the adapter shows.
     */
    public final List<Integer> rowKeys;

    /** 星级 1–3，按关卡序号（从 1 开始）存放 */
    public final List<Integer> starRatings;

    /**
     * Caches every button and star of all three stage maps. A recycled holder can then show any
     * page key, but whatever visibility and text the last bind left behind stays until the next
     * bind changes it.
     */
    public static final class LevelViewHolder extends RecyclerView.ViewHolder {

        public final ConstraintLayout stageLayout1;
        public final TextView levelButton1;
        public final ImageView levelStar1;
        public final TextView levelButton2;
        public final ImageView levelStar2;
        public final TextView levelButton3;
        public final ImageView levelStar3;
        public final TextView levelButton4;
        public final ImageView levelStar4;
        public final TextView levelButton5;
        public final ImageView levelStar5;
        public final TextView levelButton6;
        public final ImageView levelStar6;

        public final ConstraintLayout stageLayout2;
        public final TextView levelButton7;
        public final ImageView levelStar7;
        public final TextView levelButton8;
        public final ImageView levelStar8;
        public final TextView levelButton9;
        public final ImageView levelStar9;
        public final TextView levelButton10;
        public final ImageView levelStar10;
        public final TextView levelButton11;
        public final ImageView levelStar11;
        public final TextView levelButton12;
        public final ImageView levelStar12;
        public final TextView levelButton13;
        public final ImageView levelStar13;

        public final ConstraintLayout stageLayout3;
        public final TextView levelButton14;
        public final ImageView levelStar14;
        public final TextView levelButton15;
        public final ImageView levelStar15;
        public final TextView levelButton16;
        public final ImageView levelStar16;
        public final TextView levelButton17;
        public final ImageView levelStar17;
        public final TextView levelButton18;
        public final ImageView levelStar18;
        public final TextView levelButton19;
        public final ImageView levelStar19;
        public final TextView levelButton20;
        public final ImageView levelStar20;


        /**
         * Looks up each view once by id in the inflated item, so binding never searches the view
         * tree. The map containers and buttons 1–20 match the ids in
         * R.layout.view_recycler_puzzle_level.
         */
        public LevelViewHolder(View view) {
            super(view);
            stageLayout1 = view.findViewById(R.id.layout_map1);

            TextView levelButton = view.findViewById(R.id.btn_level_start);

            levelButton1 = view.findViewById(R.id.btn_level_1);
            levelStar1 = view.findViewById(R.id.image_level_star_1);

            levelButton2 = view.findViewById(R.id.btn_level_2);
            levelStar2 = view.findViewById(R.id.image_level_star_2);

            levelButton3 = view.findViewById(R.id.btn_level_3);
            levelStar3 = view.findViewById(R.id.image_level_star_3);

            levelButton4 = view.findViewById(R.id.btn_level_4);
            levelStar4 = view.findViewById(R.id.image_level_star_4);

            levelButton5 = view.findViewById(R.id.btn_level_5);
            levelStar5 = view.findViewById(R.id.image_level_star_5);

            levelButton6 = view.findViewById(R.id.btn_level_6);
            levelStar6 = view.findViewById(R.id.image_level_star_6);


            stageLayout2 = view.findViewById(R.id.layout_map2);
            levelButton7 = view.findViewById(R.id.btn_level_7);
            levelStar7 = view.findViewById(R.id.image_level_star_7);

            levelButton8 = view.findViewById(R.id.btn_level_8);
            levelStar8 = view.findViewById(R.id.image_level_star_8);

            levelButton9 = view.findViewById(R.id.btn_level_9);
            levelStar9 = view.findViewById(R.id.image_level_star_9);

            levelButton10 = view.findViewById(R.id.btn_level_10);
            levelStar10 = view.findViewById(R.id.image_level_star_10);

            levelButton11 = view.findViewById(R.id.btn_level_11);
            levelStar11 = view.findViewById(R.id.image_level_star_11);

            levelButton12 = view.findViewById(R.id.btn_level_12);
            levelStar12 = view.findViewById(R.id.image_level_star_12);

            levelButton13 = view.findViewById(R.id.btn_level_13);
            levelStar13 = view.findViewById(R.id.image_level_star_13);

            stageLayout3 = view.findViewById(R.id.layout_map3);

            levelButton14 = view.findViewById(R.id.btn_level_14);
            levelStar14 = view.findViewById(R.id.image_level_star_14);

            levelButton15 = view.findViewById(R.id.btn_level_15);
            levelStar15 = view.findViewById(R.id.image_level_star_15);

            levelButton16 = view.findViewById(R.id.btn_level_16);
            levelStar16 = view.findViewById(R.id.image_level_star_16);

            levelButton17 = view.findViewById(R.id.btn_level_17);
            levelStar17 = view.findViewById(R.id.image_level_star_17);

            levelButton18 = view.findViewById(R.id.btn_level_18);
            levelStar18 = view.findViewById(R.id.image_level_star_18);

            levelButton19 = view.findViewById(R.id.btn_level_19);
            levelStar19 = view.findViewById(R.id.image_level_star_19);

            levelButton20 = view.findViewById(R.id.btn_level_20);
            levelStar20 = view.findViewById(R.id.image_level_star_20);

        }
    }

    /**
     * finishNum becomes unlockedCount; dataList becomes rowKeys and drives both item count and
     * page choice. The two lists are stored as passed.
     */
    public LevelAdapter(Context context, List<Integer> dataList,
                        List<Integer> starRatings, int finishNum) {
        this.context = context;
        this.rowKeys = dataList;
        this.starRatings = starRatings;
        this.unlockedCount = finishNum;
    }

    /**
     * Styles one level button and its star from starRatings. Levels 1..size count as finished and
     * show stars. Level size+1 is the current one: it gets the playing background and no star.
     * Higher levels get the locked background with text colored R.color.tran.
     */
    public final void bindLevelButton(ImageView starImageView, TextView levelButton, int levelNum) {

        // One past the finished count, so the check below accepts exactly the finished levels.
        // Example: with 4 ratings, maxLevel is 5, levels 1–4 show stars, level 5 is current and
        // levels 6 and up are locked.
        int maxLevel = starRatings.size() + 1;

        if (levelNum < maxLevel) {
            // starRatings is indexed from 0 while level numbers start at 1, hence levelNum - 1.
            // Level 3 reads index 2.
            int rating = starRatings.get(levelNum - 1);
            // Ratings outside 1–3 set no image. The ImageView keeps whatever drawable it already
            // had, yet the line after this switch still makes it visible.
            switch (rating) {
                case 1:
                    starImageView.setImageResource(R.mipmap.star_set_01);
                    break;
                case 2:
                    starImageView.setImageResource(R.mipmap.star_set_02);
                    break;
                case 3:
                    starImageView.setImageResource(R.mipmap.star_set_03);
                    break;
                default:
                    break;
            }
            starImageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the star's space in the layout, so the buttons
            // around it do not shift.
            starImageView.setVisibility(View.INVISIBLE);
        }

        // The button background is chosen separately from the star. Only finished and current
        // levels get the press effect from ViewEffects.attachPressListener.
        switch (levelNum) {
            case 0:
                levelButton.setBackgroundResource(R.mipmap.game_level_pass_bg);
                levelButton.setTextColor(levelButton.getResources().getColor(R.color.white));
                ViewEffects.attachPressListener(levelButton);
                break;
            default:
                // Uses the same bound as maxLevel but with <=, so the one level past the finished
                // count also gets the playing background. Example: with 4 ratings, level 5 gets
                // the playing background and level 6 the locked one.
                if (levelNum <= starRatings.size() + 1) {
                    levelButton.setBackgroundResource(R.mipmap.game_level_playing_bg);
                    levelButton.setTextColor(levelButton.getResources().getColor(R.color.white));
                    ViewEffects.attachPressListener(levelButton);
                } else {
                    levelButton.setBackgroundResource(R.mipmap.game_level_unlock_bg);
                    // On a locked button the number is drawn in R.color.tran instead of white,
                    // while the button itself stays on screen.
                    levelButton.setTextColor(levelButton.getResources().getColor(R.color.tran));
                }
                break;
        }
    }



    /**
     * Picks the stage map for the key at this position. It hides the other two maps, then numbers,
     * styles and wires that page's buttons.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates LevelViewHolder.
        LevelViewHolder holder = (LevelViewHolder) viewHolder;
        int level = rowKeys.get(position) ;


        // Key 0 is the fixed opening page. Its levels are the constants 1–6, so no labels are set
        // and no button is hidden by unlockedCount.
        if (level == 0) {
                holder.stageLayout1.setVisibility(View.VISIBLE);
                holder.stageLayout2.setVisibility(View.GONE);
                holder.stageLayout3.setVisibility(View.GONE);

                int level_1 = 1;
                bindLevelButton(holder.levelStar1, holder.levelButton1, level_1);

                int level_2 = 2;
                bindLevelButton(holder.levelStar2, holder.levelButton2, level_2);

                int level_3 = 3;
                bindLevelButton(holder.levelStar3, holder.levelButton3, level_3);

                int level_4 = 4;
                bindLevelButton(holder.levelStar4, holder.levelButton4, level_4);

                int level_5 = 5;
                bindLevelButton(holder.levelStar5, holder.levelButton5, level_5);

                int level_6 = 6;
                bindLevelButton(holder.levelStar6, holder.levelButton6, level_6);

                // Each opening-page button gets its own listener class, built with only the
                // adapter. The level each one stands for is set by the class it uses, not by any
                // number passed in.
                holder.levelButton1.setOnClickListener(new ClickIndex1Listener(this));
                holder.levelButton2.setOnClickListener(new ClickIndex2Listener(this));
                holder.levelButton3.setOnClickListener(new ClickIndex3Listener(this));
                holder.levelButton4.setOnClickListener(new ClickIndex4Listener(this));
                holder.levelButton5.setOnClickListener(new ClickIndex5Listener(this));
                holder.levelButton6.setOnClickListener(new ClickIndex6Listener(this));

        } else if (level % 2 == 1) {
                holder.stageLayout1.setVisibility(View.GONE);
                holder.stageLayout3.setVisibility(View.GONE);
                holder.stageLayout2.setVisibility(View.VISIBLE);
                // A recycled holder may still have buttons that an earlier bind set GONE. Every
                // pair on this map is made visible first, and the unlockedCount checks below then
                // hide only what this page needs hidden.
                holder.levelButton13.setVisibility(View.VISIBLE);
                holder.levelStar13.setVisibility(View.VISIBLE);
                holder.levelButton12.setVisibility(View.VISIBLE);
                holder.levelStar12.setVisibility(View.VISIBLE);
                holder.levelButton11.setVisibility(View.VISIBLE);
                holder.levelStar11.setVisibility(View.VISIBLE);
                holder.levelButton10.setVisibility(View.VISIBLE);
                holder.levelStar10.setVisibility(View.VISIBLE);
                holder.levelButton9.setVisibility(View.VISIBLE);
                holder.levelStar9.setVisibility(View.VISIBLE);
                holder.levelButton8.setVisibility(View.VISIBLE);
                holder.levelStar8.setVisibility(View.VISIBLE);
                holder.levelButton7.setVisibility(View.VISIBLE);
                holder.levelStar7.setVisibility(View.VISIBLE);

                // 每页 7 关，起始关号 = level * 7
                holder.levelButton7.setText(( level * 7) + "");
                // Each label is the first level of the page plus the button's offset. The labels
                // use the same numbers that are passed to bindLevelButton below.
                holder.levelButton8.setText(( level * 7 + 1 ) + "");
                holder.levelButton9.setText(( level * 7 + 2 ) + "");
                holder.levelButton10.setText(( level * 7 + 3 ) + "");
                holder.levelButton11.setText(( level * 7 + 4 ) + "");
                holder.levelButton12.setText(( level * 7 + 5 ) + "");
                holder.levelButton13.setText(( level * 7 + 6 ) + "");
                // Styling runs before the visibility checks, so a GONE set below replaces the
                // VISIBLE or INVISIBLE that bindLevelButton gave the star.
                int levelNum0 = level * 7;
                bindLevelButton(holder.levelStar7, holder.levelButton7, levelNum0);
                int levelNum1 = level * 7 + 1;
                bindLevelButton(holder.levelStar8, holder.levelButton8, levelNum1);
                int levelNum2 = level * 7 + 2;
                bindLevelButton(holder.levelStar9, holder.levelButton9, levelNum2);
                int levelNum3 = level * 7 + 3;
                bindLevelButton(holder.levelStar10, holder.levelButton10, levelNum3);
                int levelNum4 = level * 7 + 4;
                bindLevelButton(holder.levelStar11, holder.levelButton11, levelNum4);
                int levelNum5 = level * 7 + 5;
                bindLevelButton(holder.levelStar12, holder.levelButton12, levelNum5);
                int levelNum6 = level * 7 + 6;
                bindLevelButton(holder.levelStar13, holder.levelButton13, levelNum6);

                // Hides every button numbered above unlockedCount. Example: key 1 with
                // unlockedCount 10 keeps levels 7–10 and hides 11–13, because 10 < 10 is false
                // while 10 < 11 is true.
                if (unlockedCount < levelNum6) {
                    holder.levelButton13.setVisibility(View.GONE);
                    holder.levelStar13.setVisibility(View.GONE);
                }
                if (unlockedCount < levelNum5) {
                    holder.levelButton12.setVisibility(View.GONE);
                    holder.levelStar12.setVisibility(View.GONE);
                }
                if (unlockedCount < levelNum4) {
                    holder.levelButton11.setVisibility(View.GONE);
                    holder.levelStar11.setVisibility(View.GONE);
                }
                if (unlockedCount < levelNum3) {
                    holder.levelButton10.setVisibility(View.GONE);
                    holder.levelStar10.setVisibility(View.GONE);
                }
                if (unlockedCount < levelNum2) {
                    holder.levelButton9.setVisibility(View.GONE);
                    holder.levelStar9.setVisibility(View.GONE);
                }
                if (unlockedCount < levelNum1) {
                    holder.levelButton8.setVisibility(View.GONE);
                    holder.levelStar8.setVisibility(View.GONE);
                }
                if (unlockedCount < levelNum0) {
                    holder.levelButton7.setVisibility(View.GONE);
                    holder.levelStar7.setVisibility(View.GONE);
                }

                // Every listener gets the page's first level number, level * 7, and the adapter.
                // Which offset each one adds comes from the listener class chosen for that button.
                holder.levelButton7.setOnClickListener(new ClickOffset0ListenerB(this, level * 7));
                holder.levelButton8.setOnClickListener(new ClickOffset1ListenerB(this, level * 7));
                holder.levelButton9.setOnClickListener(new ClickOffset2ListenerB(this, level * 7));
                holder.levelButton10.setOnClickListener(new ClickOffset3Listener(this, level * 7));
                holder.levelButton11.setOnClickListener(new ClickOffset4Listener(this, level * 7));
                holder.levelButton12.setOnClickListener(new ClickOffset5Listener(this, level * 7));
                holder.levelButton13.setOnClickListener(new ClickOffset6Listener(this, level * 7));

        } else if (level % 2 == 0) {
                holder.stageLayout1.setVisibility(View.GONE);
                holder.stageLayout2.setVisibility(View.GONE);
                holder.stageLayout3.setVisibility(View.VISIBLE);
                // Resets this map's buttons and stars to visible before the unlockedCount checks
                // run, for the same reason as on the odd-key page.
                holder.levelButton20.setVisibility(View.VISIBLE);
                holder.levelStar20.setVisibility(View.VISIBLE);
                holder.levelButton19.setVisibility(View.VISIBLE);
                holder.levelStar19.setVisibility(View.VISIBLE);
                holder.levelButton17.setVisibility(View.VISIBLE);
                holder.levelStar18.setVisibility(View.VISIBLE);
                holder.levelButton18.setVisibility(View.VISIBLE);
                holder.levelStar17.setVisibility(View.VISIBLE);
                holder.levelButton16.setVisibility(View.VISIBLE);
                holder.levelStar16.setVisibility(View.VISIBLE);
                holder.levelButton15.setVisibility(View.VISIBLE);
                holder.levelStar15.setVisibility(View.VISIBLE);
                holder.levelButton14.setVisibility(View.VISIBLE);
                holder.levelStar14.setVisibility(View.VISIBLE);

                // 每页 7 关，起始关号 = level * 7
                holder.levelButton14.setText(( level * 7) + "");
                holder.levelButton15.setText(( level * 7 + 1 ) + "");
                holder.levelButton16.setText(( level * 7 + 2 ) + "");
                holder.levelButton17.setText(( level * 7 + 3 ) + "");
                holder.levelButton18.setText(( level * 7 + 4 ) + "");
                holder.levelButton19.setText(( level * 7 + 5 ) + "");
                holder.levelButton20.setText(( level * 7 + 6 ) + "");


                // Same rule as on the odd-key page: a level is hidden when its number is above
                // unlockedCount. Here the checks run before the buttons are styled.
                if (unlockedCount < level * 7 + 6) {
                    holder.levelButton20.setVisibility(View.GONE);
                    holder.levelStar20.setVisibility(View.GONE);
                }
                if (unlockedCount < level * 7 + 5) {
                    holder.levelButton19.setVisibility(View.GONE);
                    holder.levelStar19.setVisibility(View.GONE);
                }
                if (unlockedCount < level * 7 + 4) {
                    holder.levelButton18.setVisibility(View.GONE);
                    holder.levelStar18.setVisibility(View.GONE);
                }
                if (unlockedCount < level * 7 + 3) {
                    holder.levelButton17.setVisibility(View.GONE);
                    holder.levelStar17.setVisibility(View.GONE);
                }
                if (unlockedCount < level * 7 + 2) {
                    holder.levelButton16.setVisibility(View.GONE);
                    holder.levelStar16.setVisibility(View.GONE);
                }
                if (unlockedCount < level * 7 + 1) {
                    holder.levelButton15.setVisibility(View.GONE);
                    holder.levelStar15.setVisibility(View.GONE);
                }
                if (unlockedCount < level * 7) {
                    holder.levelButton14.setVisibility(View.GONE);
                    holder.levelStar14.setVisibility(View.GONE);
                }

                // Here the buttons are styled after the visibility checks. bindLevelButton sets
                // each star to VISIBLE or INVISIBLE, so on this page that setting is the last one
                // applied to the stars.
                int levelNum33 = level * 7;
                bindLevelButton(holder.levelStar14, holder.levelButton14, levelNum33);
                int levelNum44 = level * 7 + 1;
                bindLevelButton(holder.levelStar15, holder.levelButton15, levelNum44);
                int levelNum55 = level * 7 + 2;
                bindLevelButton(holder.levelStar16, holder.levelButton16, levelNum55);
                int levelNum66 = level * 7 + 3;
                bindLevelButton(holder.levelStar17, holder.levelButton17, levelNum66);
                int levelNum77 = level * 7 + 4;
                bindLevelButton(holder.levelStar18, holder.levelButton18, levelNum77);
                int levelNum88 = level * 7 + 5;
                bindLevelButton(holder.levelStar19, holder.levelButton19, levelNum88);
                int levelNum99 = level * 7 + 6;
                bindLevelButton(holder.levelStar20, holder.levelButton20, levelNum99);


                // The listener classes for offsets 0–2 and 3–6 are the reverse of those on the
                // odd-key page, with the B classes now on offsets 3–6. Each listener again
                // receives level * 7 and the adapter.
                holder.levelButton14.setOnClickListener(new ClickOffset0Listener(this, level * 7));
                holder.levelButton15.setOnClickListener(new ClickOffset1Listener(this, level * 7));
                holder.levelButton16.setOnClickListener(new ClickOffset2Listener(this, level * 7));
                holder.levelButton17.setOnClickListener(new ClickOffset3ListenerB(this, level * 7));
                holder.levelButton18.setOnClickListener(new ClickOffset4ListenerB(this, level * 7));
                holder.levelButton19.setOnClickListener(new ClickOffset5ListenerB(this, level * 7));
                holder.levelButton20.setOnClickListener(new ClickOffset6ListenerB(this, level * 7));

        }
    }




    /**
     * Every item inflates the same layout, which holds all three stage maps. viewType is ignored,
     * so one holder type serves every key.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        View v = LayoutInflater.from(context).inflate(R.layout.view_recycler_puzzle_level, parent, false);
        return new LevelViewHolder(v);
    }

    /**
     * One item per page key, so the number of pages follows the size of rowKeys.
     */
    @Override
    public int getItemCount() {
        return rowKeys.size();
    }


    /**
     * Hook that takes a level index. In this class its body is throw null, which throws a
     * NullPointerException, so only a subclass that overrides it can be called without error.
     */
    public void onLevelChanged(Integer levelIndex){
        // 由子类重写
        throw null;
    }
}
