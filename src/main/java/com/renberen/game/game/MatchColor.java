/*
 * Immutable value for one round's word: the three fields are final, set once in the constructor
 * and only read afterwards.
 */
package com.renberen.game.game;

/**
 * One shown word: the colour it is drawn in, the string id of the colour it names, and whether the
 * two are the same colour.
 */
public class MatchColor {
    private final int color;
    private final int name;
    /**
     * Stored as given; the constructor never checks it against color and name, so callers keep the
     * three consistent.
     */
    private final boolean matched;

    public MatchColor(int color, int name, boolean matched) {
        this.color = color;
        this.name = name;
        this.matched = matched;
    }

    public int getColor() {
        return color;
    }

    public int getName() {
        return name;
    }

    public boolean isMatched() {
        return matched;
    }
}
