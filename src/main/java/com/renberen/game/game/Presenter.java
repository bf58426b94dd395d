/*
 * Game logic contract driven by the screen: onCreate starts rounds, answer takes a tapped view id,
 * and gameFinished stops timing on teardown.
 */
package com.renberen.game.game;

public interface Presenter {
    void onCreate();

    void generateGame();

    void generateGameLevel1();

    void generateGameLevel2();

    void generateGameLevel3();

    MatchColor generateMatchColor();

    void answer(int trueOrFalse);

    void playTimer(int maxSeconds);

    void computeCounter();

    int generateRandom(int maxNumber);

    int getMaxContinues();

    void setMaxContinues(int level);

    void endGame();

    void gameFinished();

}
