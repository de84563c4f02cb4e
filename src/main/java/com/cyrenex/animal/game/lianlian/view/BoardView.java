/*
 * Draws a grid-based tile-matching board on an Android View, along with the linking path between a
 * matched pair. Tile values live in board, and each value above zero indexes a pre-rendered square
 * in tileBitmaps. loadThemeBitmaps fills those slots for the current themeIndex through
 * storeTileBitmap, and shake plays a sideways jitter, then advances the theme and reloads. A
 * caller hands a cell path to setPathPoints; the next onDraw strokes it, lays stars along it,
 * zeroes the two end cells and clears both the path and the selection, so each path shows for a
 * single frame. tileSize, tileDrawSize and the offsets must be set before bitmaps are built or
 * cells drawn.
 */
package com.cyrenex.animal.game.lianlian.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.cyrenex.animal.game.MyApplication;

import tiles.ImageMap;

import app.gift.callback.StarCountListener;

import compat.ResourceHolder;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class BoardView extends View {
    /**
     * Grid width and height are static, so every instance shares them. The board array below is
     * sized from whatever they hold when an instance is built. A later setxCount or setyCount
     * changes the edge limits used in onDraw but leaves an existing board array at its old size.
     */
    public static int xCount = 5;
    public static int yCount = 6;
    /**
     * Pixel step between neighbouring cells, and the side of each bitmap storeTileBitmap creates.
     * At zero, Bitmap.createBitmap throws, so no tile slot gets filled.
     */
    public int tileSize;
    /**
     * Indexed [column][row]. A value of 0 means the cell is empty and is skipped when drawing;
     * onDraw writes 0 into the two end cells of each drawn path.
     */
    public int[][] board = new int[xCount][yCount];
    public int levelxxx = 1;
    /**
     * Highest tile value expected. shake rebuilds tileBitmaps with tileCount + 1 slots, so that
     * value 15 lands in slot 15.
     */
    public int tileCount = 15;
    /**
     * Slot indices equal tile values on the board, and slot 0 is unused. tileCount + 1 sets the length
     * again when the theme switches.
     */
    public Bitmap[] tileBitmaps = new Bitmap[16];
    /**
     * onDraw draws slot 0 over every selected tile and reads its width directly, so it must hold a
     * bitmap before any point is put in selected.
     */
    public Bitmap[] endBitmaps = new Bitmap[1];
    /**
     * Grid coordinates of the linking path, in order. onDraw needs at least two points to draw
     * anything and sets this back to null after one frame.
     */
    public Point[] pathPoints = null;
    public int bitmapCap = 15;
    /**
     * A raw list whose items onDraw casts to Point, so any other type added here fails the cast
     * and ends that frame in the onDraw catch block.
     */
    public ArrayList selected = new ArrayList<>();
    /**
     * Picks which branch of loadThemeBitmaps runs. shake cycles it through 0 to 11, and values
     * outside 0 to 14 fall to the last branch.
     */
    public int themeIndex = 0;
    /**
     * Stars from the most recent frame that had a path, kept so the following frame can tell the
     * path has just ended. LinkedHashSet keeps insertion order and drops rectangles equal to one
     * already added.
     */
    public final LinkedHashSet<RectF> lastStars = new LinkedHashSet<>();
    /**
     * Rebuilt at the start of every onDraw. Only left and top of each RectF are used, as the
     * top-left corner where the star bitmap is drawn.
     */
    public final LinkedHashSet<RectF> starPositions = new LinkedHashSet<>();
    public final Point tilePos = new Point();
    /**
     * These source and destination rectangles, like the Points around them, are reused on every
     * draw instead of being allocated per cell.
     */
    public Rect srcRect = new Rect();
    public RectF dstRect = new RectF();
    /**
     * Pixel position of grid cell 1; toScreenPos places cell 0 one tile before it on each axis.
     */
    public int offsetX = 0;
    public int offsetY = 0;
    /**
     * Side in pixels at which each tile is drawn. storeTileBitmap draws the drawable into this
     * square at the top-left of a tileSize bitmap, and onDraw then scales that whole bitmap into a
     * square of this side.
     */
    public int tileDrawSize = 0;
    public final Point tempPos = new Point();
    public Rect tailSrcRect = new Rect();
    public RectF tailDstRect = new RectF();
    public Rect endSrcRect = new Rect();
    public RectF endDstRect = new RectF();
    /**
     * Horizontal shift added to every drawn tile while shake runs. The animation's last keyframe
     * is 0, which leaves tiles back in place.
     */
    public float shakeOffset = 0;
    public Paint linePaint;
    public Paint starPaint;
    public Bitmap starBitmap;

    public BoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The path stroke is yellow by default, 16 px wide with round caps. The SOLID blur mask
        // keeps the stroke opaque and adds a 16 px soft glow outside it.
        linePaint = new Paint();
        linePaint.setColor(Color.YELLOW);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(16);
        BlurMaskFilter bf = new BlurMaskFilter(16, BlurMaskFilter.Blur.SOLID);
        linePaint.setMaskFilter(bf);

        // starPaint is passed only to drawBitmap when stars are drawn. The default star image is
        // decoded from the path_star resource until setStarBitmap replaces it.
        starPaint = new Paint();
        starPaint.setStyle(Paint.Style.STROKE);
        starPaint.setColor(Color.GREEN);
        starPaint.setStrokeWidth(6);
        starBitmap = BitmapFactory.decodeResource(this.getResources(), com.puzzle.lucky.match.R.mipmap.path_star);
    }

    /**
     * Plays the shake jitter and, once it ends, moves to the next theme and rebuilds all tile
     * bitmaps.
     */
    public final void shake () {
        // Twelve keyframes over 500 ms alternate between +30 and -30 pixels, starting and ending
        // at 0. That gives eleven intervals of about 45 ms each.
        ValueAnimator shakeAnimate = ValueAnimator.ofFloat(
                0f, 30f, -30f, 30f, -30f, 30f, -30f, 30f, -30f, 30f, -30f,
                0f);
        shakeAnimate.setDuration(500);
        shakeAnimate.setRepeatMode(ValueAnimator.REVERSE);
        // Each animated value is copied into shakeOffset and followed by a redraw, which is what
        // moves the tiles; onDraw reads the field, not the animator.
        shakeAnimate.addUpdateListener(animation -> {
            shakeOffset = (Float) animation.getAnimatedValue();
            invalidate();
        });
        shakeAnimate.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            // ValueAnimator calls onAnimationEnd after a cancel as well as after the last
            // keyframe, so a cancelled shake still advances the theme.
            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // switch to the next theme once shaking is done
                if (themeIndex < 11) themeIndex++;
                else
                    themeIndex = 0;
                // A fresh array replaces the old one before reloading, so any slot the new theme
                // leaves unfilled holds null rather than the previous theme's bitmap.
                tileBitmaps = new Bitmap[tileCount + 1];
                // Reads the just-advanced themeIndex, so the next theme is loaded; it relies on
                // tileSize and tileDrawSize already being set.
                loadThemeBitmaps();
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });
        shakeAnimate.start();
    }

    public void setPathColor(@ColorRes int color) {
        // The argument is a color resource id, not a color value. It is resolved through
        // ResourceHolder against this view's context before being set on the path paint.
        linePaint.setColor(ResourceHolder.getColor(getContext(), color));
    }
    public void setStarCountListener(StarCountListener listener) {
    }
    /**
     * Only stores the points and requests a redraw. Drawing, emptying the two end cells and
     * clearing the selection all happen in the next onDraw.
     */
    public final void setPathPoints(Point[] pathPoints) {
        this.pathPoints = pathPoints;
        invalidate();
    }

    /**
     * Writes into the given Point rather than returning a new one, so onDraw can reuse tilePos,
     * tempPos and the two path endpoints.
     */
    public final void toScreenPos(Point pos, int cellXCoordinate, int cellYCoordinate) {
        // Cell index 1 maps to the offset itself. For example, with tileSize 100, offsetX 20 and
        // offsetY 40, cell (1, 2) becomes (20, 140) and cell (0, 0) becomes (-80, -60).
        pos.x = cellXCoordinate * tileSize - tileSize + offsetX;
        pos.y = cellYCoordinate * tileSize + offsetY - tileSize;
    }

    public static int getxCount() {
        return xCount;
    }

    public static int getyCount() {
        return yCount;
    }

    public static void setxCount(int xCount) {
        BoardView.xCount = xCount;
    }

    public static void setyCount(int yCount) {
        BoardView.yCount = yCount;
    }

    public int getLevelxxx() {
        return levelxxx;
    }

    public void setLevelxxx(int levelxxx) {
        this.levelxxx = levelxxx;
    }

    /**
     * Sets the star bitmap and the path colour in one call. Neither setter calls invalidate, so
     * both take effect on the next redraw.
     */
    public final void setStarAndPathColor(@DrawableRes int bitmapId, @ColorRes int color) {
        setStarBitmap(bitmapId);
        setPathColor(color);
    }

    /**
     * Decodes a new bitmap on each call and replaces the one onDraw uses for every star.
     */
    public void setStarBitmap(@DrawableRes int starId) {
        this.starBitmap = BitmapFactory.decodeResource(this.getResources(), starId);
    }

    // tiles 1-12 are stored through ImageMap, tiles 13-15 directly
    public final void loadThemeBitmaps() {
        // Every inline branch uses the same nesting for slots 1 to 13. The innermost
        // ImageMap.storeTiles call starts from the context, and each of the three calls takes four
        // resource ids with their slot numbers plus this view. Each outer call receives the inner
        // call's result as its first argument. The outermost result and resource 13 then go to
        // getDrawable, whose drawable fills slot 13.
        if (themeIndex == 0) {
            storeTileBitmap(13, ResourceHolder.DrawableLoader.getDrawable(
                    ImageMap.storeTiles(
                            ImageMap.storeTiles(
                                    ImageMap.storeTiles(
                                            getContext(),
                                            com.puzzle.lucky.match.R.mipmap.shui_1, this, 1,
                                            com.puzzle.lucky.match.R.mipmap.shui_2, 2,
                                            com.puzzle.lucky.match.R.mipmap.shui_3, 3,
                                            com.puzzle.lucky.match.R.mipmap.shui_4, 4),
                                    com.puzzle.lucky.match.R.mipmap.shui_5, this, 5,
                                    com.puzzle.lucky.match.R.mipmap.shui_6, 6,
                                    com.puzzle.lucky.match.R.mipmap.shui_7, 7,
                                    com.puzzle.lucky.match.R.mipmap.shui_8, 8),
                            com.puzzle.lucky.match.R.mipmap.shui_9, this, 9,
                            com.puzzle.lucky.match.R.mipmap.shui_10, 10,
                            com.puzzle.lucky.match.R.mipmap.shui_11, 11,
                            com.puzzle.lucky.match.R.mipmap.shui_12, 12),
                    com.puzzle.lucky.match.R.mipmap.shui_13
            ));

            // Slots 14 and 15 are filled only when tileBitmaps has at least 16 entries, which a
            // tileCount of 15 provides.
            storeTileBitmap(14,
                    ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.shui_14));
            storeTileBitmap(15,
                    ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.shui_15));
        } else if (themeIndex == 1) {
            storeTileBitmap(13, ResourceHolder.DrawableLoader.getDrawable(
                    ImageMap.storeTiles(
                            ImageMap.storeTiles(
                                    ImageMap.storeTiles(
                                            getContext(),
                                            com.puzzle.lucky.match.R.mipmap.guo_1, this, 1,
                                            com.puzzle.lucky.match.R.mipmap.guo_2, 2,
                                            com.puzzle.lucky.match.R.mipmap.guo_3, 3,
                                            com.puzzle.lucky.match.R.mipmap.guo_4, 4),
                                    com.puzzle.lucky.match.R.mipmap.guo_5, this, 5,
                                    com.puzzle.lucky.match.R.mipmap.guo_6, 6,
                                    com.puzzle.lucky.match.R.mipmap.guo_7, 7,
                                    com.puzzle.lucky.match.R.mipmap.guo_8, 8),
                            com.puzzle.lucky.match.R.mipmap.guo_9, this, 9,
                            com.puzzle.lucky.match.R.mipmap.guo_10, 10,
                            com.puzzle.lucky.match.R.mipmap.guo_11, 11,
                            com.puzzle.lucky.match.R.mipmap.guo_12, 12),
                    com.puzzle.lucky.match.R.mipmap.guo_13
            ));
            storeTileBitmap(14,
                    ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.guo_14));
            storeTileBitmap(15,
                    ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.guo_15));
        } else if (themeIndex == 2) {
            storeTileBitmap(13, ResourceHolder.DrawableLoader.getDrawable(
                    ImageMap.storeTiles(
                            ImageMap.storeTiles(
                                    ImageMap.storeTiles(
                                            getContext(),
                                            com.puzzle.lucky.match.R.mipmap.cai_1, this, 1,
                                            com.puzzle.lucky.match.R.mipmap.cai_2, 2,
                                            com.puzzle.lucky.match.R.mipmap.cai_3, 3,
                                            com.puzzle.lucky.match.R.mipmap.cai_4, 4),
                                    com.puzzle.lucky.match.R.mipmap.cai_5, this, 5,
                                    com.puzzle.lucky.match.R.mipmap.cai_6, 6,
                                    com.puzzle.lucky.match.R.mipmap.cai_7, 7,
                                    com.puzzle.lucky.match.R.mipmap.cai_8, 8),
                            com.puzzle.lucky.match.R.mipmap.cai_9, this, 9,
                            com.puzzle.lucky.match.R.mipmap.cai_10, 10,
                            com.puzzle.lucky.match.R.mipmap.cai_11, 11,
                            com.puzzle.lucky.match.R.mipmap.cai_12, 12),
                    com.puzzle.lucky.match.R.mipmap.cai_13
            ));
            storeTileBitmap(14, ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.cai_14));
            storeTileBitmap(15, ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.cai_15));
        } else if (themeIndex == 3) {
            storeTileBitmap(13, ResourceHolder.DrawableLoader.getDrawable(
                    ImageMap.storeTiles(
                            ImageMap.storeTiles(
                                    ImageMap.storeTiles(
                                            getContext(),
                                            com.puzzle.lucky.match.R.mipmap.ll_theme_emoj_1, this, 1,
                                            com.puzzle.lucky.match.R.mipmap.ll_theme_emoj_2, 2,
                                            com.puzzle.lucky.match.R.mipmap.ll_theme_emoj_3, 3,
                                            com.puzzle.lucky.match.R.mipmap.ll_theme_emoj_4, 4),
                                    com.puzzle.lucky.match.R.mipmap.ll_theme_emoj_5, this, 5,
                                    com.puzzle.lucky.match.R.mipmap.ll_theme_emoj_6, 6,
                                    com.puzzle.lucky.match.R.mipmap.ll_theme_emoj_7, 7,
                                    com.puzzle.lucky.match.R.mipmap.ll_theme_emoj_8, 8),
                            com.puzzle.lucky.match.R.mipmap.ll_theme_emoj_9, this, 9,
                            com.puzzle.lucky.match.R.mipmap.ll_theme_emoj_10, 10,
                            com.puzzle.lucky.match.R.mipmap.ll_theme_emoj_11, 11,
                            com.puzzle.lucky.match.R.mipmap.ll_theme_emoj_12, 12),
                    com.puzzle.lucky.match.R.mipmap.ll_theme_emoj_13
            ));
            storeTileBitmap(14, ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.ll_theme_emoj_14));
            storeTileBitmap(15, ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.ll_theme_emoj_15));
        }else if (themeIndex==4) {
            storeTileBitmap(13, ResourceHolder.DrawableLoader.getDrawable(
                    ImageMap.storeTiles(
                            ImageMap.storeTiles(
                                    ImageMap.storeTiles(
                                            getContext(),
                                            com.puzzle.lucky.match.R.mipmap.dong_1, this, 1,
                                            com.puzzle.lucky.match.R.mipmap.dong_2, 2,
                                            com.puzzle.lucky.match.R.mipmap.dong_3, 3,
                                            com.puzzle.lucky.match.R.mipmap.dong_4, 4),
                                    com.puzzle.lucky.match.R.mipmap.dong_5, this, 5,
                                    com.puzzle.lucky.match.R.mipmap.dong_6, 6,
                                    com.puzzle.lucky.match.R.mipmap.dong_7, 7,
                                    com.puzzle.lucky.match.R.mipmap.dong_8, 8),
                            com.puzzle.lucky.match.R.mipmap.dong_9, this, 9,
                            com.puzzle.lucky.match.R.mipmap.dong_10, 10,
                            com.puzzle.lucky.match.R.mipmap.dong_11, 11,
                            com.puzzle.lucky.match.R.mipmap.dong_12, 12),
                    com.puzzle.lucky.match.R.mipmap.dong_13
            ));
            storeTileBitmap(14, ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.dong_14));
            storeTileBitmap(15, ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.dong_15));
        }else if (themeIndex==5) {
            storeTileBitmap(13, ResourceHolder.DrawableLoader.getDrawable(
                    ImageMap.storeTiles(
                            ImageMap.storeTiles(
                                    ImageMap.storeTiles(
                                            getContext(),
                                            com.puzzle.lucky.match.R.mipmap.yuer_1, this, 1,
                                            com.puzzle.lucky.match.R.mipmap.yuer_2, 2,
                                            com.puzzle.lucky.match.R.mipmap.yuer_3, 3,
                                            com.puzzle.lucky.match.R.mipmap.yuer_4, 4),
                                    com.puzzle.lucky.match.R.mipmap.yuer_5, this, 5,
                                    com.puzzle.lucky.match.R.mipmap.yuer_6, 6,
                                    com.puzzle.lucky.match.R.mipmap.yuer_7, 7,
                                    com.puzzle.lucky.match.R.mipmap.yuer_8, 8),
                            com.puzzle.lucky.match.R.mipmap.yuer_9, this, 9,
                            com.puzzle.lucky.match.R.mipmap.yuer_10, 10,
                            com.puzzle.lucky.match.R.mipmap.yuer_11, 11,
                            com.puzzle.lucky.match.R.mipmap.yuer_12, 12),
                    com.puzzle.lucky.match.R.mipmap.yuer_13
            ));
            storeTileBitmap(14, ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.yuer_14));
            storeTileBitmap(15, ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.yuer_15));
        }
        else if (themeIndex == 6) {
            storeTileBitmap(13, ResourceHolder.DrawableLoader.getDrawable(
                    ImageMap.storeTiles(
                            ImageMap.storeTiles(
                                    ImageMap.storeTiles(
                                            getContext(),
                                            com.puzzle.lucky.match.R.mipmap.lp_drink_1, this, 1,
                                            com.puzzle.lucky.match.R.mipmap.lp_drink_2, 2,
                                            com.puzzle.lucky.match.R.mipmap.lp_drink_3, 3,
                                            com.puzzle.lucky.match.R.mipmap.lp_drink_4, 4),
                                    com.puzzle.lucky.match.R.mipmap.lp_drink_5, this, 5,
                                    com.puzzle.lucky.match.R.mipmap.lp_drink_6, 6,
                                    com.puzzle.lucky.match.R.mipmap.lp_drink_7, 7,
                                    com.puzzle.lucky.match.R.mipmap.lp_drink_8, 8),
                            com.puzzle.lucky.match.R.mipmap.lp_drink_9, this, 9,
                            com.puzzle.lucky.match.R.mipmap.lp_drink_10, 10,
                            com.puzzle.lucky.match.R.mipmap.lp_drink_11, 11,
                            com.puzzle.lucky.match.R.mipmap.lp_drink_12, 12),
                    com.puzzle.lucky.match.R.mipmap.lp_drink_13
            ));
            storeTileBitmap(14, ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.lp_drink_14));
            storeTileBitmap(15, ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.lp_drink_15));
        }
        else if (themeIndex == 7) {
            // Themes 7, 8, 10 and 12 go through the helper methods below, which fill the same
            // fifteen slots in the same layout as the inline branches.
            loadYiTheme();
        }  else if (themeIndex == 8) {
            loadTaiqiuTheme();
        }else if (themeIndex == 9) {
            storeTileBitmap(13, ResourceHolder.DrawableLoader.getDrawable(
                    ImageMap.storeTiles(
                            ImageMap.storeTiles(
                                    ImageMap.storeTiles(
                                            getContext(),
                                            com.puzzle.lucky.match.R.mipmap.lp_fish_1, this, 1,
                                            com.puzzle.lucky.match.R.mipmap.lp_fish_2, 2,
                                            com.puzzle.lucky.match.R.mipmap.lp_fish_3, 3,
                                            com.puzzle.lucky.match.R.mipmap.lp_fish_4, 4),
                                    com.puzzle.lucky.match.R.mipmap.lp_fish_5, this, 5,
                                    com.puzzle.lucky.match.R.mipmap.lp_fish_6, 6,
                                    com.puzzle.lucky.match.R.mipmap.lp_fish_7, 7,
                                    com.puzzle.lucky.match.R.mipmap.lp_fish_8, 8),
                            com.puzzle.lucky.match.R.mipmap.lp_fish_9, this, 9,
                            com.puzzle.lucky.match.R.mipmap.lp_fish_10, 10,
                            com.puzzle.lucky.match.R.mipmap.lp_fish_11, 11,
                            com.puzzle.lucky.match.R.mipmap.lp_fish_12, 12),
                    com.puzzle.lucky.match.R.mipmap.lp_fish_13
            ));
            storeTileBitmap(14, ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.lp_fish_14));
            storeTileBitmap(15, ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.lp_fish_15));
        }else if (themeIndex == 10) {
            loadCardTheme();
        }else if (themeIndex == 11) {
            storeTileBitmap(13, ResourceHolder.DrawableLoader.getDrawable(
                    ImageMap.storeTiles(
                            ImageMap.storeTiles(
                                    ImageMap.storeTiles(
                                            getContext(),
                                            com.puzzle.lucky.match.R.mipmap.lp_car_1, this, 1,
                                            com.puzzle.lucky.match.R.mipmap.lp_car_2, 2,
                                            com.puzzle.lucky.match.R.mipmap.lp_car_3, 3,
                                            com.puzzle.lucky.match.R.mipmap.lp_car_4, 4),
                                    com.puzzle.lucky.match.R.mipmap.lp_car_5, this, 5,
                                    com.puzzle.lucky.match.R.mipmap.lp_car_6, 6,
                                    com.puzzle.lucky.match.R.mipmap.lp_car_7, 7,
                                    com.puzzle.lucky.match.R.mipmap.lp_car_8, 8),
                            com.puzzle.lucky.match.R.mipmap.lp_car_9, this, 9,
                            com.puzzle.lucky.match.R.mipmap.lp_car_10, 10,
                            com.puzzle.lucky.match.R.mipmap.lp_car_11, 11,
                            com.puzzle.lucky.match.R.mipmap.lp_car_12, 12),
                    com.puzzle.lucky.match.R.mipmap.lp_car_13
            ));
            storeTileBitmap(14, ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.lp_car_14));
            storeTileBitmap(15, ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.lp_car_15));
        }else if (themeIndex == 12) {
            loadMajiangTheme();
        }else if (themeIndex == 13) {
            storeTileBitmap(13, ResourceHolder.DrawableLoader.getDrawable(
                    ImageMap.storeTiles(
                            ImageMap.storeTiles(
                                    ImageMap.storeTiles(
                                            getContext(),
                                            com.puzzle.lucky.match.R.mipmap.ll_theme_letter_1, this, 1,
                                            com.puzzle.lucky.match.R.mipmap.ll_theme_letter_2, 2,
                                            com.puzzle.lucky.match.R.mipmap.ll_theme_letter_3, 3,
                                            com.puzzle.lucky.match.R.mipmap.ll_theme_letter_4, 4),
                                    com.puzzle.lucky.match.R.mipmap.ll_theme_letter_5, this, 5,
                                    com.puzzle.lucky.match.R.mipmap.ll_theme_letter_6, 6,
                                    com.puzzle.lucky.match.R.mipmap.ll_theme_letter_7, 7,
                                    com.puzzle.lucky.match.R.mipmap.ll_theme_letter_8, 8),
                            com.puzzle.lucky.match.R.mipmap.ll_theme_letter_9, this, 9,
                            com.puzzle.lucky.match.R.mipmap.ll_theme_letter_10, 10,
                            com.puzzle.lucky.match.R.mipmap.ll_theme_letter_11, 11,
                            com.puzzle.lucky.match.R.mipmap.ll_theme_letter_12, 12),
                    com.puzzle.lucky.match.R.mipmap.ll_theme_letter_13
            ));
            storeTileBitmap(14, ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.ll_theme_letter_14));
            storeTileBitmap(15, ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.ll_theme_letter_15));
        }else if (themeIndex == 14) {
            storeTileBitmap(13, ResourceHolder.DrawableLoader.getDrawable(
                    ImageMap.storeTiles(
                            ImageMap.storeTiles(
                                    ImageMap.storeTiles(
                                            getContext(),
                                            com.puzzle.lucky.match.R.mipmap.lp_fruit_1, this, 1,
                                            com.puzzle.lucky.match.R.mipmap.lp_fruit_2, 2,
                                            com.puzzle.lucky.match.R.mipmap.lp_fruit_3, 3,
                                            com.puzzle.lucky.match.R.mipmap.lp_fruit_4, 4),
                                    com.puzzle.lucky.match.R.mipmap.lp_fruit_5, this, 5,
                                    com.puzzle.lucky.match.R.mipmap.lp_fruit_6, 6,
                                    com.puzzle.lucky.match.R.mipmap.lp_fruit_7, 7,
                                    com.puzzle.lucky.match.R.mipmap.lp_fruit_8, 8),
                            com.puzzle.lucky.match.R.mipmap.lp_fruit_9, this, 9,
                            com.puzzle.lucky.match.R.mipmap.lp_fruit_10, 10,
                            com.puzzle.lucky.match.R.mipmap.lp_fruit_11, 11,
                            com.puzzle.lucky.match.R.mipmap.lp_fruit_12, 12),
                    com.puzzle.lucky.match.R.mipmap.lp_fruit_13
            ));
            storeTileBitmap(14, ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.lp_fruit_14));
            storeTileBitmap(15, ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.lp_fruit_15));
        }
        else {
            // Any themeIndex outside 0 to 14, including a negative value, loads the same set as
            // theme 7.
            loadYiTheme();
        }
    }

    /**
     * Renders one drawable into a new tileSize square bitmap and stores it in the given slot of
     * tileBitmaps. Any exception, such as from a null drawable or a tileSize of 0, is printed, and
     * the slot keeps its previous content.
     */
    public final void storeTileBitmap(int index, Drawable drawable) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(tileSize, tileSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds use tileDrawSize, not tileSize. With tileSize 100 and tileDrawSize 90, the
            // image fills the top-left 90 px square and leaves a 10 px transparent strip on the
            // right and bottom. A larger tileDrawSize is clipped at the bitmap edge.
            drawable.setBounds(0, 0, tileDrawSize, tileDrawSize);
            drawable.draw(canvas);
            // An index past the array's end is dropped without an exception, so higher tile values
            // stay unrendered; onDraw then skips those values.
            if (tileBitmaps.length > index) tileBitmaps[index] = bitmap;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Loads the set used when themeIndex is 10.
     */
    public final void loadCardTheme() {
        storeTileBitmap(13, ResourceHolder.DrawableLoader.getDrawable(
                ImageMap.storeTiles(
                        ImageMap.storeTiles(
                                ImageMap.storeTiles(
                                        getContext(),
                                        com.puzzle.lucky.match.R.mipmap.ll_theme_card_1, this, 1,
                                        com.puzzle.lucky.match.R.mipmap.ll_theme_card_2, 2,
                                        com.puzzle.lucky.match.R.mipmap.ll_theme_card_3, 3,
                                        com.puzzle.lucky.match.R.mipmap.ll_theme_card_4, 4),
                                com.puzzle.lucky.match.R.mipmap.ll_theme_card_5, this, 5,
                                com.puzzle.lucky.match.R.mipmap.ll_theme_card_6, 6,
                                com.puzzle.lucky.match.R.mipmap.ll_theme_card_7, 7,
                                com.puzzle.lucky.match.R.mipmap.ll_theme_card_8, 8),
                        com.puzzle.lucky.match.R.mipmap.ll_theme_card_9, this, 9,
                        com.puzzle.lucky.match.R.mipmap.ll_theme_card_10, 10,
                        com.puzzle.lucky.match.R.mipmap.ll_theme_card_11, 11,
                        com.puzzle.lucky.match.R.mipmap.ll_theme_card_12, 12),
                com.puzzle.lucky.match.R.mipmap.ll_theme_card_13
        ));
        storeTileBitmap(14, ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.ll_theme_card_14));
        storeTileBitmap(15, ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.ll_theme_card_15));
    }

    /**
     * Loads the set used when themeIndex is 12.
     */
    public final void loadMajiangTheme() {
        storeTileBitmap(13, ResourceHolder.DrawableLoader.getDrawable(
                ImageMap.storeTiles(
                        ImageMap.storeTiles(
                                ImageMap.storeTiles(
                                        getContext(),
                                        com.puzzle.lucky.match.R.mipmap.ll_theme_majiang_1, this, 1,
                                        com.puzzle.lucky.match.R.mipmap.ll_theme_majiang_2, 2,
                                        com.puzzle.lucky.match.R.mipmap.ll_theme_majiang_3, 3,
                                        com.puzzle.lucky.match.R.mipmap.ll_theme_majiang_4, 4),
                                com.puzzle.lucky.match.R.mipmap.ll_theme_majiang_5, this, 5,
                                com.puzzle.lucky.match.R.mipmap.ll_theme_majiang_6, 6,
                                com.puzzle.lucky.match.R.mipmap.ll_theme_majiang_7, 7,
                                com.puzzle.lucky.match.R.mipmap.ll_theme_majiang_8, 8),
                        com.puzzle.lucky.match.R.mipmap.ll_theme_majiang_9, this, 9,
                        com.puzzle.lucky.match.R.mipmap.ll_theme_majiang_10, 10,
                        com.puzzle.lucky.match.R.mipmap.ll_theme_majiang_11, 11,
                        com.puzzle.lucky.match.R.mipmap.ll_theme_majiang_12, 12),
                com.puzzle.lucky.match.R.mipmap.ll_theme_majiang_13
        ));
        storeTileBitmap(14, ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.ll_theme_majiang_14));
        storeTileBitmap(15, ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.ll_theme_majiang_15));
    }

    /**
     * Loads the set used when themeIndex is 8.
     */
    public final void loadTaiqiuTheme() {
        storeTileBitmap(13, ResourceHolder.DrawableLoader.getDrawable(
                ImageMap.storeTiles(
                        ImageMap.storeTiles(
                                ImageMap.storeTiles(
                                        getContext(),
                                        com.puzzle.lucky.match.R.mipmap.ll_theme_taiqiu_1, this, 1,
                                        com.puzzle.lucky.match.R.mipmap.ll_theme_taiqiu_2, 2,
                                        com.puzzle.lucky.match.R.mipmap.ll_theme_taiqiu_3, 3,
                                        com.puzzle.lucky.match.R.mipmap.ll_theme_taiqiu_4, 4),
                                com.puzzle.lucky.match.R.mipmap.ll_theme_taiqiu_5, this, 5,
                                com.puzzle.lucky.match.R.mipmap.ll_theme_taiqiu_6, 6,
                                com.puzzle.lucky.match.R.mipmap.ll_theme_taiqiu_7, 7,
                                com.puzzle.lucky.match.R.mipmap.ll_theme_taiqiu_8, 8),
                        com.puzzle.lucky.match.R.mipmap.ll_theme_taiqiu_9, this, 9,
                        com.puzzle.lucky.match.R.mipmap.ll_theme_taiqiu_10, 10,
                        com.puzzle.lucky.match.R.mipmap.ll_theme_taiqiu_11, 11,
                        com.puzzle.lucky.match.R.mipmap.ll_theme_taiqiu_12, 12),
                com.puzzle.lucky.match.R.mipmap.ll_theme_taiqiu_13
        ));
        storeTileBitmap(14, ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.ll_theme_taiqiu_14));
        storeTileBitmap(15, ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.ll_theme_taiqiu_15));
    }

    /**
     * Loads the set used when themeIndex is 7, and also for any index that no other branch
     * matches.
     */
    public final void loadYiTheme() {
        storeTileBitmap(13, ResourceHolder.DrawableLoader.getDrawable(
                ImageMap.storeTiles(
                        ImageMap.storeTiles(
                                ImageMap.storeTiles(
                                        getContext(),
                                        com.puzzle.lucky.match.R.mipmap.yi_1, this, 1,
                                        com.puzzle.lucky.match.R.mipmap.yi_2, 2,
                                        com.puzzle.lucky.match.R.mipmap.yi_3, 3,
                                        com.puzzle.lucky.match.R.mipmap.yi_4, 4),
                                com.puzzle.lucky.match.R.mipmap.yi_5, this, 5,
                                com.puzzle.lucky.match.R.mipmap.yi_6, 6,
                                com.puzzle.lucky.match.R.mipmap.yi_7, 7,
                                com.puzzle.lucky.match.R.mipmap.yi_8, 8),
                        com.puzzle.lucky.match.R.mipmap.yi_9, this, 9,
                        com.puzzle.lucky.match.R.mipmap.yi_10, 10,
                        com.puzzle.lucky.match.R.mipmap.yi_11, 11,
                        com.puzzle.lucky.match.R.mipmap.yi_12, 12),
                com.puzzle.lucky.match.R.mipmap.yi_13
        ));
        storeTileBitmap(14, ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.yi_14));
        storeTileBitmap(15, ResourceHolder.DrawableLoader.getDrawable(getContext(), com.puzzle.lucky.match.R.mipmap.yi_15));
    }
    @Override
    public final void onDraw(Canvas canvas) {
        // Draws in passes so that later ones sit on top: first the path segments while star
        // positions are collected, then every non-empty cell, then selected cells with their
        // overlay, and finally the stars. Any exception is caught below and shown as a toast,
        // ending that frame's drawing where it failed.
        try {
            //sep drawPath
            starPositions.clear();
            // With a null or single-point path, nothing is drawn and no cell or selection is
            // cleared.
            if (pathPoints != null && pathPoints.length >= 2) {
                // One Path object is reset and reused for every segment, and each segment is drawn
                // as its own straight line between two cell centres.
                Path path = new Path();
                // two endpoints to draw
                Point pt1 = new Point();
                Point pt2 = new Point();
                // Walks consecutive pairs, so n points give n - 1 segments. A bend point is the
                // end of one segment and the start of the next.
                for (int i = 0; i < pathPoints.length - 1; i++) {
                    toScreenPos(pt1, pathPoints[i].x, pathPoints[i].y);
                    toScreenPos(pt2, pathPoints[i + 1].x, pathPoints[i + 1].y);
                    path.reset();

                    // board edge calculating
                    int edgeXScope = offsetX + (xCount - 2) * tileSize;
                    int lineStartXCoordinate, lineStartYCoordinate;

                    // draw path
                    lineStartXCoordinate = pt1.x + tileSize / 2;
                    // For the lower X clamp, with offsetX 0 and tileSize 100, cell 0 maps to -100.
                    // Its centre at -50 is negative, so it becomes 20, just inside the view's left
                    // edge.
                    if (lineStartXCoordinate < 0) lineStartXCoordinate = tileSize / 5;
                    // This clamps the X value against a limit shifted by offsetX. For example,
                    // with offsetX 0, xCount 5 and tileSize 100 the limit is 300, so any centre
                    // past 300 is pinned at 350.
                    if (lineStartXCoordinate > edgeXScope) lineStartXCoordinate = edgeXScope + tileSize / 2;

                    lineStartYCoordinate = pt1.y + tileSize / 2;
                    int edgeYScope = offsetY + (yCount - 2) * tileSize;
                    // Like X, the Y limit includes offsetY, but there is no lower clamp. For
                    // example, with offsetY 40, yCount 6 and tileSize 100 the limit is 440, and a
                    // centre past it becomes 460.
                    if (lineStartYCoordinate > edgeYScope) lineStartYCoordinate = edgeYScope + tileSize / 5;

                    // The segment starts at the clamped centre of the first cell in the pair.
                    path.moveTo(lineStartXCoordinate, lineStartYCoordinate);

                    int lineEndXCoordinate, lineEndYCoordinate;
                    lineEndXCoordinate = pt2.x + tileSize / 2;
                    // The end point gets the same clamps and edge limits as the start, so
                    // adjoining segments meet at the same pixel.
                    if (lineEndXCoordinate < 0) lineEndXCoordinate = tileSize / 5;
                    if (lineEndXCoordinate > edgeXScope) lineEndXCoordinate = edgeXScope + tileSize / 2;

                    lineEndYCoordinate = pt2.y + tileSize / 2;
                    if (lineEndYCoordinate > edgeYScope) lineEndYCoordinate = edgeYScope + tileSize / 5;
                    path.lineTo(lineEndXCoordinate, lineEndYCoordinate);

                    // draw each path segment
                    canvas.drawPath(path, linePaint);

                    //draw starArray
                    RectF starRectF = new RectF(
                            lineStartXCoordinate - starBitmap.getWidth() / 2f,
                            lineStartYCoordinate - starBitmap.getHeight() / 2f,
                            0f,
                            0f
                    );
                    // The start star is added first. Because an equal RectF is not added twice,
                    // the star at a bend shared by two segments is kept only once.
                    starPositions.add(starRectF);
                    // Straight-line length in pixels between the clamped ends. For a horizontal
                    // segment from x 150 to x 450 at tileSize 100, it is 300.
                    double xDist = Math.pow(lineEndXCoordinate - lineStartXCoordinate, 2);
                    double yDist = Math.pow(lineEndYCoordinate - lineStartYCoordinate, 2);
                    double distance = Math.sqrt(xDist + yDist);
                    double tileSizeD = (double) tileSize;

                    // A segment no longer than one tile gets only its two end stars.
                    if (distance > tileSizeD) {
                        int currentX = lineStartXCoordinate, currentY = lineStartYCoordinate;
                        // Truncated count of whole tile steps. In the 300 px example, starCount is
                        // 3 and the stars fall at x 250, 350 and 450. The last one equals the end
                        // star added after the loop, so the set keeps it once.
                        int starCount = (int) (distance / tileSizeD);

                        // Each axis moves one full tile toward the end only where start and end
                        // differ on that axis, so a horizontal or vertical segment steps along
                        // that axis alone.
                        for (int j = 0; j < starCount; j++) {
                            // X coordinate dynamic
                            if (lineStartXCoordinate < lineEndXCoordinate) {
                                // tileSizeD holds the integer tileSize, so the cast back to int
                                // makes each step exactly tileSize pixels.
                                currentX = (int) (currentX + tileSizeD);
                            } else if (lineStartXCoordinate > lineEndXCoordinate) {
                                currentX = (int) (currentX - tileSizeD);
                            }

                            // Y coordinate dynamic
                            if (lineStartYCoordinate < lineEndYCoordinate) {
                                currentY = (int) (currentY + tileSizeD);
                            } else if (lineStartYCoordinate > lineEndYCoordinate) {
                                currentY = (int) (currentY - tileSizeD);
                            }
                            // Like the end stars, each intermediate star is offset by half the
                            // star bitmap's size, so the image centres on the stepped point.
                            starRectF =
                                    new RectF(
                                            currentX - starBitmap.getWidth() / 2f,
                                            currentY - starBitmap.getHeight() / 2f,
                                            0f,
                                            0f
                                    );
                            starPositions.add(starRectF);
                        }
                    }
                    // The end star is added for every segment, whatever its length.
                    starRectF = new RectF(
                            lineEndXCoordinate - starBitmap.getWidth() / 2f,
                            lineEndYCoordinate - starBitmap.getHeight() / 2f,
                            0f,
                            0f
                    );
                    starPositions.add(starRectF);
                }
                // After one frame the path is consumed: both end cells are emptied, indexed [x][y]
                // to match the board's [column][row] layout.
                board[pathPoints[0].x][pathPoints[0].y] = 0;
                board[pathPoints[pathPoints.length - 1].x][pathPoints[pathPoints.length - 1].y] = 0;
                // Clearing the selection drops the highlight, and nulling pathPoints makes the
                // next frame skip this whole block, so a path appears for exactly one draw.
                selected.clear();
                pathPoints = null;
            }
            //sep  drawCell
            for (int i = 0; i < board.length; i++) {
                // Every cell is visited, including index 0, which toScreenPos places one tile
                // before offsetX and offsetY.
                for (int j = 0; j < board[i].length; j++) {
                    if (board[i][j] > 0) {
                        toScreenPos(tilePos, i, j);
                        // Values with no slot in tileBitmaps are skipped. A value whose slot
                        // exists but holds null makes getWidth throw, which ends the frame in the
                        // catch block.
                        if (board[i][j] >= tileBitmaps.length) continue;
                        else {
                            srcRect.left = 0;
                            srcRect.top = 0;
                            // The source rectangle covers the whole stored bitmap, so drawBitmap
                            // scales it into the tileDrawSize square set in dstRect.
                            srcRect.right = tileBitmaps[board[i][j]].getWidth();
                            srcRect.bottom = tileBitmaps[board[i][j]].getHeight();

                            // Only X carries shakeOffset, so the jitter is purely horizontal.
                            dstRect.left = tilePos.x + shakeOffset;
                            dstRect.top = tilePos.y;
                            // Right and bottom come from tileDrawSize, not tileSize. With tileSize
                            // 100 and tileDrawSize 90, neighbouring tiles are drawn with a 10 px
                            // gap.
                            dstRect.right = dstRect.left + tileDrawSize;
                            dstRect.bottom = dstRect.top + tileDrawSize;
                            canvas.drawBitmap(tileBitmaps[board[i][j]], srcRect, dstRect, null);
                        }
                    }
                }

            }

            //sep selected draw

            for (Object _pt : selected) {
                // Each selected point is redrawn at the same screen square as its cell, so the
                // overlay drawn after it covers the tile image.
                Point pt = (Point) _pt;
                toScreenPos(tempPos, pt.x, pt.y);
                // Selected points whose cell is already 0 draw nothing, so a selection left on an
                // emptied cell shows no highlight.
                if (board[pt.x][pt.y] > 0) {
                    tailSrcRect.left = 0;
                    tailSrcRect.top = 0;
                    tailSrcRect.right = tileBitmaps[board[pt.x][pt.y]].getWidth();
                    tailSrcRect.bottom = tileBitmaps[board[pt.x][pt.y]].getHeight();

                    tailDstRect.left = tempPos.x + shakeOffset;
                    tailDstRect.top = tempPos.y;
                    tailDstRect.right = tailDstRect.left + tileDrawSize;
                    tailDstRect.bottom = tailDstRect.top + tileDrawSize;
                    canvas.drawBitmap(tileBitmaps[board[pt.x][pt.y]], tailSrcRect, tailDstRect, null);
                    endSrcRect.left = 0;
                    endSrcRect.top = 0;
                    endSrcRect.right = endBitmaps[0].getWidth();
                    endSrcRect.bottom = endBitmaps[0].getHeight();
                    endDstRect.left = tempPos.x + shakeOffset;
                    endDstRect.top = tempPos.y;
                    endDstRect.right = endDstRect.left + tileDrawSize;
                    endDstRect.bottom = endDstRect.top + tileDrawSize;
                    // The overlay is drawn into the same destination square as the tile, scaled to
                    // tileDrawSize and shifted by shakeOffset.
                    canvas.drawBitmap(endBitmaps[0], endSrcRect, endDstRect, null);
                }
            }


            // star draw
            for (RectF rect : starPositions)
                canvas.drawBitmap(starBitmap, rect.left, rect.top, starPaint);

            // remember this frame's stars; once the path is gone, redraw and drop them
            if (starPositions.size() > 0) {
                // Replaces the previous frame's saved stars with this frame's, keeping their
                // order.
                lastStars.clear();
                lastStars.addAll(starPositions);
            } else if (lastStars.size() > 0) {
                // Requests one more frame, then empties lastStars, so this branch runs only on the
                // first frame after a frame that had a path.
                invalidate();
                lastStars.clear();
                for (RectF rect : lastStars) {
                    canvas.drawBitmap(starBitmap, rect.left, rect.top, starPaint);
                }
            }
        } catch (Exception exception) {
            String msg = exception.getMessage();
            // The toast uses the application instance as its context and shows the exception's
            // message before the stack trace is printed.
            Toast.makeText(MyApplication.instance, msg, Toast.LENGTH_SHORT).show();
            exception.printStackTrace();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured size comes from View's default handling of the two specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
    }
}
