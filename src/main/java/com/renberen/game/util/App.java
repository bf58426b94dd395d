/*
 * Application subclass that stores itself in a static field during onCreate, so code without a
 * Context can reach it, such as the presenter's preferences and MyTextView's typeface. It also
 * loads typefaces once from the font.ttf asset. getInstance returns null before onCreate runs.
 */
package com.renberen.game.util;

import android.app.Application;
import android.graphics.Typeface;

public class App extends Application {

    public static final String TAG = App.class.getSimpleName();

    private static App mInstance;
    private Typeface boldTypeface;
    private Typeface regularTypeface;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

        regularTypeface = Typeface.createFromAsset(getAssets(), "font.ttf");
        boldTypeface = Typeface.createFromAsset(getAssets(), "font.ttf");

    }

    public static synchronized App getInstance() {
        return mInstance;
    }

    public Typeface getBoldTypeface() {
        return boldTypeface;
    }

    public Typeface getRegularTypeface() {
        return regularTypeface;
    }
}
