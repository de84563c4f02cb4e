package app.game.board;

import android.graphics.Bitmap;

import com.cyrenex.animal.game.MyApplication;
import com.cyrenex.animal.game.popnew.game.MyGameEvent;
import com.cyrenex.animal.game.popnew.game.bubble.BubbleColor;
import com.cyrenex.animal.game.popnew.game.player.booster.BoosterManager;
import com.cyrenex.animal.game.popnew.sound.MySoundEvent;

import java.util.ArrayList;
import java.util.List;

import app.bubble.sprite.NutSprite;
import app.bubble.sprite.PopBubbleSprite;
import app.game.context.GameContext;
import app.game.field.BubbleField;
import game.shape.CircleSprite;
import ui.render.TimedElement;

/**
 * The level's bubbles in rows of COLUMNS cells, odd rows set half a bubble to the right (their
 * last cell stays empty). A bubble that lands takes the free cell nearest it beside the one it hit;
 * three or more of one colour joined then pop, and whatever no longer hangs from the top row falls.
 * Every bubble that pops or falls posts BUBBLE_POP, a landing posts BUBBLE_HIT, and a nut that pops
 * or falls flies to the goal and posts COLLECT_ITEM.
 */
public final class BubbleBoard extends TimedElement {
    public static final int COLUMNS = 11;

    public final ArrayList<ArrayList<BoardBubble>> rows = new ArrayList<>();
    public final int rowCount;
    public final float diameter, rowHeight, restTop, gravity;
    /** The round hit shape every bubble of this board tests collisions with (read only, so shared). */
    public final Bitmap hitCircle;
    public final ArrayList<BoardBubble> falling = new ArrayList<>();
    public float top, shiftSpeed;
    public BubbleField field;
    public BoosterManager boosters;

    public BubbleBoard(GameContext context) {
        super(context);
        diameter = (float) context.width / COLUMNS;
        rowHeight = diameter * 0.866f;
        restTop = context.getDensity() * 56;
        gravity = diameter / 40000f;
        hitCircle = new CircleSprite((int) diameter, (int) diameter).bitmap;
        String layout = context.getLevelConfig().bubbles;
        String[] lines = layout == null ? new String[0] : layout.trim().split("\\s+");
        float aimLine = context.screenHeight * 4 / 5.0F - context.getScale() * 500;
        rowCount = Math.max(lines.length + 2, (int) ((aimLine - restTop - diameter) / rowHeight) + 1);
        top = restTop - (lines.length + 1) * rowHeight;
        for (int r = 0; r < rowCount; r++) {
            ArrayList<BoardBubble> row = new ArrayList<>();
            for (int c = 0; c < COLUMNS; c++) {
                BoardBubble bubble = new BoardBubble(this);
                bubble.row = r;
                bubble.col = c;
                boolean inside = r < lines.length && c < lines[r].length() && isCell(r, c);
                bubble.setColor(inside ? BubbleColor.of(lines[r].charAt(c)) : BubbleColor.BLANK);
                row.add(bubble);
            }
            rows.add(row);
        }
        place();
        activate();
    }

    @Override
    public void onActivated() {
        for (ArrayList<BoardBubble> row : rows) {
            for (BoardBubble bubble : row) {
                bubble.activate();
                bubble.visible = bubble.color != BubbleColor.BLANK;
            }
        }
    }

    /** Odd rows hold one cell less. */
    public static boolean isCell(int row, int col) {
        return row >= 0 && col >= 0 && col < (row % 2 == 0 ? COLUMNS : COLUMNS - 1);
    }

    public BoardBubble cell(int row, int col) {
        return isCell(row, col) && row < rowCount ? rows.get(row).get(col) : null;
    }

    public float cellX(int row, int col) {
        return (col + 0.5f + (row % 2) * 0.5f) * diameter;
    }

    public float cellY(int row) {
        return top + row * rowHeight + diameter / 2;
    }

    /** Moves every cell to where the board's top puts it. */
    public void place() {
        for (ArrayList<BoardBubble> row : rows) {
            for (BoardBubble bubble : row) bubble.moveTo(cellX(bubble.row, bubble.col), cellY(bubble.row));
        }
    }

    /** Slides the board down from above the screen into place (the level's opening). */
    public void shiftDown() {
        shiftSpeed = (restTop - top) / 600f;
    }

    /** True while the board slides in or bubbles are still falling. */
    public boolean isBusy() {
        return top < restTop || !falling.isEmpty();
    }

    @Override
    public void onUpdate(long deltaTime) {
        if (top < restTop && shiftSpeed > 0) {
            top = Math.min(restTop, top + shiftSpeed * deltaTime);
            place();
        }
    }

    /** The cells beside this one. */
    public List<BoardBubble> neighbors(int row, int col) {
        int shift = row % 2;
        int[][] steps = {{0, -1}, {0, 1}, {-1, col - 1 + shift}, {-1, col + shift}, {1, col - 1 + shift}, {1, col + shift}};
        List<BoardBubble> result = new ArrayList<>();
        for (int i = 0; i < steps.length; i++) {
            int r = row + steps[i][0];
            int c = i < 2 ? col + steps[i][1] : steps[i][1];
            BoardBubble cell = cell(r, c);
            if (cell != null) result.add(cell);
        }
        return result;
    }

    /** The cell joined to this one through cells of its colour, itself included. */
    public List<BoardBubble> group(BoardBubble start) {
        List<BoardBubble> found = new ArrayList<>();
        found.add(start);
        for (int i = 0; i < found.size(); i++) {
            for (BoardBubble next : neighbors(found.get(i).row, found.get(i).col)) {
                if (next.color == start.color && !found.contains(next)) found.add(next);
            }
        }
        return found;
    }

    /** The bubbles that no longer hang from the top row through other bubbles. */
    public List<BoardBubble> floating() {
        List<BoardBubble> held = new ArrayList<>();
        for (BoardBubble cell : rows.get(0)) {
            if (cell.color != BubbleColor.BLANK) held.add(cell);
        }
        for (int i = 0; i < held.size(); i++) {
            for (BoardBubble next : neighbors(held.get(i).row, held.get(i).col)) {
                if (next.color != BubbleColor.BLANK && !held.contains(next)) held.add(next);
            }
        }
        List<BoardBubble> loose = new ArrayList<>();
        for (ArrayList<BoardBubble> row : rows) {
            for (BoardBubble cell : row) {
                if (cell.color != BubbleColor.BLANK && !held.contains(cell)) loose.add(cell);
            }
        }
        return loose;
    }

    /** The colours left on the board, once each. */
    public List<BubbleColor> colors() {
        List<BubbleColor> colors = new ArrayList<>();
        for (ArrayList<BoardBubble> row : rows) {
            for (BoardBubble cell : row) {
                if (cell.color.isColor() && !colors.contains(cell.color)) colors.add(cell.color);
            }
        }
        return colors;
    }

    /**
     * The free cell a bubble at (x, y) takes: the one nearest it beside the bubble it hit, or in the
     * top row when it hit none; null when there is no room.
     */
    public BoardBubble freeCell(BoardBubble hit, float x, float y) {
        List<BoardBubble> choices = new ArrayList<>();
        if (hit != null) {
            choices.addAll(neighbors(hit.row, hit.col));
        } else {
            choices.addAll(rows.get(0));
        }
        BoardBubble best = null;
        float bestDistance = Float.MAX_VALUE;
        for (BoardBubble cell : choices) {
            float dx = cellX(cell.row, cell.col) - x, dy = cellY(cell.row) - y;
            if (cell.color == BubbleColor.BLANK && dx * dx + dy * dy < bestDistance) {
                best = cell;
                bestDistance = dx * dx + dy * dy;
            }
        }
        return best;
    }

    /**
     * Lands a shot at (x, y) next to hit (null: against the top) and resolves it: a colour bubble
     * pops its group of three or more, the colour ball pops the group it touched, the bomb pops
     * itself and its neighbours; then the loose bubbles fall. Returns the cell taken, or null.
     */
    public BoardBubble land(BubbleColor color, BoardBubble hit, float x, float y) {
        BoardBubble cell = freeCell(hit, x, y);
        if (cell == null) return null;
        boolean ball = color == BubbleColor.COLOR_BUBBLE;
        if (ball) color = hit != null && hit.color.isColor() ? hit.color : BubbleColor.RED;
        cell.setColor(color);
        schedule(MyGameEvent.BUBBLE_HIT);
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.BUBBLE_HIT);
        List<BoardBubble> burst;
        if (color == BubbleColor.BOMB_BUBBLE) {
            burst = neighbors(cell.row, cell.col);
            burst.add(cell);
            MyApplication.instance.adLoadManager.playSound(MySoundEvent.BOMB_EXPLODE);
        } else {
            burst = group(cell);
            if (burst.size() < 3 && !ball) burst.clear();
        }
        for (BoardBubble bubble : burst) {
            pop(bubble);
        }
        dropLoose();
        return cell;
    }

    /** Empties the cell with a pop (an empty cell stays as it is); a nut flies to the goal. */
    public void pop(BoardBubble bubble) {
        if (bubble.color == BubbleColor.BLANK) return;
        if (bubble.color == BubbleColor.NUT) collect(bubble);
        new PopBubbleSprite(host).launch(bubble.centerX(), bubble.centerY());
        bubble.setColor(BubbleColor.BLANK);
        schedule(MyGameEvent.BUBBLE_POP);
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.BUBBLE_POP);
    }

    /** Lets every loose bubble fall off the board. */
    public void dropLoose() {
        for (BoardBubble cell : floating()) {
            if (cell.color == BubbleColor.NUT) collect(cell);
            BoardBubble drop = new BoardBubble(this);
            drop.falling = true;
            drop.setColor(cell.color);
            drop.moveTo(cell.centerX(), cell.centerY());
            drop.velocityX = (host.random.nextFloat() - 0.5f) * diameter / 200f;
            falling.add(drop);
            drop.activate();
            cell.setColor(BubbleColor.BLANK);
            schedule(MyGameEvent.BUBBLE_POP);
        }
    }

    private void collect(BoardBubble bubble) {
        new NutSprite(host).launchToward(bubble.centerX(), bubble.centerY());
        schedule(MyGameEvent.COLLECT_ITEM);
        MyApplication.instance.adLoadManager.playSound(MySoundEvent.COLLECT_ITEM);
    }
}
