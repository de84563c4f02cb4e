/*
 * RecyclerView adapter that draws one row per level gift and compares each gift's level with the
 * player's current level. currentLevel is computed once in the constructor as the number of
 * records returned by adRewardManager.queryAllUsers() plus one. Rows at or below that level are
 * unlocked: unclaimed ones show a claim button wired to GiftClickListener, and received ones hide
 * it. Higher rows show the lock and star instead. The progress image alternates by position, with
 * a separate end piece for the last row.
 */
package game.lianlian.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.LevelGiftHelper;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.lianlian.data.LLLevelGiftData;
import com.cyrenex.animal.game.lianlian.view.StrokeTextView;
import com.puzzle.lucky.match.R;

import java.util.ArrayList;

import app.anim.ViewEffects;

/**
 * The adapter is raw, so onBindViewHolder casts each holder; the cast holds because
 * onCreateViewHolder always creates a LevelGiftViewHolder.
 */
public class LevelGiftAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<LLLevelGiftData> gifts;
    /**
     * The default of 1 is replaced in the constructor.
     */
    public int currentLevel = 1;

    /**
     * Looks up the child views of view_recycler_tap_lian once per inflated row, so binding does no
     * findViewById calls.
     */
    public static final class LevelGiftViewHolder extends RecyclerView.ViewHolder {
        public final ImageView levelBg;
        public final StrokeTextView levelButton;
        public final ImageView lockIcon;
        public final TextView nameText;
        public final ImageView progressImage;
        public final View starBg;
        public final TextView clickGetText;
        public final ImageView tapIcon;

        public LevelGiftViewHolder(View view) {
            super(view);
            this.levelBg = (ImageView) view.findViewById(R.id.level_bg_img);
            this.levelButton = (StrokeTextView) view.findViewById(R.id.btn_level_1);
            this.progressImage = (ImageView) view.findViewById(R.id.progress_img);
            this.tapIcon = (ImageView) view.findViewById(R.id.image_tap_icon);
            this.starBg = view.findViewById(R.id.image_level_star_1_bg);
            this.lockIcon = (ImageView) view.findViewById(R.id.image_tap_suo);
            this.clickGetText = (TextView) view.findViewById(R.id.btn_tap_click_get);
            this.nameText = (TextView) view.findViewById(R.id.btn_tap_name);
        }
    }

    public LevelGiftAdapter(Context context, ArrayList<LLLevelGiftData> arrayList) {
        this.context = context;
        this.gifts = arrayList;
        // For example, 4 records give currentLevel 5, so gifts with level 5 or lower show as
        // unlocked; the value is not recomputed during binding.
        currentLevel = MyApplication.instance.adRewardManager.queryAllUsers().size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint({"RecyclerView"}) int position) {
        LevelGiftViewHolder levelGiftViewHolder = (LevelGiftViewHolder) viewHolder;
        LLLevelGiftData giftData = this.gifts.get(position);
        // A null entry is skipped and nothing is bound for that position.
        if (giftData == null) {
            return;
        }
        levelGiftViewHolder.tapIcon.setImageResource(LevelGiftHelper.INSTANCE.getGiftIconRes(giftData.getGiftType()));
        levelGiftViewHolder.nameText.setText(LevelGiftHelper.INSTANCE.getGiftName(giftData));
        // Holders are recycled, so each branch sets every view the other branch changes.
        if (giftData.getLevel() <= this.currentLevel) {
            levelGiftViewHolder.lockIcon.setVisibility(View.GONE);
            // Comparing against the constant first means a null status counts as not received.
            if ("ll_level_gift_status_received".equals(giftData.getStatus())) {
                levelGiftViewHolder.starBg.setVisibility(View.GONE);
                levelGiftViewHolder.clickGetText.setVisibility(View.GONE);
            } else {
                levelGiftViewHolder.clickGetText.setVisibility(View.VISIBLE);
                levelGiftViewHolder.starBg.setVisibility(View.GONE);
                // A new listener is created on each bind and captures this row's gift, replacing
                // whatever listener the recycled view had before.
                levelGiftViewHolder.clickGetText.setOnClickListener(new GiftClickListener(this, giftData));
                ViewEffects.attachPressListener(levelGiftViewHolder.clickGetText);
            }
            // Only the last position gets the end-piece background and a bottom padding; with 10
            // gifts, that is position 9.
            if (position == this.gifts.size() - 1) {
                levelGiftViewHolder.progressImage.setBackgroundResource(R.mipmap.ll_milestone_progress_bg_img_nine);
                levelGiftViewHolder.progressImage.setImageResource(R.mipmap.ll_milestone_progress_img);
                levelGiftViewHolder.progressImage.setPadding(this.context.getResources().getDimensionPixelOffset(R.dimen.dp_2), 0, this.context.getResources().getDimensionPixelOffset(R.dimen.dp_2), this.context.getResources().getDimensionPixelOffset(R.dimen.dp_2));
            } else {
                // Even positions use the rect image and odd positions use the "two" image, for
                // example 0 and 2 versus 1 and 3; the bottom padding is reset to 0 here after a
                // possible last-row bind.
                if (position % 2 == 0) {
                    levelGiftViewHolder.progressImage.setImageResource(R.mipmap.ll_milestone_progress_img_rect);
                } else {
                    levelGiftViewHolder.progressImage.setImageResource(R.mipmap.ll_milestone_progress_img_two);
                }
                levelGiftViewHolder.progressImage.setBackgroundResource(R.mipmap.ll_milestone_progress_bg_img_rect_nine);
                levelGiftViewHolder.progressImage.setPadding(this.context.getResources().getDimensionPixelOffset(R.dimen.dp_2), 0, this.context.getResources().getDimensionPixelOffset(R.dimen.dp_2), 0);
            }
            levelGiftViewHolder.levelButton.setBackgroundResource(R.mipmap.ll_milestone_received_start_icon);
            levelGiftViewHolder.levelBg.setVisibility(View.VISIBLE);
        } else {
            levelGiftViewHolder.lockIcon.setVisibility(View.VISIBLE);
            levelGiftViewHolder.starBg.setVisibility(View.VISIBLE);
            levelGiftViewHolder.clickGetText.setVisibility(View.GONE);
            levelGiftViewHolder.progressImage.setImageDrawable(null);
            levelGiftViewHolder.levelButton.setBackgroundResource(R.mipmap.ll_milestone_unreceived_start_icon);
            levelGiftViewHolder.levelBg.setVisibility(View.GONE);
            // Hiding the view does not stop its animation, so the animation is cleared explicitly.
            levelGiftViewHolder.levelBg.clearAnimation();
        }
        // The level number is shown on both the locked and the unlocked branch.
        levelGiftViewHolder.levelButton.setContent(giftData.getLevel() + "");
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new LevelGiftViewHolder(LayoutInflater.from(this.context).inflate(R.layout.view_recycler_tap_lian, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // The count includes null entries, which onBindViewHolder skips.
        return this.gifts.size();
    }
}
