/*
 * Plays a sliding-number tile game on a grid of rowCount by columnCount cells, held as one int
 * array per row in board, with one child view per cell added row by row so that a cell's child
 * index is row * columnCount + col. A swipe found in onTouchEvent first snapshots the board for a
 * one-step undo, then slides and merges each line in the board data while recording every tile's
 * move. animateMoves slides the old views; when that animation ends, ScoreAnimationListener
 * reports the score and calls getRandomData, which adds a 2 or 4, checks for game over and
 * rebuilds every cell view. rebuildBoardViews also tracks the highest tile and ends the game as a
 * win when it first reaches 2048. Cell positions are captured once per restart during layout and
 * drive both the painted cell backgrounds and the slide distances.
 */
package com.cyrenex.animal.game.num2048.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.v4.media.d_2;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridLayout;
import android.widget.Toast;

import com.cyrenex.animal.game.popnew.sound.MySoundEvent;

import anim.MergeAnimListener;
import anim.MoveRecord;
import app.ads2.InterstitialAdManager;
import app.listener.GameScoreListener;
import prefs.LevelProgressStore;
import dialog.GameRemoveDialog;
import dialog.GameReviveDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class GameView2048 extends GridLayout {
	public static final int DEFAULT_STATE = 0;

	/**
	 * Chooses which count rebuildBoardViews passes to each BlockView: 1 passes rowCount and 2
	 * passes columnCount.
	 */
	public int mode = 1;
	public int rowCount = 4, columnCount = 4;
	/**
	 * Rows of tile values, where 0 is an empty cell; it is replaced in place during a swipe, and
	 * its order must match the child view order.
	 */
	public List<int[]> board = new ArrayList();
	/**
	 * Deep copy of board taken before the last swipe; undo empties it, so only one step can be
	 * taken back.
	 */
	public ArrayList savedBoard = new ArrayList();
	public GameNotifyListener notifyListener;
	public ArrayList pendingList = new ArrayList();
	public Random random = new Random();
	public int gapSize = 2;
	/**
	 * On-screen x,y of each child cell, in child order; filled by onLayout and emptied by restart.
	 */
	public ArrayList cellPositions = new ArrayList();
	public float cornerRadius = 24.0F;
	public boolean positionsReady = false;
	public int cellSize;
	public float translation = 0.0F;
	public int[] currentLine, newLine;
	/**
	 * One record per non-empty tile in the last swipe: its view, its old index and its new index.
	 */
	public ArrayList moveRecords = new ArrayList();
	public ArrayList animators;
	/**
	 * Becomes false once saveUndoState stores a snapshot; undo acts only while it is false, and
	 * restart sets it back to true.
	 */
	public boolean canUndo = true;
	/**
	 * Child index of the tile just spawned, to be bounced after rebuilding, or -1 when there is
	 * none.
	 */
	public int pendingScaleIndex = -1;
	/**
	 * Child indexes of the cells that received a merged value in the last swipe, used for the
	 * pulse animation.
	 */
	public ArrayList mergedIndexes = new ArrayList();
	public float touchStartX, touchStartY, swipeDeltaX;
	public String swipeDirection;
	public int score = 0;
	public int maxTile = 0;
	/**
	 * Score at the end of the last finished slide animation; ScoreAnimationListener uses it to
	 * work out scoreDelta.
	 */
	public int lastScore = 0;
	/**
	 * Points the last swipe added, which undo subtracts again.
	 */
	public int scoreDelta = 0;
	public boolean gameOver = false;
	public GridLayout.LayoutParams cellLayoutParams;

	public interface GameNotifyListener {
		void onClear(int maxTile);

		void onScoreChanged(int score);
	}

	public GameView2048(Context context) {
		super(context);
	}

	public GameView2048(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GameView2048(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
	}

	/**
	 * Adds ten times the base-2 log of the merged value, truncated: merging two 2s into 4 adds 20,
	 * and reaching 2048 adds 110.
	 */
	public final void addMergeScore(int value) {
		float log = (float) (Math.log((double) value) / Math.log(2.0));
		this.score += (int) (log * 10.0F);
	}

	/**
	 * Builds one animator per tile that changed cell and plays them together for 150 ms; the
	 * listener then finishes the turn, because the board data has already been updated.
	 */
	public final void animateMoves(String direction) {
		if (this.animators == null) {
			this.animators = new ArrayList();
		} else {
			this.animators.clear();
		}

		for (int i = 0; i < this.moveRecords.size(); ++i) {
			MoveRecord rec = (MoveRecord) this.moveRecords.get(i);
			// A tile that stays put is not animated, so a swipe that moves none adds no tile.
			if (rec != null && rec.fromIndex != rec.toIndex) {
				if (direction.equals("translationX")) {
					// The cellSize terms cancel, so the shift is just the difference between the
					// recorded positions of the target and source cells.
					this.translation = ((PointF) this.cellPositions.get(rec.toIndex)).x
							+ (float) this.cellSize
							- (((PointF) this.cellPositions.get(rec.fromIndex)).x + (float) this.cellSize);
				} else {
					this.translation = ((PointF) this.cellPositions.get(rec.toIndex)).y
							+ (float) this.cellSize
							- (((PointF) this.cellPositions.get(rec.fromIndex)).y + (float) this.cellSize);
				}

				ObjectAnimator anim2 = ObjectAnimator.ofFloat(rec.view,
						direction, new float[] { this.translation });
				this.animators.add(anim2);
			}
		}

		if (this.animators.size() > 0) {
			AnimatorSet animSet = new AnimatorSet();
			animSet.playTogether(this.animators);
			animSet.addListener(new ScoreAnimationListener(this));
			animSet.setDuration(150L);
			animSet.start();
		} else {
			// A swipe that moves nothing gains nothing, so undo takes nothing back.
			this.scoreDelta = 0;
		}
	}

	/**
	 * Must run before the board is changed by a swipe: it copies every row array so that later
	 * in-place writes do not reach the snapshot.
	 */
	public final void saveUndoState() {
		this.savedBoard.clear();

		for (int i = 0; i < this.board.size(); ++i) {
			this.savedBoard.add(((int[]) this.board.get(i)).clone());
		}

		this.canUndo = false;
		this.moveRecords.clear();
		this.mergedIndexes.clear();
	}

	/**
	 * Puts back the board from before the last swipe, which also removes the tile spawned after
	 * it, and subtracts scoreDelta from the score.
	 */
	public final void undo() {
		if (!this.canUndo) {
			// An empty snapshot means the one allowed step has already been undone, so only the
			// message is shown.
			if (this.savedBoard.size() <= 0) {
				Toast.makeText(this.getContext(),
						this.getContext()
								.getString(com.puzzle.lucky.match.R.string.can_only_be_revoked_one_step),
						0).show();
			} else {
				this.gameOver = false;
				this.board.clear();
				this.board.addAll(this.savedBoard);
				this.mergedIndexes.clear();
				this.rebuildBoardViews();
				this.savedBoard.clear();
				if (this.notifyListener != null) {
					// The score is rolled back only when a listener is set, since scoreDelta is
					// recorded only when a listener is set.
					this.score -= this.scoreDelta;
					this.lastScore = this.score;
					((GameScoreListener) this.notifyListener)
							.onScoreChanged(this.score);
					((GameScoreListener) this.notifyListener)
							.onClear(this.maxTile);
				}
			}
		}
	}

	private int getHighScore() {
		return LevelProgressStore.getInt(this.getContext(), "highScore");
	}

	/**
	 * Throws away every child and adds a new BlockView per cell in row-major order, so child
	 * indexes line up with cellPositions and the move and merge indexes.
	 */
	public final void rebuildBoardViews() {
		this.removeAllViews();
		int rows = this.board.size();

		int i;
		for (i = 0; i < rows; ++i) {
			int[] block = this.board.get(i);
			int length = block.length;

			for (int col = 0; col < length; ++col) {
				int value = block[col];
				BlockView blockView = new BlockView(this.getContext());
				if (this.mode == 1) {
					blockView.setRowsCount(this.rowCount);
				} else if (this.mode == 2) {
					blockView.setRowsCount(this.columnCount);
				}

				blockView.loadIcons();
				this.cellLayoutParams = new GridLayout.LayoutParams();
				blockView.setText(value);
				// maxTile only grows here, so each new highest tile is reported once per rebuild
				// that finds it.
				if (this.maxTile < value) {
					this.maxTile = value;
					if (this.notifyListener != null) {
						((GameScoreListener) this.notifyListener)
								.onClear(this.maxTile);
					}

					// The win is triggered only when the new maximum is exactly 2048, so a later,
					// higher tile does not trigger it again.
					if (this.notifyListener != null && this.maxTile == 2048) {
						((GameScoreListener) this.notifyListener).activity
								.gameView.gameOver = true;
						InterstitialAdManager.getInstance()
								.showAd(((GameScoreListener) this.notifyListener).activity);
						Toast.makeText(((GameScoreListener) this.notifyListener).activity,
								"Awesome,you win!", 1).show();
						((GameScoreListener) this.notifyListener).activity
								.gameTimer.stop();
						((GameScoreListener) this.notifyListener)
								.activity
								.soundPlayer
								.play(MySoundEvent.ID_SOUND_WIN);
						((GameScoreListener) this.notifyListener).activity
								.upButton.setVisibility(View.GONE);
						int highScore = LevelProgressStore.getInt(
								((GameScoreListener) this.notifyListener)
										.activity, "game_2048_score");
						// The stored best is overwritten when the activity's savedScore is equal
						// to or higher than it.
						if (highScore <= ((GameScoreListener) this.notifyListener)
								.activity.savedScore) {
							LevelProgressStore
									.putInt(
											((GameScoreListener) this.notifyListener)
													.activity,
											"game_2048_score",
											((GameScoreListener) this.notifyListener)
													.activity
													.savedScore);
						}
					}
				}

				// Weight 1 with zero width and height makes the grid share its space equally among
				// cells.
				this.cellLayoutParams.rowSpec = GridLayout.spec(i, 1, 1.0F);
				this.cellLayoutParams.columnSpec = GridLayout.spec(col, 1, 1.0F);
				this.cellLayoutParams.setMargins(this.gapSize, this.gapSize,
						this.gapSize, this.gapSize);
				this.cellLayoutParams.width = 0;
				this.cellLayoutParams.height = 0;
				blockView.setLayoutParams(this.cellLayoutParams);
				this.addView(blockView, this.cellLayoutParams);
			}
		}

		// After a swipe that merged, the merged cells pulse once; otherwise only the pending spawn
		// bounce is played.
		if (!this.canUndo && this.mergedIndexes.size() > 0) {
			if (this.animators == null) {
				this.animators = new ArrayList();
			} else {
				this.animators.clear();
			}

			for (i = 0; i < this.mergedIndexes.size(); ++i) {
				ObjectAnimator merge = ObjectAnimator.ofFloat(this.getChildAt(((Integer)
						this.mergedIndexes.get(i)).intValue()), "scale",
						new float[] { 1.0F, 1.2F, 1.0F });
				this.animators.add(merge);
			}

			if (this.animators.size() > 0) {
				AnimatorSet merge2 = new AnimatorSet();
				merge2.playTogether(this.animators);
				merge2.addListener(new MergeAnimListener(this));
				merge2.setDuration(100L);
				merge2.start();
			}
		} else {
			this.playPendingBounce();
		}

	}

	/**
	 * Bounces the newly spawned cell, then clears the index so that the same cell is not bounced
	 * twice.
	 */
	public final void playPendingBounce() {
		if (!this.canUndo && this.pendingScaleIndex >= 0) {
			int index = this.pendingScaleIndex;
			ObjectAnimator scaleUp = ObjectAnimator.ofFloat(this.getChildAt(index), "scale",
					new float[] { 1.0F, 1.2F, 1.0F });
			scaleUp.setDuration(100L);
			scaleUp.start();
			this.pendingScaleIndex = -1;
		}

	}

	/**
	 * Resets the grid size and game state; it calls saveUndoState but then sets canUndo to true,
	 * so undo does nothing until the next swipe.
	 */
	public final void restart(int mode, int rowsCount, int colsCount) {
		this.saveUndoState();
		this.mode = mode;
		this.rowCount = rowsCount;
		this.columnCount = colsCount;
		this.canUndo = true;
		this.gameOver = false;
		this.maxTile = 0;
		this.board.clear();
		this.cellPositions.clear();
		this.positionsReady = false;

		// A stored board is resumed along with its stored score; otherwise the game starts from an
		// empty grid with two 2 tiles.
		if (LevelProgressStore.loadBoard(this.getContext()) == null) {
			this.score = 0;
			for (int i = 0; i < this.rowCount; ++i) {
				this.board.add(new int[this.columnCount]);
			}

			int firstRow = this.random.nextInt(this.rowCount);
			int firstCol = this.random.nextInt(this.columnCount);
			this.board.get(firstRow)[firstCol] = 2;
			int secondRow = this.random.nextInt(this.rowCount);
			int secondCol = this.random.nextInt(this.columnCount);

			// the second starting tile must not land on the first one
			while (secondRow == firstRow && secondCol == firstCol) {
				secondRow = this.random.nextInt(this.rowCount);
				secondCol = this.random.nextInt(this.columnCount);
			}

			this.board.get(secondRow)[secondCol] = 2;
		} else {
			this.board = LevelProgressStore.loadBoard(this.getContext());
			this.score = LevelProgressStore.getInt(this.getContext(), "score");
		}

		// Two density-independent pixels, rounded: at density 3 this is (int)(6 + 0.5) = 6.
		this.gapSize = (int) (2.0F * this.getContext().getResources()
				.getDisplayMetrics().density + 0.5D);
		this.rebuildBoardViews();
		this.setPadding(this.gapSize, this.gapSize, this.gapSize, this.gapSize);
		// maxTile was reset above and was recomputed from the board by rebuildBoardViews.
		this.lastScore = 0;
		this.scoreDelta = 0;
		if (this.notifyListener != null) {
			((GameScoreListener) this.notifyListener).onScoreChanged(this.score);
		}

		if (this.notifyListener != null) {
			((GameScoreListener) this.notifyListener)
					.onClear(this.maxTile);
		}

		this.invalidate();
	}

	/**
	 * Paints a rounded background over the whole view, then one rounded square per recorded cell
	 * position, inset by 3 px on each side.
	 */
	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(this.getResources().getColor(com.puzzle.lucky.match.R.color.defoutbg));
		RectF rectBg = new RectF(0.0F, 0.0F, (float) this.getMeasuredWidth(),
				(float) this.getMeasuredHeight());
		canvas.drawRoundRect(rectBg, this.cornerRadius, this.cornerRadius, paint);
		paint.setColor(this.getResources().getColor(com.puzzle.lucky.match.R.color.mCDC1B4));

		for (Iterator it = this.cellPositions.iterator(); it.hasNext();) {
			PointF cell = (PointF) it.next();
			RectF rect = new RectF(cell.x + 3.0F, cell.y + 3.0F, cell.x
					+ (float) this.cellSize - 3.0F, cell.y + (float) this.cellSize
					- 3.0F);
			canvas.drawRoundRect(rect, this.cornerRadius, this.cornerRadius, paint);
		}

	}

	/**
	 * Records the child positions only on the first layout after restart, because the children are
	 * later shifted by the slide animation.
	 */
	@Override
	public final void onLayout(boolean changed, int left, int top,
			int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (!this.positionsReady) {
			int childCount = this.getChildCount();

			for (int x = 0; x < childCount; ++x) {
				this.cellPositions.add(new PointF(this.getChildAt(x).getX(),
						this.getChildAt(x).getY()));
			}

			this.positionsReady = true;
		}

	}

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * Without an exact width it falls back to 800 px; the height spec is read but not used, and
	 * the height follows from the rows.
	 */
	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (this.rowCount >= 1 && this.columnCount >= 1) {
			int widthOut = 800;
			int width = MeasureSpec.getMode(widthMeasureSpec);
			if (width == 1073741824) {
				widthOut = MeasureSpec.getSize(widthMeasureSpec);
			}

			width = MeasureSpec.getMode(heightMeasureSpec);
			if (width == 1073741824) {
				MeasureSpec.getSize(heightMeasureSpec);
			}

			width = widthOut;
			// Each cell has a gap on both sides and the grid has a gap of padding at each edge:
			// 800 px, a gap of 2 and 4 columns give (800 - 4 - 16) / 4 = 195 and a height of 4 *
			// (4 + 195) + 4 = 800.
			this.cellSize = (widthOut - 2 * this.gapSize - this.columnCount
					* 2 * this.gapSize) / this.columnCount;
			this.setMeasuredDimension(width, this.rowCount
									* (2 * this.gapSize + this.cellSize) + 2
									* this.gapSize);
		}
	}

	/**
	 * Places one new tile in a random empty cell, checks for game over, rebuilds the views and may
	 * offer the remove dialog; if there is no empty cell, it returns before doing any of this.
	 */
	private void getRandomData() {
		ArrayList emptyIndexList = new ArrayList();
		boolean endGame = false;
		int rows = this.board.size();

		for (int row = 0; row < rows; ++row) {
			int[] data = this.board.get(row);
			int length = data.length;

			for (int col = 0; col < length; ++col) {
				if (data[col] == 0) {
					HashMap cell = new HashMap();
					// Each map holds a single row-to-column entry, so the loop below runs once.
					cell.put(Integer.valueOf(row), Integer.valueOf(col));
					emptyIndexList.add(cell);
				}
			}
		}

		if (emptyIndexList.size() <= 0) {
			return;
		}

		Map.Entry entry;
		// The loop's update step stores the spawn cell as col + row * columnCount, the same index
		// as its child view.
		for (Iterator it = ((Map) emptyIndexList.get(this.random
				.nextInt(emptyIndexList.size()))).entrySet().iterator(); it
				.hasNext(); this.pendingScaleIndex = ((Integer) entry.getValue())
				.intValue() + ((Integer) entry.getKey()).intValue() * this.columnCount) {
			entry = (Map.Entry) it.next();
			int row = ((Integer) entry.getKey()).intValue();
			int col = ((Integer) entry.getValue()).intValue();
			int[] line = this.board.get(row);
			// nextInt(5) gives 0 to 4, so only a roll of 4 gives a 4 tile: one chance in five.
			int roll = this.random.nextInt(5);
			byte value;
			if (roll > 3) {
				value = 4;
			} else {
				value = 2;
			}

			line[col] = value;
		}

		// the board is now full: the game is over when no neighbours can merge
		if (emptyIndexList.size() == 1) {
			// The board is full here: the game is over only if no two equal tiles are neighbours
			// in a row and none are in a column.
			boolean noMoves = true;

			rowScan: for (int row = 0; row < this.rowCount; ++row) {
				int last = this.columnCount - 1;

				for (int col = 0; col < last; ++col) {
					if (this.board.get(row)[col] == this.board.get(row)[col + 1]) {
						noMoves = false;
						break rowScan;
					}
				}
			}

			columnScan: for (int col = 0; col < this.columnCount; ++col) {
				int last = this.rowCount - 1;

				for (int row = 0; row < last; ++row) {
					if (this.board.get(row)[col] == this.board.get(row + 1)[col]) {
						noMoves = false;
						break columnScan;
					}
				}
			}

			if (noMoves) {
				endGame = true;
			}
		}

		// On game over, the revive dialog is shown, the best score is saved, the timer is stopped
		// and the lose sound is played, but only when a listener is set.
		if (endGame) {
			this.gameOver = true;
			if (this.notifyListener != null) {
				((GameScoreListener) this.notifyListener).activity
						.gameView.gameOver = true;
				new GameReviveDialog(((GameScoreListener) this.notifyListener)
						.activity, d_2.d(new StringBuilder(),
						((GameScoreListener) this.notifyListener).activity.savedScore, "")).show();
				int highScore = LevelProgressStore.getInt(
						((GameScoreListener) this.notifyListener).activity,
						"game_2048_score");
				if (highScore <= ((GameScoreListener) this.notifyListener)
						.activity.savedScore) {
					LevelProgressStore.putInt(
							((GameScoreListener) this.notifyListener)
									.activity,
							"game_2048_score",
							((GameScoreListener) this.notifyListener)
									.activity.savedScore);
				}

				((GameScoreListener) this.notifyListener).activity
						.gameTimer.stop();
				((GameScoreListener) this.notifyListener)
						.activity
						.soundPlayer
						.play(MySoundEvent.ID_SOUND_LOSE);
			}
		}

		this.rebuildBoardViews();

		if (this.notifyListener != null) {
			// The empty count is taken before the spawn, so this fires when at most one cell is
			// left free; removeDialogShown keeps it to once.
			if (emptyIndexList.size() <= 2
					&& ((GameScoreListener) this.notifyListener).activity.maxTile >= 64
					&& !((GameScoreListener) this.notifyListener).activity.removeDialogShown) {
				((GameScoreListener) this.notifyListener).activity.removeDialogShown = true;
				new GameRemoveDialog(((GameScoreListener) this.notifyListener).activity).show();
			}
		}

		emptyIndexList.clear();
	}

	/**
	 * Always consumes the event: one case stores the touch start, one picks a direction once the
	 * finger has moved 30 px on either axis, and the last applies that direction when the touch
	 * ends.
	 */
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case 0:
			this.touchStartX = event.getRawX();
			this.touchStartY = event.getRawY();
			break;
		case 1:
			// A touch that never moved far enough leaves the direction empty, so nothing happens.
			if (this.swipeDirection != null
					&& this.swipeDirection.length() > 0 && !this.gameOver) {
				this.saveUndoState();
				byte direction = -1;
				// Every hash case is confirmed with equals, so direction is never picked on a hash
				// match alone.
				switch (this.swipeDirection.hashCode()) {
				case 3739:
					if (this.swipeDirection.equals("up")) {
						direction = 0;
					}
					break;
				case 3089570:
					if (this.swipeDirection.equals("down")) {
						direction = 1;
					}
					break;
				case 3317767:
					if (this.swipeDirection.equals("left")) {
						direction = 2;
					}
					break;
				case 108511772:
					if (this.swipeDirection.equals("right")) {
						direction = 3;
					}
				}

				switch (direction) {
				// Up: each column is read top to bottom and packed toward row 0.
				case 0:
					this.currentLine = new int[this.rowCount];

					for (int col = 0; col < this.columnCount; ++col) {
						for (int row = 0; row < this.rowCount; ++row) {
							this.currentLine[row] = ((int[]) this.board
									.get(row))[col];
						}

						this.newLine = new int[this.currentLine.length];
						// newLine starts zero-filled; zeros are written from the far end inward,
						// and tiles from the near end outward.
						int zeroIndex = this.currentLine.length - 1;
						int lastValue = 0;
						int writeIndex = 0;

						for (int i = 0, length = this.currentLine.length; i < length; ++i) {
							if (this.currentLine[i] == 0) {
								this.newLine[zeroIndex] = 0;
								--zeroIndex;
							} else if (lastValue == this.currentLine[i]) {
								int target = writeIndex - 1;
								this.moveRecords
										.add(new MoveRecord(
												(BlockView) this
														.getChildAt(this.columnCount
																* i
																+ col),
												i * this.columnCount
														+ col,
												this.columnCount
														* target + col));
								this.newLine[target] = this.currentLine[i]
										+ lastValue;
								this.addMergeScore(lastValue
										+ this.currentLine[i]);
								this.mergedIndexes
										.add(Integer
												.valueOf(target
														* this.columnCount + col));
								lastValue = 0;
							} else {
								this.moveRecords
										.add(new MoveRecord(
												(BlockView) this
														.getChildAt(this.columnCount
																* i
																+ col),
												i * this.columnCount
														+ col,
												this.columnCount * writeIndex
														+ col));
								this.newLine[writeIndex] = this.currentLine[i];
								lastValue = this.currentLine[i];
								++writeIndex;
							}
						}

						// Copies the packed column back into the board row by row.
						for (int row = 0; row < this.newLine.length; ++row) {
							((int[]) this.board.get(row))[col] = this.newLine[row];
						}
					}

					this.animateMoves("translationY");
					break;
				// Down: the same packing from the bottom, so the merge target is writeIndex + 1,
				// the slot placed last.
				case 1:
					this.currentLine = new int[this.rowCount];

					for (int col = 0; col < this.columnCount; ++col) {
						for (int row = 0; row < this.rowCount; ++row) {
							this.currentLine[row] = ((int[]) this.board
									.get(row))[col];
						}

						this.newLine = new int[this.currentLine.length];
						int writeIndex = this.currentLine.length - 1;
						int lastValue = 0;
						int zeroIndex = 0;

						for (int i = this.currentLine.length - 1; i >= 0; --i) {
							if (this.currentLine[i] == 0) {
								this.newLine[zeroIndex] = 0;
								++zeroIndex;
							} else if (lastValue == this.currentLine[i]) {
								int target = writeIndex + 1;
								this.moveRecords
										.add(new MoveRecord(
												(BlockView) this
														.getChildAt(this.columnCount
																* i
																+ col),
												i * this.columnCount + col,
												this.columnCount
														* target + col));
								this.newLine[target] = this.currentLine[i]
										+ lastValue;
								this.addMergeScore(lastValue
										+ this.currentLine[i]);
								this.mergedIndexes
										.add(Integer.valueOf(target
												* this.columnCount + col));
								lastValue = 0;
							} else {
								this.moveRecords
										.add(new MoveRecord(
												(BlockView) this
														.getChildAt(this.columnCount
																* i
																+ col),
												i * this.columnCount + col,
												this.columnCount * writeIndex + col));
								this.newLine[writeIndex] = this.currentLine[i];
								lastValue = this.currentLine[i];
								--writeIndex;
							}
						}

						for (int row = 0; row < this.newLine.length; ++row) {
							((int[]) this.board.get(row))[col] = this.newLine[row];
						}
					}

					this.animateMoves("translationY");
					break;
				// Left: row [2,2,4,0] becomes [4,4,0,0], adds 20 points and marks the cell at row
				// start for the merge pulse.
				case 2:
					for (int row = 0; row < this.rowCount; ++row) {
						this.currentLine = (int[]) ((int[]) this.board.get(row))
								.clone();
						this.newLine = new int[this.currentLine.length];
						// The row is removed and its new array put back at the same index, so the
						// row order stays the same.
						this.board.remove(row);
						int zeroIndex = this.currentLine.length - 1;
						int lastValue = 0;
						int writeIndex = 0;

						for (int i = 0, length = this.currentLine.length; i < length; ++i) {
							if (this.currentLine[i] == 0) {
								this.newLine[zeroIndex] = 0;
								--zeroIndex;
							} else if (lastValue == this.currentLine[i]) {
								this.moveRecords
										.add(new MoveRecord(
												(BlockView) this
														.getChildAt(this.currentLine.length
																* row + i),
												this.currentLine.length * row
														+ i,
												android.support.v4.media.a_2.a(
														this.currentLine.length,
														row, writeIndex, -1)));
								this.newLine[writeIndex - 1] = this.currentLine[i]
										+ lastValue;
								this.addMergeScore(lastValue
										+ this.currentLine[i]);
								lastValue = 0;
								this.mergedIndexes
										.add(Integer.valueOf(this.currentLine.length
												* row + writeIndex - 1));
							} else {
								this.moveRecords
										.add(new MoveRecord(
												(BlockView) this
														.getChildAt(this.currentLine.length
																* row + i),
												this.currentLine.length * row
														+ i,
												this.currentLine.length * row
														+ writeIndex));
								lastValue = this.currentLine[i];
								this.newLine[writeIndex] = this.currentLine[i];
								++writeIndex;
							}
						}

						this.board.add(row, this.newLine);
					}

					this.animateMoves("translationX");
					break;
				// Right mirrors left: it reads from the end and packs toward the last column, and
				// zeros fill from index 0 upward.
				case 3:
					for (int row = 0; row < this.rowCount; ++row) {
						this.currentLine = (int[]) ((int[]) this.board.get(row))
								.clone();
						this.newLine = new int[this.currentLine.length];
						this.board.remove(row);
						int writeIndex = this.currentLine.length - 1;
						int zeroIndex = 0;
						int lastValue = 0;

						for (int i = this.currentLine.length - 1; i >= 0; --i) {
							if (this.currentLine[i] == 0) {
								this.newLine[zeroIndex] = 0;
								++zeroIndex;
							} else if (lastValue == this.currentLine[i]) {
								this.moveRecords
										.add(new MoveRecord(
												(BlockView) this
														.getChildAt(this.currentLine.length
																* row + i),
												this.currentLine.length * row
														+ i,
												android.support.v4.media.a_2.a(
														this.currentLine.length,
														row, writeIndex, 1)));
								this.newLine[writeIndex + 1] = this.currentLine[i]
										+ lastValue;
								this.addMergeScore(lastValue
										+ this.currentLine[i]);
								lastValue = 0;
								this.mergedIndexes
										.add(Integer.valueOf(this.currentLine.length
												* row + writeIndex + 1));
							} else {
								this.moveRecords
										.add(new MoveRecord(
												(BlockView) this
														.getChildAt(this.currentLine.length
																* row + i),
												this.currentLine.length * row
														+ i,
												this.currentLine.length * row
														+ writeIndex));
								lastValue = this.currentLine[i];
								this.newLine[writeIndex] = this.currentLine[i];
								--writeIndex;
							}
						}

						this.board.add(row, this.newLine);
					}

					this.animateMoves("translationX");
				}
			}

			// Cleared after each touch ends, so the next touch must move far enough again.
			this.swipeDirection = "";
			break;
		case 2:
			this.swipeDeltaX = Math.abs(this.touchStartX - event.getRawX());
			float deltaY = Math.abs(this.touchStartY - event.getRawY());
			// Ties and vertical-dominant moves count as up or down; a smaller raw coordinate than
			// the start means up or left.
			if (deltaY >= 30.0F || this.swipeDeltaX >= 30.0F) {
				if (deltaY >= this.swipeDeltaX) {
					if (this.touchStartY > event.getRawY()) {
						this.swipeDirection = "up";
					} else {
						this.swipeDirection = "down";
					}
				} else if (this.touchStartX > event.getRawX()) {
					this.swipeDirection = "left";
				} else {
					this.swipeDirection = "right";
				}
			}
		}

		return true;
	}

	public void setOnGameNotifyListener(GameView2048.GameNotifyListener listener) {
		this.notifyListener = listener;
	}

	/**
	 * Gives ScoreAnimationListener access to the private high-score read.
	 */
	public static int readHighScore(GameView2048 gameView) {
		return gameView.getHighScore();
	}

	/**
	 * Gives ScoreAnimationListener access to the private spawn step that finishes each turn.
	 */
	public static void requestRandomData(GameView2048 gameView2048) {
		gameView2048.getRandomData();
	}
}
