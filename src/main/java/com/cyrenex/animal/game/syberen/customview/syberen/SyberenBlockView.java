/*
 * A text tile for a number puzzle that keeps its number and its grid Position. setNumber also
 * writes the number as the shown text, so the two match whenever it is used. The constructors
 * chain down to the three-argument one with a default style of 0, which queues a runnable on the
 * view's message queue so that it runs after construction.
 */
package com.cyrenex.animal.game.syberen.customview.syberen;

import android.content.Context;
import android.util.AttributeSet;

import androidx.activity.d_2;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.syberen.model.Position;

public class SyberenBlockView extends AppCompatTextView {

    public static final int INITIAL_VALUE = 0;

    public Position position;

    public int number;

    public SyberenBlockView(Context context) {
        this(context, null);
    }

    public SyberenBlockView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, INITIAL_VALUE);
    }

    public SyberenBlockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        post(new d_2(this, 24));
    }

    public int getNumber() {
        return number;
    }

    public Position getPosition() {
        return position;
    }

    public void setNumber(int number) {
        this.number = number;
        setText(String.valueOf(number));
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    @Override
    public final String toString() {
        // The label reads CubeView with mPosition and mNumber, not this class's own names.
        return "CubeView{" +
                "mPosition=" + position +
                ", mNumber=" + number +
                '}';
    }
}
