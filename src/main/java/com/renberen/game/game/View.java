/*
 * Screen callbacks the presenter drives: layout setup, one to three colored words, streak and
 * best, countdown, and closing when the game ends.
 */
package com.renberen.game.game;

public interface View {
    void setView();

    void setColorsLevel1(MatchColor matchColor);

    void setColorsLevel2(MatchColor matchColor1, MatchColor matchColor2);

    void setColorsLevel3(MatchColor matchColor1, MatchColor matchColor2, MatchColor matchColor3);

    void setCounter(int currentLevel, int maxLevel);

    void setTimer(int value);

    void gameEnded();
}
