package com.renberen.game.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.renberen.game.game.MatchColor;
import com.renberen.game.util.App;

public class MyTextView extends TextView {

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }
    }

    public MyTextView(Context context) {
        super(context);
        if (isInEditMode()) {
            return;
        }
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }
    }

    /**
     * The passed typeface is ignored and the App's regular one used; only the style is kept. In
     * edit mode, where App.onCreate never ran, the passed typeface is kept.
     */
    @Override
    public void setTypeface(Typeface tf, int style) {
        super.setTypeface(isInEditMode() ? tf : App.getInstance().getRegularTypeface(), style);
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(isInEditMode() ? tf : App.getInstance().getRegularTypeface());
    }

    /**
     * Text comes from the MatchColor's name and its colour from getColor, which can differ from
     * the colour that name denotes.
     */
    public void setMatchColor(MatchColor matchColor) {
        setText(matchColor.getName());
        setTextColor(matchColor.getColor());
    }

}
