/*
 * Android screen for a color-word matching game that shows whatever the presenter asks for and
 * sends true/false taps back to it. The presenter is built during field initialization with this
 * activity, and it drives setup. onCreate hands control to it, and it calls setView before any
 * other callback, so the bound fields exist before the colors, counter and timer are set.
 * onDestroy lets the presenter stop its countdown.
 */
package com.renberen.game.game;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renberen.game.R;
import com.renberen.game.widget.MyTextView;

/**
 * The game's own View interface takes the simple name View in this package, so Android views are
 * written fully qualified.
 */
public class GameActivity extends AppCompatActivity implements View, android.view.View.OnClickListener {

    private Presenter presenter = new PresenterImpl(this);

    @BindView(R.id.tvColor1)
    MyTextView tvColor1;

    @BindView(R.id.tvColor2)
    MyTextView tvColor2;

    @BindView(R.id.tvColor3)
    MyTextView tvColor3;

    @BindView(R.id.tvCounter)
    MyTextView tvCounter;

    @BindView(R.id.tvMaxCounter)
    MyTextView tvMaxCounter;

    @BindView(R.id.tvTimer)
    MyTextView tvTimer;

    @BindView(R.id.ivTrue)
    ImageView ivTrue;

    @BindView(R.id.ivFalse)
    ImageView ivFalse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.onCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the running countdown so its finish callback cannot reach a destroyed screen.
        presenter.gameFinished();
    }

    @Override
    public void setView() {
        setContentView(R.layout.activity_game);
        ButterKnife.bind(this);
        ivTrue.setOnClickListener(this);
        ivFalse.setOnClickListener(this);
    }

    @Override
    public void setColorsLevel1(MatchColor matchColor) {
        // With one color only the middle slot shows. The other slots are INVISIBLE rather than
        // GONE, so they keep their space in the layout.
        tvColor1.setVisibility(android.view.View.INVISIBLE);
        tvColor2.setVisibility(android.view.View.VISIBLE);
        tvColor3.setVisibility(android.view.View.INVISIBLE);

        tvColor2.setMatchColor(matchColor);
    }

    @Override
    public void setColorsLevel2(MatchColor matchColor1, MatchColor matchColor2) {
        tvColor1.setVisibility(android.view.View.VISIBLE);
        tvColor2.setVisibility(android.view.View.VISIBLE);
        tvColor3.setVisibility(android.view.View.INVISIBLE);

        tvColor1.setMatchColor(matchColor1);
        tvColor2.setMatchColor(matchColor2);
    }

    @Override
    public void setColorsLevel3(MatchColor matchColor1, MatchColor matchColor2, MatchColor matchColor3) {
        tvColor1.setVisibility(android.view.View.VISIBLE);
        tvColor2.setVisibility(android.view.View.VISIBLE);
        tvColor3.setVisibility(android.view.View.VISIBLE);

        tvColor1.setMatchColor(matchColor1);
        tvColor2.setMatchColor(matchColor2);
        tvColor3.setMatchColor(matchColor3);
    }

    @Override
    public void setCounter(int currentLevel, int maxLevel) {
        tvCounter.setText(currentLevel + "");
        tvMaxCounter.setText(maxLevel + "");
    }

    @Override
    public void setTimer(int value) {
        tvTimer.setText(value + "");
    }

    @Override
    public void gameEnded() {
        finish();
    }

    @Override
    public void onClick(android.view.View view) {
        // The clicked view's id is the answer. The presenter compares it with the ivTrue and
        // ivFalse ids and ignores any other id.
        presenter.answer(view.getId());

    }

}
