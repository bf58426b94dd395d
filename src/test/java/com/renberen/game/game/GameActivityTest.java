/*
 * Drives GameActivity under Robolectric as a player would: start builds a fresh activity through
 * its lifecycle, tap clicks the true or false button, and idle advances the paused main looper's
 * clock to fire the countdown. The right answer is never read from the game; roundMatched derives
 * it from what is shown, comparing each visible word with its ink. A media info provider installed
 * before each test records every requested sound into the shared sounds list, which tests clear
 * before a new start.
 */
package com.renberen.game.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.renberen.game.R;
import com.renberen.game.util.App;
import com.renberen.game.widget.MyTextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * Every sound MediaPlayer was asked to open, in request order, compared against sound(rawId).
     */
    private final List<DataSource> sounds = new ArrayList<>();
    private ActivityController<GameActivity> controller;
    private GameActivity activity;

    @Before
    public void registerSounds() {
        // Without media info Robolectric's MediaPlayer.create returns null; this also records each sound asked for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
    }

    @Test
    public void startShowsRoundOne() {
        start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertEquals("1", activity.tvCounter.getText().toString());
        assertEquals("1", activity.tvMaxCounter.getText().toString());
        assertEquals("3", activity.tvTimer.getText().toString());
        String slots = shownSlots();
        // Round one may use any of the three layouts, so all are accepted.
        assertTrue(slots, slots.equals("010") || slots.equals("110") || slots.equals("111"));
        for (MyTextView slot : wordSlots()) {
            if (slot.getVisibility() == View.VISIBLE) {
                colorOf(slot.getText().toString()); // throws unless the word is red, green or blue
                int color = slot.getCurrentTextColor();
                assertTrue(color == Color.RED || color == Color.GREEN || color == Color.BLUE);
            }
            // Hidden slots are checked too: every slot carries the app's regular typeface.
            assertSame(App.getInstance().getRegularTypeface(), slot.getTypeface());
            assertNotNull(slot.getTypeface());
        }
        assertEquals(List.of(sound(R.raw.sound_true)), sounds);
    }

    @Test
    public void rightTapsGoOnAndWrongTapEndsOnBothKindsOfRound() {
        // Runs once ending on a matched round and once on an unmatched one: correct taps go on
        // until the round's kind equals matchedRound, then the wrong answer is given.
        for (boolean matchedRound : new boolean[]{true, false}) {
            sounds.clear();
            start();
            int rounds = 1;
            while (roundMatched() != matchedRound) {
                tap(roundMatched());
                rounds++;
                assertEquals(rounds + "", activity.tvCounter.getText().toString());
                assertEquals("3", activity.tvTimer.getText().toString());
                assertEquals(sound(R.raw.sound_true), sounds.get(sounds.size() - 1));
                assertFalse(activity.isFinishing());
            }
            tap(!matchedRound);
            assertEquals(sound(R.raw.sound_false), sounds.get(sounds.size() - 1));
            // Start plays one sound_true, each of the rounds - 1 correct taps another, then one
            // sound_false: rounds + 1 sounds, so size - 1 equals rounds.
            assertEquals(rounds, sounds.size() - 1);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void countdownEndsTheGameAndAnAnswerRestartsIt() {
        start();
        // Ticks at 800, 1600 and 2400 ms show 2, 1, 0; the end falls after 2400 and by 3000 ms.
        for (String shown : new String[]{"2", "1", "0"}) {
            idle(800);
            assertEquals(shown, activity.tvTimer.getText().toString());
        }
        assertFalse(activity.isFinishing());
        idle(600);
        assertTrue(activity.isFinishing());
        assertEquals(sound(R.raw.sound_false), sounds.get(sounds.size() - 1));

        sounds.clear();
        start();
        // A correct tap at 2000 ms followed by 2000 ms more passes the 3 s mark without ending, so
        // the answer restarted the countdown.
        idle(2000);
        tap(roundMatched());
        idle(2000);
        assertFalse(activity.isFinishing());
        assertFalse(sounds.contains(sound(R.raw.sound_false)));
    }

    @Test
    public void bestRunIsRaisedKeptAndNotLowered() {
        start();
        tap(roundMatched());
        assertEquals("2", activity.tvMaxCounter.getText().toString());
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("MaxLevel", 0));
        // Stored preferences outlive the activity, so the next start reads the best run back.
        controller.pause().stop().destroy();

        start();
        assertEquals("1", activity.tvCounter.getText().toString());
        assertEquals("2", activity.tvMaxCounter.getText().toString());
        tap(roundMatched());
        // Reaching 2 again equals the stored best, which stays 2.
        assertEquals("2", activity.tvMaxCounter.getText().toString());
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("MaxLevel", 0));
    }

    @Test
    public void leavingMidRoundCancelsTheCountdown() {
        start();
        controller.pause().stop().destroy();
        // Well past the 3 s countdown; nothing may fire after destroy.
        idle(5000);
        assertFalse(sounds.contains(sound(R.raw.sound_false)));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRoundIsMatchedOnlyWhenEveryShownSlotIs() {
        start();
        MatchColor matched = new MatchColor(Color.RED, R.string.red, true);
        // Blue ink naming green, so this word is unmatched.
        MatchColor unmatched = new MatchColor(Color.BLUE, R.string.green, false);
        activity.setColorsLevel1(unmatched);
        assertEquals("010", shownSlots());
        assertEquals(Color.BLUE, activity.tvColor2.getCurrentTextColor());
        assertEquals(activity.getString(R.string.green), activity.tvColor2.getText().toString());

        // Laid out so level 2 draws only matched words and level 3's third word is the unmatched
        // one, as the assertions below confirm; once empty the real generator takes over.
        List<MatchColor> script = new ArrayList<>(List.of(matched, matched, matched, matched, unmatched));
        Presenter presenter = new PresenterImpl(activity) {
            @Override
            public MatchColor generateMatchColor() {
                return script.isEmpty() ? super.generateMatchColor() : script.remove(0);
            }
        };
        presenter.generateGameLevel2();
        assertEquals("110", shownSlots());
        // Every shown word matches, so false is wrong and the game ends.
        presenter.answer(R.id.ivFalse);
        assertTrue(activity.isFinishing());
        // The presenter keeps building rounds on the finishing activity, so level 3 is still
        // checked here.
        presenter.generateGameLevel3();
        assertEquals("111", shownSlots());
        assertEquals(Color.BLUE, activity.tvColor3.getCurrentTextColor());
        sounds.clear();
        // One unmatched word makes the whole round unmatched, so false is right.
        presenter.answer(R.id.ivFalse);
        assertEquals(List.of(sound(R.raw.sound_true)), sounds);
    }

    private void start() {
        // Each call makes a new activity and replaces the fields; sounds keeps its entries until
        // cleared.
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
    }

    private void tap(boolean answer) {
        (answer ? activity.ivTrue : activity.ivFalse).performClick();
        // Runs tasks already due, so the click's effects settle before assertions.
        idle(0);
    }

    private static void idle(long millis) {
        // Moves the looper clock forward, running every delayed task that falls due within the
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private MyTextView[] wordSlots() {
        return new MyTextView[]{activity.tvColor1, activity.tvColor2, activity.tvColor3};
    }

    /** One digit a slot, 1 where it is shown: level 1 is "010", level 2 "110", level 3 "111". */
    private String shownSlots() {
        String slots = "";
        for (MyTextView slot : wordSlots()) {
            slots += slot.getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return slots;
    }

    /** What a player sees: every shown word is drawn in the colour it names. */
    private boolean roundMatched() {
        for (MyTextView slot : wordSlots()) {
            // Hidden slots are skipped; a shown word whose ink differs from the colour it names
            // makes the round unmatched.
            if (slot.getVisibility() == View.VISIBLE && colorOf(slot.getText().toString()) != slot.getCurrentTextColor()) {
                return false;
            }
        }
        return true;
    }

    private int colorOf(String word) {
        int[] names = {R.string.red, R.string.green, R.string.blue};
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < names.length; i++) {
            if (activity.getString(names[i]).equals(word)) {
                return colors[i];
            }
        }
        // Any other word fails the test here.
        throw new AssertionError("not a colour word: " + word);
    }

    private static DataSource sound(int rawId) {
        // Built the same way MediaPlayer.create records a raw resource, so equals comparisons
        // against sounds hold.
        return DataSource.toDataSource("android.resource://com.renberen.game/" + rawId);
    }
}
