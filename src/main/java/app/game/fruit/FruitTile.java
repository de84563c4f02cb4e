/*
 * Implements a board tile holding one fruit: it keeps a grid cell and a pixel position, steps
 * toward that cell by speed times deltaTime, and runs fall, landing, glow and match animations. A
 * match goes through activateSpecial, which marks the tile MATCH and applies the EffectStrategy
 * registered for its special type, while triggerNeighbors also fires pending effects in the four
 * adjacent cells. playMatchEffects draws particles, split fruit pieces and a rising score text
 * from pools, then posts a score event. resetTile refills the tile with a random fruit and
 * notifies its listeners.
 */
package app.game.fruit;

import android.graphics.BlurMaskFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.facebook.appevents.l_2;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.GamePlayerEvent;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.algorithm.matchalgorithm.TileStateEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.effect.piece.FruitOnePiece;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.FruitTypeEnum;
import com.cyrenex.animal.game.puzzle.smartcleargame.product.layer.tile.SpecialTypeEnum;

import asset.ImageSource;
import app.board.TileGrid;
import engine.GameContext;
import app.effect.EffectStrategy;
import events.GameEvent;
import events.GameEventListener;
import fx.FruitEffect;
import fx.FruitEffectPool;
import app.location.PendingIntentCall;
import fx.particle.ParticleSystem;
import picker.FruitPicker;
import score.ScoreText;
import score.ScoreTextPool;
import sprite.ShadowedSprite;
import tile.Tile;
import tile.TileListener;
import animation.tween.FadeInTween;
import animation.tween.FloatValueTween;
import animation.tween.GrowTween;
import animation.tween.SizeTween;
import util.RandomUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * Also receives game events, of which only BONUS_TIME_SKIP changes anything here.
 */
public class FruitTile extends Tile implements GameEventListener {

    public final TileGrid grid;
    /**
     * Its value is read as a map from special type to EffectStrategy in activateSpecial.
     */
    public final PendingIntentCall effectRegistry;
    /**
     * isActive also reports false for UNREACHABLE tiles whatever this flag holds, and inactive
     * tiles ignore highlight calls.
     */
    public boolean active = true;
    public boolean effectsOn = true;
    public boolean matchable = true;
    /**
     * Distance moved per unit of deltaTime in updatePosition and animateMove, so a deltaTime of 16
     * gives a step of 40 at the default 2.5 and 320 after BONUS_TIME_SKIP sets 20.
     */
    public float speed;

    public FruitTile(TileGrid grid, GameContext gameContext, ImageSource initialImage, FruitTypeEnum fruit) {
        // Defaults to no special type and the IDLE state.
        this(grid, gameContext, initialImage, fruit, SpecialTypeEnum.NONE, TileStateEnum.IDLE);
    }

    public FruitTile(TileGrid grid, GameContext gameContext, ImageSource initialImage,
                     FruitTypeEnum fruit, SpecialTypeEnum specialState) {
        this(grid, gameContext, initialImage, fruit, specialState, TileStateEnum.IDLE);
    }

    /* Blurred glow shown while the tile is highlighted */
    public static final class BlurSprite extends ShadowedSprite {
        public BlurSprite(GameContext gameContext) {
            super(gameContext);
            // The texture must be set before the blur radius below, because that radius is derived
            // from the sprite width.
            setTexture(androidx.media.a_2.n);
            BlurMaskFilter blurMaskFilter = new BlurMaskFilter(width * 150.0F, BlurMaskFilter.Blur.NORMAL);
            paint.setMaskFilter(blurMaskFilter);
            // Layer 5, lower than the layer 10 given to both particle systems.
            layer = 5;
        }
    }

    /**
     * TileListener instances, notified in insertion order by resetTile.
     */
    public final ArrayList listeners = new ArrayList();

    public final GrowTween slideMotion;
    public final FadeInTween fadeMotion;
    public final SizeTween scaleMotion;
    public final SizeTween pulseMotion;

    public final ParticleSystem sparkleAnim;
    public final ParticleSystem burstAnim;

    public final FruitEffectPool fruitEffects;

    public final ScoreTextPool scoreTexts;

    public final BlurSprite glowSprite;
    /**
     * SRC_ATOP tints only the tile's own drawn pixels with the filter colour; applyHighlight sets
     * it and removeHighlight clears it.
     */
    public final PorterDuffColorFilter glowFilter = new PorterDuffColorFilter(androidx.media.a_2.t, PorterDuff.Mode.SRC_ATOP);

    public FruitTile(TileGrid grid, GameContext gameContext, ImageSource initialImage,
                     FruitTypeEnum type, SpecialTypeEnum specialState, TileStateEnum state) {
        super(gameContext, initialImage, type, specialState, state);

        this.grid = grid;
        this.effectRegistry = new PendingIntentCall(gameContext);
        // slideMotion and fadeMotion drive the fall-in, scaleMotion and pulseMotion the landing,
        // and all four are advanced in onUpdate.
        this.slideMotion = new GrowTween(0, 800);
        this.fadeMotion = new FadeInTween();
        this.scaleMotion = new SizeTween();
        this.pulseMotion = new SizeTween(1, 0.8f, 1, 200, 200);


        // The third argument, 1 here and 4 below, equals the count emitMany asks for in
        // playMatchEffects.
        sparkleAnim = new ParticleSystem(gameContext, l_2.Y1, 1);
        sparkleAnim.addDelay(750);
        sparkleAnim.addFadeOverTime(0, 250);
        sparkleAnim.layer = 10;


        burstAnim = new ParticleSystem(gameContext, l_2.c2, 4);
        burstAnim.addDelay(600);
        burstAnim.addAcceleration(-300, 300);
        burstAnim.addScale(-300, 300);
        burstAnim.addClearAction();
        burstAnim.addTranslate(-360, +360);
        burstAnim.addFadeOverTime(0, 400);
        burstAnim.addVelocityOverTime(1, 0, 400);
        burstAnim.layer = 10;

        fruitEffects = new FruitEffectPool(gameContext);
        scoreTexts = new ScoreTextPool(gameContext);

        this.glowSprite = new BlurSprite(gameContext);

        this.speed = 2.5F;
    }

    /* ---------------- TILE LISTENER ---------------- */

    @Override
    public final void addListener(TileListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public final void removeListener(TileListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public final boolean isMatchable() {
        // Tiles emptied by clearFruit have type NONE and so never match, whatever the flag says.
        return this.matchable && this.fruitType != FruitTypeEnum.NONE;
    }

    @Override
    public final boolean isLocked() {
        return false;
    }

    @Override
    public final boolean areEffectsOn() {
        return this.effectsOn;
    }

    @Override
    public final boolean isMovableNow() {
        // Unlike startIdleFall, this also demands no special type, so a special tile can still
        // fall yet reports as not movable.
        return this.movable
                && this.fruitType != FruitTypeEnum.NONE
                && this.specialType == SpecialTypeEnum.NONE
                && this.state == TileStateEnum.IDLE;
    }

    @Override
    public boolean isActive() {
        return this.active && this.state != TileStateEnum.UNREACHABLE;
    }

    /* ---------------- SETTER ---------------- */

    @Override
    public final void setGridX(int column) {
        // Places the pixel x straight at the cell without animation and leaves the stored column
        // untouched, so isMoving still compares against that column. Example: column 3, cellWidth
        // 100, offsetX 20 gives x 320.
        this.x = column * this.cellWidth + this.offsetX;
    }

    @Override
    public final void setGridY(int row) {
        this.y = row * this.cellHeight + this.offsetY;
    }

    @Override
    public final void setEffectsOn(boolean effectsOn) {
        this.effectsOn = effectsOn;
    }

    @Override
    public final void setMovable(boolean movable) {
        this.movable = movable;
    }

    @Override
    public final void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public final void clearFruit() {
        // Position and state stay as they are; with type NONE the tile no longer counts as
        // matchable or movable.
        this.fruitType = FruitTypeEnum.NONE;
        this.visible = false;
    }

    @Override
    public final void startIdleFall() {
        // Requires a fruit and the IDLE state, but, unlike isMovableNow, not an empty special
        // type.
        if (this.movable
                && this.fruitType != FruitTypeEnum.NONE
                && this.state == TileStateEnum.IDLE) {

            this.startFallAnim();
        }
    }

    @Override
    public final boolean isMoving() {
        // Exact float comparison is enough because the movement methods clamp onto the target
        // instead of overshooting it.
        return this.x != this.column * this.cellWidth + this.offsetX ||
                this.y != this.row * this.cellHeight + this.offsetY;
    }

    /* ---------------- ACTIONS ---------------- */

    @Override
    public final void triggerNeighbors() {
        // The tile activates itself before any neighbour.
        this.activateSpecial();

        // set off pending effects in the four neighbouring cells
        if (this.effectsOn) {

            // Each bounds check keeps getTile inside rows 0 to rows-1 and columns 0 to columns-1;
            // only BaseEffect neighbours with effects on and pending set are activated.
            if (this.row > 0) {
                var top = this.grid.getTile(this.row - 1, this.column);
                if (top instanceof BaseEffect && top.areEffectsOn() && ((BaseEffect) top).pending)
                    top.activateSpecial();
            }

            if (this.row < this.grid.rows - 1) {
                var bottom = this.grid.getTile(this.row + 1, this.column);
                if (bottom instanceof BaseEffect && bottom.areEffectsOn() && ((BaseEffect) bottom).pending)
                    bottom.activateSpecial();
            }

            if (this.column > 0) {
                var left = this.grid.getTile(this.row, this.column - 1);
                if (left instanceof BaseEffect && left.areEffectsOn() && ((BaseEffect) left).pending)
                    left.activateSpecial();

            }

            if (this.column < this.grid.columns - 1) {
                var right = this.grid.getTile(this.row, this.column + 1);
                if (right instanceof BaseEffect && right.areEffectsOn() && ((BaseEffect) right).pending)
                    right.activateSpecial();

            }
        }
    }

    /* ---------------- MOTION & EFFECTS ---------------- */

    @Override
    public final void updatePosition(long deltaTime) {
        // Same clamped step as animateMove, plus visibility and landing handling on the way down.
        // Example: x 100, target 120, step 40 gives 140, clamped to 120, so the next x test sees
        // equality and does nothing.
        float step = this.speed * deltaTime;
        float targetPoint = (this.column * this.cellWidth) + this.offsetX;

        if (this.x < targetPoint) if ((this.x += step) > targetPoint) this.x = targetPoint;
        if (this.x > targetPoint) if ((this.x -= step) < targetPoint) this.x = targetPoint;

        targetPoint = (this.row * this.cellHeight) + this.offsetY;

        if (this.y < targetPoint) {
            // A tile falling from above the board is shown once it reaches the half cell just
            // above it, also when one step carries it past that band.
            float bandTop = this.offsetY - this.cellHeight / 2f;
            // Example: offsetY 200 and cellHeight 100 put bandTop at 150; y 100 with step 120
            // reaches 220, past the 150 to 200 band that onUpdate checks, yet above is true so the
            // tile turns visible here.
            boolean above = this.y < bandTop;
            if ((this.y += step) > targetPoint) this.y = targetPoint;
            if (above && this.y >= bandTop) this.visible = true;

            // landed after falling down: move the pivot to the bottom and start the landing tweens
            if (this.y == targetPoint) {
                // Runs only on the step that reaches the target while moving down; the landing
                // tweens then work around the cell's bottom edge instead of the middle that
                // startFallAnim set.
                this.pivotY = this.cellHeight;

                this.scaleMotion.start(this);
                this.pulseMotion.start(this);
            }
        }

        // Upward moves get no visibility or landing handling.
        if (this.y > targetPoint) if ((this.y -= step) < targetPoint) this.y = targetPoint;

    }

    @Override
    public void playMatchEffects() {
        // Nothing is shown unless both the fruit type and the special type report an effect.
        if (this.fruitType.hasEffect() && this.specialType.hasEffect()) {

            // UPGRADE tiles skip particles and split pieces but still get the score text and the
            // score event.
            if (this.specialType != SpecialTypeEnum.UPGRADE) {
                // One sparkle and four burst particles, then two pooled FruitEffect halves, LEFT
                // and RIGHT, all from the tile centre.
                this.sparkleAnim.emitMany(this.centerX(), this.centerY(), 1);
                this.burstAnim.emitMany(this.centerX(), this.centerY(), 4);

                ((FruitEffect) this.fruitEffects.pool.obtain()).launch(this.centerX(), this.centerY(), this.fruitType, this.specialType, FruitOnePiece.LEFT);
                ((FruitEffect) this.fruitEffects.pool.obtain()).launch(this.centerX(), this.centerY(), this.fruitType, this.specialType, FruitOnePiece.RIGHT);
            }

            ScoreText scoreText = (ScoreText) this.scoreTexts.pool.obtain();
            scoreText.setCenterX(this.centerX());
            scoreText.setCenterY(this.centerY());
            scoreText.bitmap = this.fruitType.getScoreTexture();
            scoreText.appearTween.start(scoreText);
            scoreText.popTween.start(scoreText);
            FloatValueTween riseTween = scoreText.riseTween;
            float startY = scoreText.y;
            // y grows downward, so this range makes the text rise 150 pixels; the centring above
            // must come first so startY is the centred y.
            riseTween.setRange(startY, startY - 150.0F);
            scoreText.riseTween.start(scoreText);
            scoreText.start();
            // Posted once for each call that passes the effect test, UPGRADE tiles included.
            this.postEvent(GamePlayerEvent.PLAYER_SCORE);


        }
    }

    @Override
    public void activateSpecial() {
        // The state becomes MATCH even when effects are off or no strategy is found.
        this.state = TileStateEnum.MATCH;

        if (this.effectsOn && this.specialType.hasPower()) {
            // Special types without a registered strategy are skipped by the null check; a found
            // strategy gets the whole tile array, this tile and the grid size.
            EffectStrategy strategy = (EffectStrategy) ((Map) this.effectRegistry.value).get(this.specialType);
            if (strategy != null) {
                strategy.apply((Tile[][]) this.grid.tiles, this, this.grid.rows, this.grid.columns);
            }
        }
    }

    @Override
    public final void resetTile() {
        // The fruit is random rather than picked for the cell as in dropToPosition, and the tile
        // starts hidden until the visibility checks in updatePosition or onUpdate show it again.
        this.setFruit(FruitPicker.random());
        this.specialType = SpecialTypeEnum.NONE;
        this.state = TileStateEnum.IDLE;
        this.selected = false;
        this.visible = false;

        // Listeners are told only after every field is reset, so they see the new fruit and the
        // IDLE state.
        for (int i = 0, l = listeners.size(); i < l; i++)
            ((TileListener) listeners.get(i)).onReset(this);
    }

    @Override
    public final void applyHighlight() {
        // Inactive or UNREACHABLE tiles take no highlight.
        if (!this.isActive()) return;

        // Starting only a stopped glow keeps repeated calls from restarting it; it is centred on
        // the tile where the tile is at that moment.
        if (!this.glowSprite.running) {
            this.glowSprite.setCenterX(centerX());
            this.glowSprite.setCenterY(centerY());
            this.glowSprite.start();
        }

        this.paint.setColorFilter(this.glowFilter);
    }

    @Override
    public final void dropToPosition() {
        // The fruit is picked for this row and column of the grid, then the tile falls in after a
        // random delay.
        this.setFruit(FruitPicker.forCell(grid, this.row, this.column));

        this.startFallAnim();
    }

    @Override
    public final void animateMove(long deltaTime) {

        // Moves x and then y toward the cell by at most speed times deltaTime each, clamped at the
        // target, with no visibility or landing handling.
        float maxSpeed = this.speed * deltaTime;
        float targetPoint;

        targetPoint = (this.column * this.cellWidth) + this.offsetX;

        if (this.x < targetPoint) if ((this.x += maxSpeed) > targetPoint) this.x = targetPoint;

        if (this.x > targetPoint) if ((this.x -= maxSpeed) < targetPoint) this.x = targetPoint;

        targetPoint = (this.row * this.cellHeight) + this.offsetY;

        if (this.y < targetPoint) if ((this.y += maxSpeed) > targetPoint) this.y = targetPoint;

        if (this.y > targetPoint) if ((this.y -= maxSpeed) < targetPoint) this.y = targetPoint;
    }

    @Override
    public final void removeHighlight() {
        if (!this.isActive()) return;

        // detach is called only on a running glow, while the tint is cleared either way.
        if (this.glowSprite.running) this.glowSprite.detach();

        this.paint.setColorFilter(null);
    }

    /* ---------------- EVENT HANDLER ---------------- */
    @Override
    public final void onGameEvent(GameEvent event) {
        if (event == GamePlayerEvent.BONUS_TIME_SKIP) {
            // Speeds movement eightfold from the default 2.5, and nothing in this class lowers it
            // again.
            this.speed = 20.0F;
        }
    }

    public final void startFallAnim() {
        // One random value from 200 to 700 is shared by slide and fade so they stay in step, while
        // separate tiles get different values.
        long st = RandomUtil.nextInt(200, 700);
        this.slideMotion.activeTime = st;
        this.fadeMotion.activeTime = st;

        this.slideMotion.start(this);
        this.fadeMotion.start(this);
        // The pivot sits at the vertical middle during the fall, and landing in updatePosition
        // moves it to the bottom.
        this.pivotY = this.cellHeight / 2f;
    }

    @Override
    public final void onUpdate(long deltaTime) {

        // becomes visible once it enters the half cell just above the board
        if (this.y >= this.offsetY - this.cellHeight / 2f && this.y < this.offsetY) this.visible = true;

        // Tweens advance in this fixed order on each update; position itself is moved by
        // updatePosition or animateMove.
        this.slideMotion.update(this, deltaTime);
        this.fadeMotion.update(this, deltaTime);
        this.scaleMotion.update(this, deltaTime);
        this.pulseMotion.update(this, deltaTime);
    }

}
