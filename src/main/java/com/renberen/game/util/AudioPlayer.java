/*
 * Plays one-shot sounds: each play call creates a fresh MediaPlayer on the app-wide context and
 * starts it at once, so overlapping sounds each get their own player.
 */
package com.renberen.game.util;

import android.media.MediaPlayer;

public class AudioPlayer {

    /**
     * Plays a raw resource on the App's context; each sound gets its own player, released when it
     * completes.
     */
    public void play(int rawId) {
        MediaPlayer mediaPlayer = MediaPlayer.create(App.getInstance(), rawId);
        // create returns null when the sound cannot be opened; the game goes on without it.
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The player is referenced nowhere else, so this callback is its only release; a
                // sound that never completes keeps its player.
                mp.release();
            }
        });
        mediaPlayer.start();
    }
}
