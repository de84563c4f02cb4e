package app.game.board;

import com.cyrenex.animal.game.popnew.game.bubble.BubbleColor;
import com.cyrenex.animal.game.popnew.nattery.collision.CollisionType;
import com.puzzle.lucky.match.R;

import app.collision2.Collider;
import game.shape.CircleSprite;
import sprite.CollidableSprite;

/**
 * One bubble: a cell of the board (row and col set; BLANK when empty), the shot in flight, the two
 * waiting in the shooter, or one falling off the board. Board bubbles collide passively and the
 * shot actively; the loop's collision pass tells the shot what it touched.
 */
public final class BoardBubble extends CollidableSprite {
    public final BubbleBoard board;
    public BubbleColor color = BubbleColor.BLANK;
    public int row = -1, col = -1;
    /** While flying: the board bubble the collision pass found it touching. */
    public BoardBubble hit;
    public boolean flying, falling;
    public float velocityX, velocityY;
    /** Order of this bubble among those left at a win; it pops winIndex * 60 ms after the win. */
    public int winIndex;
    public long winDelay = -1;

    public BoardBubble(BubbleBoard board) {
        super(board.host, R.mipmap.bubble_blank_debug);
        this.board = board;
        hitBox = new CircleSprite(board.hitCircle);
        layer = 2;
        setColor(BubbleColor.BLANK);
    }

    public void setColor(BubbleColor color) {
        this.color = color;
        if (color != BubbleColor.BLANK) setImage(color.getDrawableId());
        scale = board.diameter / width;
        visible = color != BubbleColor.BLANK;
        collisionType = color == BubbleColor.BLANK || falling || row < 0 && !flying
                ? CollisionType.NONE : flying ? CollisionType.ACTIVE : CollisionType.PASSIVE;
    }

    /** Centres the bubble on (x, y). */
    public void moveTo(float x, float y) {
        this.x = x - width / 2f;
        this.y = y - height / 2f;
    }

    public float centerX() {
        return x + width / 2f;
    }

    public float centerY() {
        return y + height / 2f;
    }

    @Override
    public void attach(Collider other) {
        if (flying && hit == null && other instanceof BoardBubble) {
            BoardBubble cell = (BoardBubble) other;
            if (cell.row >= 0 && cell.color != BubbleColor.BLANK) hit = cell;
        }
    }

    /** Pops this bubble in its turn at the win. */
    public void startWinEffect() {
        winDelay = winIndex * 60L;
    }

    @Override
    public void onUpdate(long deltaTime) {
        if (winDelay >= 0) {
            winDelay -= deltaTime;
            if (winDelay < 0) board.pop(this);
        }
        if (falling) {
            velocityY += board.gravity * deltaTime;
            x += velocityX * deltaTime;
            y += velocityY * deltaTime;
            if (y > host.screenHeight) {
                board.falling.remove(this);
                deactivate();
            }
        } else if (flying) {
            board.field.fly(this, Math.min(deltaTime, 20));
        }
    }
}
