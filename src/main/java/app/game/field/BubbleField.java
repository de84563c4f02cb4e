package app.game.field;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.game.MyGameEvent;
import com.cyrenex.animal.game.popnew.game.animal.InputState;
import com.cyrenex.animal.game.popnew.game.bubble.BubbleColor;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;
import com.puzzle.lucky.match.R;

import java.util.ArrayList;

import app.analytics.AnalyticsLogger;
import app.game.board.BoardBubble;
import app.game.board.BubbleBoard;
import app.game.context.GameContext;
import app.game.queue.ColorQueue;
import bubble.ui.SwitchBubbleClickListener;
import event.GameEvent;
import sprite.Sprite;
import ui.render.TimedElement;

/**
 * The shooter: the bubble to shoot and the next one, at the bottom of the screen. A touch above
 * the aim line aims (the guide's dots show the path off the side walls) and lifting the finger
 * shoots; the shot bounces off the side walls and lands on the board. A booster armed in
 * BoosterManager replaces the shot. canShoot is cleared when the level ends; started is set once
 * the level's start card has gone, and shots wait for it.
 */
public final class BubbleField extends TimedElement {
    public final BubbleBoard board;
    public final ColorQueue queue;
    public final BoardBubble current, next;
    public final ArrayList<Sprite> guide = new ArrayList<>();
    public final float launchX, launchY, speed;
    public BoardBubble shot;
    public boolean canShoot, started;
    /** The tutorial's demonstration: the guide sweeps side to side until the first touch. */
    public long demoTime = -1;

    public BubbleField(BubbleBoard board, GameContext context) {
        super(context);
        this.board = board;
        board.field = this;
        queue = new ColorQueue(context.getLevelConfig().player, context.random);
        launchX = context.screenWidth / 2.0f;
        launchY = context.screenHeight * 4 / 5.0f - context.getScale() * 300.0f;
        speed = board.diameter / 30f;
        current = new BoardBubble(board);
        next = new BoardBubble(board);
        for (int i = 0; i < 8; i++) {
            guide.add(new Sprite(context, R.mipmap.aim_dot) {
                @Override
                public void onUpdate(long deltaTime) {
                }
            });
        }
    }

    /** Loads the first two colours into the shooter. */
    public void start() {
        current.setColor(queue.next(board.colors()));
        current.moveTo(launchX, launchY);
        next.setColor(queue.next(board.colors()));
        next.moveTo(launchX - board.diameter * 1.5f, launchY + board.diameter * 0.5f);
        current.activate();
        next.activate();
        for (Sprite dot : guide) {
            dot.activate();
            dot.visible = false;
        }
        canShoot = true;
        activate();
    }

    /** Starts the tutorial's demonstration of aiming. */
    public void reset() {
        demoTime = 0;
    }

    /** At a win the shooter's two colours go back to the front of the queue, for the bonus. */
    public void finishWin() {
        if (next.color != BubbleColor.BLANK) queue.colors.add(0, next.color);
        if (current.color != BubbleColor.BLANK) queue.colors.add(0, current.color);
        current.setColor(BubbleColor.BLANK);
        next.setColor(BubbleColor.BLANK);
        showGuide(false, 0, 0);
    }

    @Override
    public void onChange(GameEvent event) {
        if (event == MyGameEvent.SWITCH_BUBBLE && shot == null && next.color != BubbleColor.BLANK) {
            BubbleColor first = current.color;
            current.setColor(next.color);
            next.setColor(first);
            MyApplication.instance.adLoadManager.playSound(MySoundEvent.BUBBLE_SWITCH);
        } else if (event == MyGameEvent.ADD_EXTRA_MOVE) {
            refill();
        }
    }

    @Override
    public void onUpdate(long deltaTime) {
        SwitchBubbleClickListener touch = (SwitchBubbleClickListener) host.switchListener;
        boolean aiming = InputState.getInstance().checkLongPressOrDrag;
        if (aiming) demoTime = -1;
        if (demoTime >= 0 && canShoot) {
            demoTime += deltaTime;
            double angle = Math.PI / 2 + Math.sin(demoTime / 600.0) * Math.PI / 3;
            showGuide(true, launchX + (float) Math.cos(angle) * 100, launchY - (float) Math.sin(angle) * 100);
        } else {
            showGuide(aiming && canShoot && started, touch.aimX, touch.aimY);
        }
        if (touch.shotRequested) {
            touch.shotRequested = false;
            if (ready()) shoot(touch.aimX, touch.aimY);
        }
    }

    public boolean ready() {
        boolean booster = board.boosters != null && board.boosters.selectedBooster != null;
        return canShoot && started && shot == null && board.top >= board.restTop
                && (booster || current.color != BubbleColor.BLANK);
    }

    /** Shoots toward (x, y); aims below the shooter are refused. */
    public void shoot(float x, float y) {
        float dx = x - launchX, dy = y - launchY;
        if (dy > -board.diameter / 2) return;
        float length = (float) Math.sqrt(dx * dx + dy * dy);
        BubbleColor booster = board.boosters == null ? null : board.boosters.selectedBooster;
        shot = new BoardBubble(board);
        shot.flying = true;
        shot.setColor(booster != null ? booster : current.color);
        shot.moveTo(launchX, launchY);
        shot.velocityX = dx / length * speed;
        shot.velocityY = dy / length * speed;
        shot.activate();
        showGuide(false, 0, 0);
        if (booster != null) {
            AnalyticsLogger.logUseBubbleProps();
            schedule(MyGameEvent.BOOSTER_SHOT);
        } else {
            current.setColor(BubbleColor.BLANK);
            schedule(MyGameEvent.BUBBLE_SHOT);
        }
        MyApplication.instance.adLoadManager.playSound(booster == BubbleColor.FIRE_BUBBLE
                ? MySoundEvent.FIRE_BUBBLE_SHOOT : MySoundEvent.BUBBLE_SHOOT);
    }

    /**
     * One step of the shot: it moves, bounces off the side walls and lands when it touched a board
     * bubble or reaches the top; the fireball instead burns every bubble it touches and leaves at
     * the top.
     */
    public void fly(BoardBubble bubble, long deltaTime) {
        float radius = board.diameter / 2;
        bubble.x += bubble.velocityX * deltaTime;
        bubble.y += bubble.velocityY * deltaTime;
        if (bubble.centerX() < radius || bubble.centerX() > host.width - radius) {
            bubble.velocityX = -bubble.velocityX;
            bubble.moveTo(Math.max(radius, Math.min(host.width - radius, bubble.centerX())), bubble.centerY());
        }
        if (bubble.color == BubbleColor.FIRE_BUBBLE) {
            if (bubble.hit != null) {
                board.pop(bubble.hit);
                bubble.hit = null;
            }
            if (bubble.centerY() < board.top - board.diameter) {
                board.dropLoose();
                end(bubble);
            }
        } else if (bubble.hit != null || bubble.centerY() - radius <= board.top) {
            board.land(bubble.color, bubble.hit, bubble.centerX(), bubble.centerY());
            end(bubble);
        }
    }

    /** The shot is over: its event follows, and the shooter takes its next colour. */
    public void end(BoardBubble bubble) {
        bubble.flying = false;
        bubble.deactivate();
        shot = null;
        boolean booster = bubble.color == BubbleColor.COLOR_BUBBLE || bubble.color == BubbleColor.FIRE_BUBBLE
                || bubble.color == BubbleColor.BOMB_BUBBLE;
        if (booster) {
            schedule(MyGameEvent.BOOSTER_CONSUMED);
            board.boosters.selectedBooster = null;
        } else {
            refill();
            schedule(MyGameEvent.BUBBLE_CONSUMED);
        }
    }

    /** Moves the next bubble up and fills the shooter from the queue while moves are left for it. */
    public void refill() {
        if (current.color == BubbleColor.BLANK) {
            current.setColor(next.color);
            next.setColor(BubbleColor.BLANK);
        }
        int moves = host.getLevelConfig().playerLength;
        if (current.color == BubbleColor.BLANK && (queue.hasNext() || moves > 0)) {
            current.setColor(queue.next(board.colors()));
        }
        if (next.color == BubbleColor.BLANK && (queue.hasNext() || moves > 1)) {
            next.setColor(queue.next(board.colors()));
        }
    }

    /** Shows the guide's dots along the path toward (x, y), off the side walls. */
    public void showGuide(boolean show, float x, float y) {
        float dx = x - launchX, dy = y - launchY;
        float length = (float) Math.sqrt(dx * dx + dy * dy);
        show = show && dy < -board.diameter / 2;
        float px = launchX, py = launchY;
        float stepX = show ? dx / length * board.diameter : 0, stepY = show ? dy / length * board.diameter : 0;
        for (Sprite dot : guide) {
            px += stepX;
            py += stepY;
            if (px < 0 || px > host.width) {
                stepX = -stepX;
                px = px < 0 ? -px : 2 * host.width - px;
            }
            dot.x = px - dot.width / 2f;
            dot.y = py - dot.height / 2f;
            dot.visible = show;
        }
    }
}
