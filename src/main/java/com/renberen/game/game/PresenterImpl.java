/*
 * Runs the color-word game. Each round shows one to three words, each a random color name in a
 * random ink, and the player taps true only if every word's ink matches its name. onCreate sets up
 * the screen and starts the first round. generateGame picks a level, stores the expected answer in
 * gameIsMatched, restarts a three-second countdown and advances the streak. A correct tap starts
 * the next round, while a wrong tap or an expired countdown ends the game, and the best streak is
 * kept in default shared preferences.
 */
package com.renberen.game.game;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;

import com.renberen.game.R;
import com.renberen.game.util.App;
import com.renberen.game.util.AudioPlayer;

import java.util.Random;

class PresenterImpl implements Presenter {
    private View view;
    /**
     * Parallel arrays: index i in both arrays is the same color, and that is how a match is
     * detected.
     */
    private final int[] colorsArray = new int[]{Color.RED, Color.GREEN, Color.BLUE};
    private final int[] namesArray = new int[]{R.string.red, R.string.green, R.string.blue};
    private final String maxLevel = "MaxLevel";

    private CountDownTimer countDownTimer;
    private int currentMaxContinues = 0;
    private boolean gameIsMatched;
    private int timerCounter;
    private AudioPlayer mAudioPlayer;

    PresenterImpl(View view) {
        mAudioPlayer = new AudioPlayer();
        this.view = view;
    }

    @Override
    public void onCreate() {
        view.setView();
        view.setTimer(getMaxContinues());
        generateGame();
    }

    @Override
    public MatchColor generateMatchColor() {
        int indexColor = generateRandom(3);
        int indexName = generateRandom(3);
        // The word matches only when both random indices agree, so each word matches with
        // probability one in three.
        return new MatchColor(colorsArray[indexColor], namesArray[indexName], indexColor == indexName);
    }

    @Override
    public void generateGame() {
        // Only one countdown may run. A leftover timer would otherwise end the game in the middle
        // of the new round.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        mAudioPlayer.play(R.raw.sound_true);

        switch (generateRandom(3)) {
            case 0:
                generateGameLevel1();
                break;
            case 1:
                generateGameLevel2();
                break;
            case 2:
                generateGameLevel3();
                break;
        }
        playTimer(3);
        computeCounter();
    }

    @Override
    public void generateGameLevel1() {
        MatchColor matchColor = generateMatchColor();
        gameIsMatched = matchColor.isMatched();
        view.setColorsLevel1(matchColor);
    }

    @Override
    public void generateGameLevel2() {
        MatchColor matchColor1 = generateMatchColor();
        MatchColor matchColor2 = generateMatchColor();
        // Every word must match. With independent picks, both words match one time in nine.
        gameIsMatched = matchColor1.isMatched() & matchColor2.isMatched();
        view.setColorsLevel2(matchColor1, matchColor2);
    }

    @Override
    public void generateGameLevel3() {
        MatchColor matchColor1 = generateMatchColor();
        MatchColor matchColor2 = generateMatchColor();
        MatchColor matchColor3 = generateMatchColor();
        gameIsMatched = matchColor1.isMatched() & matchColor2.isMatched() & matchColor3.isMatched();
        view.setColorsLevel3(matchColor1, matchColor2, matchColor3);
    }

    @Override
    public void answer(int trueOrFalse) {
        switch (trueOrFalse) {
            case R.id.ivTrue:
                if (gameIsMatched) {
                    generateGame();
                } else {
                    endGame();
                }
                break;
            case R.id.ivFalse:
                if (gameIsMatched) {
                    endGame();
                } else {
                    generateGame();
                }
                break;
        }
    }

    @Override
    public void playTimer(int maxSeconds) {
        // Starts one above maxSeconds because onTick pre-decrements, so the first value shown is
        // maxSeconds, for example 3.
        timerCounter = maxSeconds + 1;
        countDownTimer = new CountDownTimer(maxSeconds * 1000, 800) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setTimer(--timerCounter);
            }

            @Override
            public void onFinish() {
                endGame();
            }
        }.start();

    }

    @Override
    public void computeCounter() {
        currentMaxContinues++;
        // Example: the stored best is 5 and this is the sixth round in a row, so 6 is saved and
        // shown as the new best.
        if (currentMaxContinues > getMaxContinues()) {
            setMaxContinues(currentMaxContinues);
        }
        view.setCounter(currentMaxContinues, getMaxContinues());
    }

    @Override
    public int generateRandom(int maxNumber) {
        return new Random().nextInt(maxNumber);
    }

    @Override
    public int getMaxContinues() {
        // With no saved value, the best defaults to 1.
        return PreferenceManager.getDefaultSharedPreferences(App.getInstance()).getInt(maxLevel, 1);
    }

    @Override
    public void setMaxContinues(int level) {
        PreferenceManager.getDefaultSharedPreferences(App.getInstance()).edit().putInt(maxLevel, level).apply();
    }

    @Override
    public void endGame() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mAudioPlayer.play(R.raw.sound_false);
        view.gameEnded();

    }

    @Override
    public void gameFinished() {
        // Called from onDestroy. Unlike endGame, it plays no sound and does not ask the view to
        // close.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


}
