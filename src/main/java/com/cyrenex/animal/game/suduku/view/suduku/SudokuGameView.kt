/*
 * Draws a sudoku board as a square of 9 by 9 cells and turns a tap into a cell selection. Each
 * setter stores its value and calls invalidate. onDraw then reads the shared state (game,
 * selected, highlightedValue) to shade the selected cell and the cells holding the highlighted
 * digit, and draws digits, pencil notes and grid lines. The redraw runnable stays registered on
 * the current board's changeListeners, so whatever runs those listeners repaints the view.
 */
package com.cyrenex.animal.game.suduku.view.suduku

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import sudoku.Cell
import sudoku.SudokuGame

/** Draws the grid of a [SudokuGame] and lets the player pick a cell by touching it. */
class SudokuGameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * onDraw compares this by reference, so a cell from a board the view no longer shows shades
     * nothing.
     */
    private var selected: Cell? = null
    private var readOnly = false
    /**
     * A single instance, so the object that was added can later be removed from the old board's
     * listeners.
     */
    private val redraw = Runnable { invalidate() }
    /**
     * With centred text, drawText's x is the middle of the glyph, and the digit and note positions
     * rely on that.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    var game: SudokuGame? = null
        set(value) {
            // Unsubscribes from the old board first, so its later changes no longer repaint this
            // view.
            field?.board?.changeListeners?.remove(redraw)
            field = value
            value?.board?.changeListeners?.add(redraw)
            invalidate()
        }

    /** Cells holding this digit are shaded; 0 shades none. */
    var highlightedValue = 0
        set(value) {
            field = value
            invalidate()
        }

    fun getSelectedCell(): Cell? = selected

    fun selectCell(row: Int, column: Int) {
        selected = game?.board?.getCell(row, column)
        // Picking a cell also highlights its digit; an empty cell has value 0, which shades
        // nothing.
        selected?.let { highlightedValue = it.value }
        invalidate()
    }

    fun setReadOnly(readOnly: Boolean) {
        this.readOnly = readOnly
        // Entering read-only drops the selection; leaving it does not bring one back.
        if (readOnly) selected = null
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the width counts, so the view is square: a view 900 px wide measures 900 by 900.
        val size = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(size, size)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets the event go elsewhere while read-only, when there is no game, or
        // before layout has given the view a width.
        if (readOnly || game == null || width == 0) return false
        if (event.action == MotionEvent.ACTION_DOWN) {
            val step = width / 9f
            // With width 900 the step is 100, so a touch at (250, 820) picks column 2, row 8; a
            // touch at x = 900 gives 9, which is clamped to 8.
            val column = (event.x / step).toInt().coerceIn(0, 8)
            val row = (event.y / step).toInt().coerceIn(0, 8)
            selectCell(row, column)
        }
        // Claiming every accepted event keeps the rest of the gesture coming to this view, though
        // only the down event selects.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val board = game?.board ?: return
        val step = width / 9f
        canvas.drawColor(Color.WHITE)
        for (row in board.cells) for (cell in row) {
            val left = cell.column * step
            val top = cell.row * step
            // The selection wins over the digit highlight, and 0 means no shading.
            val shade = when {
                cell === selected -> Color.rgb(170, 210, 255)
                cell.value != 0 && cell.value == highlightedValue -> Color.rgb(255, 240, 170)
                else -> 0
            }
            if (shade != 0) {
                paint.color = shade
                canvas.drawRect(left, top, left + step, top + step, paint)
            }
            if (cell.value != 0) {
                // At step 100 the digit is 60 px high, with its baseline 72 px below the cell top,
                // which sits it near the middle.
                paint.textSize = step * 0.6f
                paint.color = when {
                    // An invalid digit is red whatever its origin; otherwise editable digits are
                    // blue and the rest black.
                    !cell.valid -> Color.RED
                    cell.editable -> Color.rgb(30, 90, 200)
                    else -> Color.BLACK
                }
                canvas.drawText(cell.value.toString(), left + step / 2, top + step * 0.72f, paint)
            } else if (!cell.note.isEmpty) {
                paint.textSize = step * 0.28f
                paint.color = Color.GRAY
                for (n in 1..9) if (cell.note.contains(n)) {
                    // Note n goes to a spot in a 3 by 3 grid, column (n-1)%3 and row (n-1)/3,
                    // centred on odd sixths. So 5 lands in the cell centre and 9 at five sixths
                    // across and down. Adding a third of the text size lowers the baseline to
                    // centre the digit.
                    val x = left + step * (((n - 1) % 3) * 2 + 1) / 6
                    val y = top + step * (((n - 1) / 3) * 2 + 1) / 6 + paint.textSize / 3
                    canvas.drawText(n.toString(), x, y, paint)
                }
            }
        }
        for (i in 0..9) {
            paint.color = if (i % 3 == 0) Color.BLACK else Color.LTGRAY
            paint.strokeWidth = if (i % 3 == 0) 4f else 2f
            canvas.drawLine(i * step, 0f, i * step, width.toFloat(), paint)
            canvas.drawLine(0f, i * step, width.toFloat(), i * step, paint)
        }
    }
}
