/*
 * Shows a question's HTML text above a BoardView, a custom view that collects touch moves into one
 * Path and draws it on each redraw. onCreate adds the board to the slate_board frame and wires the
 * clear button to BoardView.clear. Clearing empties the path and asks for a redraw.
 */
package pgc.elarn.pgcelearn.view.activities.elearn

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat

import pgc.elarn.pgcelearn.R

/**
 * Rough work for one question: the question (extra "question", HTML) on top and a board to draw
 * on with a finger below it. Clear wipes the board; nothing is saved.
 */
class Slate : AppCompatActivity() {

    /**
     * Created in onCreate, because the view needs the activity as its context.
     */
    private lateinit var board: BoardView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_slate)
        setSupportActionBar(findViewById<Toolbar>(R.id.slate_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // A missing extra shows an empty question instead of failing.
        findViewById<TextView>(R.id.slate_question).text = HtmlCompat.fromHtml(
            intent.getStringExtra("question") ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

        board = BoardView(this)
        findViewById<FrameLayout>(R.id.slate_board).addView(board)
        findViewById<Button>(R.id.slate_clear).setOnClickListener { board.clear() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Keeps every stroke drawn since the last clear as one path.
     */
    class BoardView(context: Context) : View(context) {
        /**
         * Each ACTION_DOWN starts a new subpath with moveTo, so separate strokes stay unjoined
         * inside this single path.
         */
        private val path = Path()
        /**
         * Round joins and caps keep sharp turns and stroke ends from showing corners at the 6
         * pixel width.
         */
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#2d2b6f")
            style = Paint.Style.STROKE
            strokeWidth = 6f
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }

        fun clear() {
            // Changing the Path alone does not redraw the view, so invalidate is needed for the
            // wiped board to show.
            path.reset()
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.drawPath(path, paint)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // Returning true for ACTION_DOWN keeps the following move events coming to this view.
            // Only down and move change the path, so up and cancel return early without a redraw.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
                MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
                else -> return true
            }
            invalidate()
            return true
        }
    }
}
