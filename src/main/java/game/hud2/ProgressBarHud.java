/*
 * Turns bubble pops into progress on a clipped bar image and awards up to three stars. Each
 * BUBBLE_POP raises progress, onRedraw feeds it to the ClipDrawable level, and onUpdate compares
 * it with the star thresholds, storing the star count in LevelConfig.reserved2, playing a sound
 * and posting ConfigA to the UI thread to light the matching star image.
 */
package game.hud2;

import android.graphics.drawable.ClipDrawable;
import android.widget.ImageView;

import app.level.LevelConfig;
import com.cyrenex.animal.game.popnew.game.MyGameEvent;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;
import app.game.context.GameContext;
import event.GameEvent;
import ui.render.TimedRenderer;

public final class ProgressBarHud extends TimedRenderer
{
	public final LevelConfig state;
	public final ConfigA        starUpdater;
	public final ClipDrawable progressDrawable;
	public final ImageView    star3;
	public final ImageView    star2;
	public final ImageView    star1;
	public final float        pointsPerProgress;
	public int starsEarned;
	public int progress;

	public ProgressBarHud(GameContext ctx)
	{
		super(ctx);
		this.starUpdater = new ConfigA();
		this.state = ctx.getLevelConfig();
		this.progressDrawable = (ClipDrawable) ((ImageView) ctx.host.findViewById(R.id.image_progress_bar)).getDrawable();
		this.star1 = (ImageView) ctx.host.findViewById(R.id.image_star_01);
		this.star2 = (ImageView) ctx.host.findViewById(R.id.image_star_02);
		this.star3 = (ImageView) ctx.host.findViewById(R.id.image_star_03);
		// Read once from playerLength at construction; with playerLength 25 this is 10000 / 1000 =
		// 10, so each pop adds 100 and 100 pops fill the bar to 10000.
		this.pointsPerProgress = (float) 10000 / ((float) this.state.playerLength * 40.0F);
	}

	@Override
	public final void onActivated() 
	{
		this.progress = 0;
		this.starsEarned = 0;
		this.visible = true;
	}

	@Override
	public final void onChange(GameEvent event) 
	{
		if (event == MyGameEvent.BUBBLE_POP) 
		{
			// The sum is truncated after adding, so a step of 83.33 gives 83, then 166, losing the
			// fraction on each pop.
			this.progress = (int) (pointsPerProgress * 10.0F + (float) this.progress);
			this.visible = true;
		}
	}

	// Stars are earned at progress levels 2800, 7200 and 10000 of the clip drawable
	@Override
	public final void onUpdate(long time) 
	{
		// The else-if chain awards at most one star per update, so a jump from 0 straight past
		// 7200 gives star one now and star two on the next update.
		if (this.progress >= 2800 && this.starsEarned < 1) 
		{
			this.state.reserved2 = 1;
			this.starsEarned = 1;
			this.star1.post(this.starUpdater);
			this.host.adLoadManager.play(MySoundEvent.ADD_STAR);
			
		} else if (this.progress >= 7200 && this.starsEarned < 2) 
		{
			this.state.reserved2 = 2;
			this.starsEarned = 2;
			this.star1.post(this.starUpdater);
			this.host.adLoadManager.play(MySoundEvent.ADD_STAR);
			
		} else if (this.progress >= 10000 && this.starsEarned < 3) 
		{
			this.state.reserved2 = 3;
			this.starsEarned = 3;
			this.star1.post(this.starUpdater);
			this.host.adLoadManager.play(MySoundEvent.ADD_STAR);
			// After the third star the renderer deactivates itself.
			this.deactivate();
		}
	}

	@Override
	public final void onRedraw() 
	{
		this.progressDrawable.setLevel(this.progress);
	}

	public final class ConfigA implements Runnable 
	{
		ConfigA() 
		{
		}

		@Override
		public final void run() 
		{
			// Reads starsEarned when the runnable runs on the UI thread, not when it was posted.
			switch (ProgressBarHud.this.starsEarned) 
			{
			case 1:
				ProgressBarHud.this.star1.setImageResource(R.mipmap.star);
				break;
			case 2:
				ProgressBarHud.this.star2.setImageResource(R.mipmap.star);
				break;
			case 3:
				ProgressBarHud.this.star3.setImageResource(R.mipmap.star);
			}

		}
	}
}
