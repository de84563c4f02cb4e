/*
 * Runs one Sudoku level. initData loads the level's database row, rebuilds the board from either a
 * versioned or a plain digit format, replays the saved moves into an undo history and starts a
 * per-second timer. setupViews hands the game to the game view. bindListeners wires the pad,
 * notes, hint, erase and undo controls to inputNumber and the game, and attaches the mistake and
 * completion listeners; these only take hold if initData has already created game. onLevelSolved
 * and onStop write state, time, grid and moves back to the database.
 */
package com.cyrenex.animal.game.suduku.activity

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ads2.InterstitialAdManager
import app.dialog2.FailedDialog
import app.dialog2.RateUsDialog
import app.dialog2.SuccessDialog
import app.binding.SudokuGameBinding
import com.cyrenex.animal.game.syberen.activity.SyberenBaseActivity
import com.cyrenex.animal.game.suduku.view.suduku.SudokuGameView
import com.puzzle.lucky.match.R
import command.Command
import command.SetCellCommand
import history.CommandHistory
import prefs.PrefsStore
import belnenix.LevelCatalog
import belnenix.LevelRecord
import sudoku.Board
import sudoku.Cell
import sudoku.CellNote
import sudoku.SudokuGame
import java.util.StringTokenizer
import java.util.regex.Pattern

class SudokuGameActivity : SyberenBaseActivity<SudokuGameBinding>() {
    override fun createBinding(): SudokuGameBinding {
        val view = layoutInflater.inflate(R.layout.sudoku_game_layout, null, false)
        // Uses the same missing-ID pattern as the difficulty screen: the failing ID is left in id
        // for the error message.
        var id = R.id.add_heart_img
        run missingId@{
            // Several views are only checked for presence here. The notes, auto-notes and hint
            // labels are later found with findViewById in bindListeners.
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) return@missingId
            id = R.id.auto_notes_tv
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@missingId
            id = R.id.difficulty_tv
            val difficultyTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.erase_tv
            val eraseTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.fl_ad
            val flAd = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@missingId
            id = R.id.game_title_tv
            val gameTitleTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.game_view
            val gameView = ViewBindings.findChildViewById<SudokuGameView>(view, id) ?: return@missingId
            id = R.id.hear_one_img
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) return@missingId
            id = R.id.hear_two_img
            val hearTwoImg = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@missingId
            id = R.id.hint_tv
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@missingId
            id = R.id.notes_tv
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@missingId
            id = R.id.number_1_tv
            val number1Tv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.number_2_tv
            val number2Tv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.number_3_tv
            val number3Tv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.number_4_tv
            val number4Tv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.number_5_tv
            val number5Tv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.number_6_tv
            val number6Tv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.number_7_tv
            val number7Tv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.number_8_tv
            val number8Tv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.number_9_tv
            val number9Tv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.textView2
            if (ViewBindings.findChildViewById<TextView>(view, id) == null) return@missingId
            id = R.id.time_tv
            val timeTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            id = R.id.undo_tv
            val undoTv = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
            return SudokuGameBinding(
                view as ConstraintLayout, difficultyTv, eraseTv, flAd, gameTitleTv, gameView,
                hearTwoImg, number1Tv, number2Tv, number3Tv, number4Tv, number5Tv, number6Tv,
                number7Tv, number8Tv, number9Tv, timeTv, undoTv
            )
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    /**
     * Label for the difficulty, chosen in initData from difficultLevel.
     */
    var difficultyText: String? = null
    var game: SudokuGame? = null
    var difficultLevel: Int = 1
    var levelId: Long = 1L
    var levelRecord: LevelRecord? = null
    /**
     * Only bounds how long ticks keep arriving; the shown time is counted separately in
     * elapsedTime.
     */
    var countdownMillis = 7 * 24 * 60 * 60 * 1000L // 7 days in milliseconds
    var timer: CountDownTimer? = null
    /**
     * Milliseconds played. It starts from the saved record time and grows by 1000 on each tick.
     */
    var elapsedTime: Long = 0
    /**
     * Raised by the mistake listener: a count of 1 hides a heart, and 2 or more fails the level.
     */
    var mistakeCount = 0
    var autoNotesEnabled = true
    /** Digits from the pad go into the selected cell's notes instead of its value. */
    var notesMode = false
    /** Set when the mistakes ran out: the level is then saved back to its starting grid. */
    var failed = false

    override fun initData() {
        InterstitialAdManager.getInstance().showAd(this)
        loadBannerAd(this, binding!!.flAd)
        // Missing extras fall back to difficulty 1 and level 1.
        difficultLevel = intent.getIntExtra("difficult_level", 1)
        levelId = intent.getLongExtra("play_game_level", 1L)

        // When no row exists, all loading below is skipped and the new SudokuGame is kept as
        // constructed, with elapsed time 0.
        val record = LevelCatalog.getDatabase().levelDao().getLevel(levelId)
        levelRecord = record
        elapsedTime = record?.time ?: 0L
        val sudokuGame = SudokuGame()
        game = sudokuGame
        if (record != null) {
            val serialized = record.data
            // The first line decides the format: a "version:" header, or plain digits.
            val lines = Pattern.compile("\n").split(serialized)
            if (lines.isEmpty()) {
                throw IllegalArgumentException("Cannot deserialize Sudoku, data corrupted.")
            }
            val firstLine = lines[0]
            val board: Board
            if (firstLine.startsWith("version:")) {
                // Versioned format: value, note and editable flag per cell, separated by '|'
                val version = Integer.parseInt(Pattern.compile(":").split(firstLine)[1].trim())
                // The second line holds three tokens per cell: value, note and an editable flag
                // ("1" means editable). Cells fill row by row, and the loop stops after 81 cells
                // or when tokens run out; any cells not reached stay null.
                val tokenizer = StringTokenizer(lines[1], "|")
                val cells = Array(9) { arrayOfNulls<Cell>(9) }
                var row = 0
                var column = 0
                while (tokenizer.hasMoreTokens() && row < 9) {
                    val cell = Cell()
                    cell.setValue(Integer.parseInt(tokenizer.nextToken()))
                    // The note encoding depends on the version, so the version is passed along.
                    cell.setNote(CellNote.deserialize(tokenizer.nextToken(), version))
                    cell.editable = tokenizer.nextToken() == "1"
                    cell.notifyChanged()
                    cells[row][column] = cell
                    // For example, the tenth cell read lands at row 1, column 0.
                    if (++column == 9) {
                        row++
                        column = 0
                    }
                }
                board = Board(cells)
            } else {
                // Plain format: the digits in order, an empty cell (0) is editable
                val cells = Array(9) { arrayOfNulls<Cell>(9) }
                var position = 0
                for (row in 0 until 9) {
                    for (column in 0 until 9) {
                        var value: Int
                        while (true) {
                            if (position >= serialized.length) {
                                value = 0
                                break
                            }
                            position++
                            val ch = serialized[position - 1]
                            if (ch >= '0' && ch <= '9') {
                                value = ch - '0'
                                break
                            }
                        }
                        val cell = Cell()
                        cell.setValue(value)
                        // Given digits are fixed; only empty cells can be edited.
                        cell.editable = value == 0
                        cell.notifyChanged()
                        cells[row][column] = cell
                    }
                }
                board = Board(cells)
            }
            sudokuGame.board = board
            sudokuGame.prepare()
            sudokuGame.history = CommandHistory(sudokuGame.board)
            // Saved moves are only replayed for state 0. onLevelSolved uses 2 for a solved level.
            game?.state = record.state
            if (game?.state == 0) {
                // The format is a count followed by that many commands, each being a name and then
                // the tokens its own deserialize reads, all separated by '|'.
                val moves = record.commandStack
                if (moves != null && moves != "") {
                    val currentGame = game
                    if (currentGame != null) {
                        val tokenizer = StringTokenizer(moves, "|")
                        val history = CommandHistory(currentGame.board)
                        val count = Integer.parseInt(tokenizer.nextToken())
                        var index = 0
                        // The labelled continue moves on to the next command once a definition
                        // matches. Leaving the inner loop means no name matched, which throws.
                        commands@ while (index < count) {
                            val commandName = tokenizer.nextToken()
                            for (definition in Command.commandDefinitions) {
                                if (definition.name == commandName) {
                                    val command = definition.factory.create()
                                    command.deserialize(tokenizer)
                                    history.push(command)
                                    index++
                                    continue@commands
                                }
                            }
                            throw IllegalArgumentException(String.format("Unknown command class '%s'.", commandName))
                        }
                        currentGame.history = history
                    }
                }
            }
        }
        // Any level other than 1 or 2 is shown as hard.
        difficultyText = when (difficultLevel) {
            1 -> getString(R.string.easy_txt)
            2 -> getString(R.string.medium_txt)
            else -> getString(R.string.hard_txt)
        }
        // Counting resumes from the saved elapsed time.
        startTimer()
    }

    override fun setupViews() {
        // The title shows the level's number within its difficulty, defaulting to 1.
        binding?.gameTitleTv?.text = getString(R.string.cur_level, levelRecord?.inDifficultLevel ?: 1L)
        binding?.difficultyTv?.text = difficultyText

        // A state-1 level becomes state 0 when opened. In both cases the start time is taken from
        // uptimeMillis.
        if (game?.state == 1) {
            game?.state = 0
            game?.startTime = SystemClock.uptimeMillis()
        } else if (game?.state == 0) {
            game?.startTime = SystemClock.uptimeMillis()
        }
        // The game is handed to the view last, after its state and start time are set.
        binding?.gameView?.game = game
    }
    fun startTimer() {
        try {
            // Each tick adds exactly 1000, so the shown time counts ticks rather than reading a
            // clock. onFinish does nothing, so counting simply stops when the countdown ends.
            timer = object : CountDownTimer(countdownMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    try {
                        elapsedTime += 1000
                        binding?.timeTv?.text = formatTime(elapsedTime)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                override fun onFinish() {}
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called on failure, on completion, when the time label is tapped and in onDestroy. A null
     * timer is skipped.
     */
    fun cancelTimer() {
        try {
            timer?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("DefaultLocale")
    fun formatTime(time: Long): String {
        val hours = (time / (1000 * 60 * 60))
        val minutes = (time % (1000 * 60 * 60)) / (1000 * 60)
        val seconds = (time / 1000) % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * In notes mode, a digit toggles that digit in the notes of an editable, empty cell. A 0 never
     * goes to notes, so erase still clears. Otherwise any value from 0 to 9 is entered as a move.
     */
    fun inputNumber(number: Int) {
        var value = number
        val selectedCell = binding?.gameView?.getSelectedCell()
        if (notesMode && value != 0 && selectedCell != null && selectedCell.editable && selectedCell.value == 0) {
            game?.setNote(selectedCell, selectedCell.note.toggle(value))
            return
        }
        if (selectedCell != null && (value >= 0 && value < 10)) {
            // Entering the value the cell already holds clears it
            if (selectedCell.value == value) {
                value = 0
            }
            val currentGame = game
            if (currentGame != null) {
                if (value < 0 || value > 9) {
                    throw IllegalArgumentException("Value must be between 0-9.")
                }
                // Fixed cells ignore the move, though the highlight below still changes.
                if (selectedCell.editable) {
                    currentGame.executeCommand(SetCellCommand(selectedCell, value))
                    val board = currentGame.board
                    board.clearErrors()
                    // Change notifications are switched off while every group is validated, and a
                    // single notifyChanged follows the loops.
                    board.changeNotificationsEnabled = false
                    var valid = true
                    // validate is called on every row, column and box, not only those of the
                    // chosen cell. There is no break, so all groups are checked, and any failure
                    // makes the entry a mistake.
                    for (group in board.rows) {
                        if (!group.validate(value)) {
                            valid = false
                        }
                    }
                    for (group in board.columns) {
                        if (!group.validate(value)) {
                            valid = false
                        }
                    }
                    for (group in board.boxes) {
                        if (!group.validate(value)) {
                            valid = false
                        }
                    }
                    board.changeNotificationsEnabled = true
                    board.notifyChanged()
                    val mistakeListener = currentGame.onMistakeListener
                    // Each invalid entry triggers one mistake callback.
                    if (mistakeListener != null && !valid) {
                        mistakeListener.onMistake()
                    }
                    // Completion is checked after every edit to an editable cell: the game is
                    // finished first, then the listener runs.
                    if (currentGame.isCompleted()) {
                        currentGame.finish()
                        currentGame.onCompletedListener?.onCompleted()
                    }
                }
            }
            // Highlights the value just entered, or 0 after a clear.
            binding?.gameView?.highlightedValue = value
        }
    }

    override fun bindListeners() {
        val sudokuGame = game
        sudokuGame?.onMistakeListener = SudokuGame.OnMistakeListener {
            // The first mistake costs a heart, the second one ends the game
            if (++mistakeCount == 1) {
                binding?.hearTwoImg?.visibility = View.GONE
            } else {
                failed = true
                val failedDialog = FailedDialog(this)
                failedDialog.clickListener = View.OnClickListener {
                    recreate()
                }
                failedDialog.show()
                cancelTimer()
            }
        }
        sudokuGame?.onCompletedListener = SudokuGame.OnCompletedListener {
            cancelTimer()
            onLevelSolved()
        }
        binding?.root?.findViewById<TextView>(R.id.notes_tv)?.setOnClickListener {
            // Toggles notes mode and switches the label text to match.
            notesMode = !notesMode
            (it as TextView).setText(if (notesMode) R.string.sudoku_notes_on else R.string.sudoku_notes)
        }
        binding?.root?.findViewById<TextView>(R.id.auto_notes_tv)?.setOnClickListener {
            game?.fillInNotes()
        }
        // A hint enters the solved grid's digit into the selected cell, as if typed.
        binding?.root?.findViewById<TextView>(R.id.hint_tv)?.setOnClickListener {
            // Nothing happens when no cell is selected or the board gives no solution. The
            // solution is read as a flat array indexed by row * 9 + column.
            val cell = binding?.gameView?.getSelectedCell() ?: return@setOnClickListener
            val value = game?.board?.solution()?.get(cell.row * 9 + cell.column) ?: return@setOnClickListener
            // Notes mode is switched off for the call so inputNumber writes a value, then restored
            // afterwards. The call is skipped when the cell already holds the answer, because
            // inputNumber would otherwise clear it.
            val mode = notesMode
            notesMode = false
            if (cell.value != value) inputNumber(value)
            notesMode = mode
        }
        binding?.undoTv?.setOnClickListener {
            // After an undo, the highlight is cleared and the view is redrawn.
            game?.undo()
            binding?.gameView?.highlightedValue = 0
            binding?.gameView?.invalidate()
        }
        binding?.eraseTv?.setOnClickListener {
            // A 0 clears the selected cell; inputNumber never routes 0 into notes.
            inputNumber(0)
        }
        binding?.number1Tv?.setOnClickListener {
            inputNumber(1)
        }
        binding?.number2Tv?.setOnClickListener {
            inputNumber(2)
        }
        binding?.number3Tv?.setOnClickListener {
            inputNumber(3)
        }
        binding?.number4Tv?.setOnClickListener {
            inputNumber(4)
        }
        binding?.number5Tv?.setOnClickListener {
            inputNumber(5)
        }
        binding?.number6Tv?.setOnClickListener {
            inputNumber(6)
        }
        binding?.number7Tv?.setOnClickListener {
            inputNumber(7)
        }
        binding?.number8Tv?.setOnClickListener {
            inputNumber(8)
        }
        binding?.number9Tv?.setOnClickListener {
            inputNumber(9)
        }
        binding?.timeTv?.setOnClickListener {
            // Tapping the time stops the timer and hands the game to the view again.
            cancelTimer()
            binding?.gameView?.game = game
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // The first back press ever shows the rate dialog and stores 1, so later presses finish
        // the activity. super is not called, so that first press does not close the screen.
        if (PrefsStore.Holder.instance.getInt("GAME_SUDO_OPEN_RATE_US", 0) == 0) {
            PrefsStore.Holder.instance.putInt("GAME_SUDO_OPEN_RATE_US", 1, false)
            RateUsDialog(this).show()
        } else {
            finish()
        }
    }

    /** Saves the level as solved with its time, opens the next level and shows the success dialog. */
    fun onLevelSolved() {
        // Without a record, nothing is saved and no dialog appears.
        val record = levelRecord ?: return
        binding?.gameView?.setReadOnly(true)
        // State 2 marks the level solved, and onStop then leaves its time alone.
        record.state = 2
        record.time = elapsedTime
        val dao = LevelCatalog.getDatabase().levelDao()
        dao.update(record)
        // The next level is taken to be the one with id levelId + 1. It is moved from state 1 to
        // 0.
        val nextLevel = dao.getLevel(levelId + 1L)
        if (nextLevel != null && nextLevel.state == 1) {
            nextLevel.state = 0
            dao.update(nextLevel)
        }
        SuccessDialog(this, difficultyText, record.inDifficultLevel, levelId, formatTime(elapsedTime)).show()
    }

    /** A level left in play keeps its digits, notes, moves and time; a failed one starts over. */
    override fun onStop() {
        super.onStop()
        // onStop runs on every stop, including after solving. After a failure, serialize gets
        // false, the move history is dropped and the time is reset to 0.
        val record = levelRecord ?: return
        val currentGame = game ?: return
        record.data = currentGame.board.serialize(!failed)
        record.commandStack = if (failed) null else currentGame.history.serialize()
        if (record.state != 2) record.time = if (failed) 0L else elapsedTime
        record.lastPlayed = System.currentTimeMillis()
        LevelCatalog.getDatabase().levelDao().update(record)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticks so they no longer update the binding after the screen is gone.
        cancelTimer()
    }

    override fun onViewsReady() {
    }
}
