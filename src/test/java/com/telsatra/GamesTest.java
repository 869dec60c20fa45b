/*
 * Runs the three games under Robolectric, opened from PlayActivity's tiles or directly, and feeds
 * them touches and drops through ScreenTest's helpers. It reads results as resource entry names:
 * what an ImageView shows, and which source mp or mp2 was last given. The helpers find the right
 * pieces, choices and pictures by those names, so each test works whatever a round's random deal
 * was. The tests also check the choice counters kept in app, which each game advances, and the
 * ixos flag switched through HomeScreen, which decides whether a game creates any player.
 */
package com.telsatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The three games, with the sound on and off, and the rules that their rounds rest on. */
public class GamesTest extends ScreenTest {

    /**
     * The puzzle's four drop targets; piecesForTargets returns the matching pieces in this same
     * order.
     */
    static final int[] TARGETS = {R.id.imageEikonaa1, R.id.imageEikonaa2, R.id.imageEikonaa3, R.id.imageEikonaa4};
    static final int[] PIECES = {R.id.imagePuzzleEpilogi1, R.id.imagePuzzleEpilogi2, R.id.imagePuzzleEpilogi3, R.id.imagePuzzleEpilogi4};
    static final int[] CHOICES = {R.id.imageSoundEpilogi1, R.id.imageSoundEpilogi2, R.id.imageSoundEpilogi3, R.id.imageSoundEpilogi4};
    /**
     * The six drag pictures; a round deals three of the category, as
     * everyRoundDealsDistinctPicturesWithTheRightOnesAmongThem asserts.
     */
    static final int[] PICTURES = {R.id.imageDragEpilogi1, R.id.imageDragEpilogi2, R.id.imageDragEpilogi3,
            R.id.imageDragEpilogi4, R.id.imageDragEpilogi5, R.id.imageDragEpilogi6};
    /**
     * The three places that right drops fill one after another.
     */
    static final int[] SPOTS = {R.id.imageZoo1, R.id.imageZoo2, R.id.imageZoo3};

    /**
     * follow checks that PlayActivity finished and started this game with the clearing flags, then
     * builds the game from that intent.
     */
    static <T extends Activity> T fromPlay(int tile, Class<T> game) {
        PlayActivity play = open(PlayActivity.class);
        play.findViewById(tile).performClick();
        return follow(play, game);
    }

    /** The pieces in the order of the targets: target askkat<c>_<n>mega takes piece kat<c>_<n>mega. */
    static View[] piecesForTargets(PuzzleGame game) {
        // For example, a target showing askkat2_3mega takes the piece showing kat2_3mega. If no
        // piece matches a target, its slot stays null; if several match, the last one found wins.
        View[] pieces = new View[4];
        for (int t = 0; t < 4; t++) {
            for (int piece : PIECES) {
                // Names are compared rather than view positions, because the round deals pieces to
                // the four places in any order.
                if (("ask" + shows(game.findViewById(piece))).equals(shows(game.findViewById(TARGETS[t])))) {
                    pieces[t] = game.findViewById(piece);
                }
            }
        }
        return pieces;
    }

    /**
     * With right true this returns the first choice showing soundgame<num1>mega, for example
     * soundgame5mega when num1 is 5; with right false it returns the first choice that does not.
     * It throws when no choice fits.
     */
    static View choice(SoundGame game, boolean right) {
        for (int choice : CHOICES) {
            if (shows(game.findViewById(choice)).equals("soundgame" + game.num1 + "mega") == right) return game.findViewById(choice);
        }
        throw new AssertionError("no such choice");
    }

    /**
     * The prefix ends in an underscore, so that category 1 takes kat1_ pictures but not kat12_
     * ones.
     */
    static List<View> pictures(DragDropGame game, boolean ofCategory) {
        List<View> pictures = new ArrayList<>();
        for (int picture : PICTURES) {
            if (shows(game.findViewById(picture)).startsWith("kat" + game.num1 + "_") == ofCategory) pictures.add(game.findViewById(picture));
        }
        return pictures;
    }

    /**
     * The win's particles are measured as extra children of the window's decor view.
     */
    static int layers(Activity game) {
        return ((ViewGroup) game.getWindow().getDecorView()).getChildCount();
    }

    /** The win's particles show for three seconds, then go, and the game starts its next round. */
    static void celebratesThenRestarts(Activity game, int layersBefore) {
        // The celebration adds exactly two layers. Three seconds of main-looper time remove them,
        // and follow then checks that the game finished and started a fresh copy of itself with
        // the clearing flags.
        assertEquals(layersBefore + 2, layers(game));
        waitThreeSeconds();
        assertEquals(layersBefore, layers(game));
        follow(game, game.getClass());
    }

    /**
     * Turns a piece's name into what a filled target shows, for example kat2_3mega into kat2_3.
     */
    static String partOf(View piece) {
        return shows((ImageView) piece).replace("mega", "");
    }

    @Test
    public void puzzleTakesEachRightPieceAndStartsTheNextPictureWhenDone() {
        PuzzleGame game = fromPlay(R.id.imagePlayGame1, PuzzleGame.class);
        int picture = app.getPuzzlechoice();
        assertEquals("katigoriadrop" + picture, shows(game.findViewById(R.id.imageTopio)));
        View[] pieces = piecesForTargets(game);
        ImageView first = game.findViewById(TARGETS[0]);
        String waiting = shows(first);
        // pieces[1] belongs to the second target, so this drop on the first target is wrong: mp is
        // given lathos and the target keeps its waiting picture.
        drop(pieces[1], first);
        assertEquals("lathos", played(game.mp));
        assertEquals(waiting, shows(first));

        int layers = layers(game);
        // Each right drop puts the part on its target. The first three set mp to sosto and only
        // the fourth to applause.
        for (int t = 0; t < 4; t++) {
            String part = partOf(pieces[t]);
            drop(pieces[t], game.findViewById(TARGETS[t]));
            assertEquals(part, shows(game.findViewById(TARGETS[t])));
            assertEquals(t < 3 ? "sosto" : "applause", played(game.mp));
        }
        celebratesThenRestarts(game, layers);
        // The counter cycles through the pictures 1, 2, 3: for example 3 % 3 + 1 gives 1.
        assertEquals(picture % 3 + 1, app.getPuzzlechoice());
    }

    @Test
    public void soundQuizPlaysItsSoundAndTakesOnlyTheRightPicture() {
        SoundGame game = fromPlay(R.id.imagePlayGame2, SoundGame.class);
        int sound = app.getSoundchoice();
        assertEquals("sgame" + sound, played(game.mp2));
        MediaPlayer opening = game.mp2;
        game.findViewById(R.id.imageSound).performClick();
        // A new player is made for each replay, so the reference must differ from the one made on
        // opening.
        assertNotSame(opening, game.mp2);
        assertEquals("sgame" + sound, played(game.mp2));

        touch(choice(game, false));
        assertEquals("lathos", played(game.mp));
        int layers = layers(game);
        touch(choice(game, true));
        assertEquals("applause", played(game.mp));
        celebratesThenRestarts(game, layers);
        // The eighteen sounds cycle, so 18 goes back to 1.
        assertEquals(sound % 18 + 1, app.getSoundchoice());
    }

    @Test
    public void sortingTakesTheCategorysPicturesIntoThreeSpotsAndMovesOn() {
        DragDropGame game = fromPlay(R.id.imagePlayGame3, DragDropGame.class);
        int category = app.getDragchoice();
        // The default locale picks the en picture; screensOpenInGreek checks the el one.
        assertEquals("katigoria_zwwn" + category + "en", shows(game.findViewById(R.id.imageDragDropTop)));
        View target = game.findViewById(R.id.imageDrag);
        List<View> right = pictures(game, true);
        drop(pictures(game, false).get(0), target);
        assertEquals("lathos", played(game.mp));

        int layers = layers(game);
        // Three right pictures make a win: the first two set mp to sosto, the third to applause.
        for (int n = 0; n < 3; n++) {
            drop(right.get(n), target);
            assertEquals(shows((ImageView) right.get(n)), shows(game.findViewById(SPOTS[n])));
            assertEquals(n < 2 ? "sosto" : "applause", played(game.mp));
        }
        celebratesThenRestarts(game, layers);
        assertEquals(category % 3 + 1, app.getDragchoice());
    }

    @Test
    public void withSoundOffTheGamesPlayNothing() {
        // One click on the sound tile turns ixos from its starting 1 to 0, and every game opened
        // after it reads that value.
        open(HomeScreen.class).findViewById(R.id.textHomeSound).performClick();

        SoundGame quiz = open(SoundGame.class);
        quiz.findViewById(R.id.imageSound).performClick();
        touch(choice(quiz, false));
        // A null player shows that, with the sound off, neither the opening sound, the replay nor
        // a wrong choice made one.
        assertNull(quiz.mp2);
        assertNull(quiz.mp);
        touch(choice(quiz, true));
        assertNull(quiz.mp);

        // With the sound off, a win still restarts the game after three seconds.
        waitThreeSeconds();
        follow(quiz, SoundGame.class);

        PuzzleGame puzzle = open(PuzzleGame.class);
        View[] pieces = piecesForTargets(puzzle);
        drop(pieces[1], puzzle.findViewById(TARGETS[0]));
        for (int t = 0; t < 4; t++) drop(pieces[t], puzzle.findViewById(TARGETS[t]));
        assertNull(puzzle.mp);

        DragDropGame drag = open(DragDropGame.class);
        View target = drag.findViewById(R.id.imageDrag);
        drop(pictures(drag, false).get(0), target);
        for (View picture : pictures(drag, true)) drop(picture, target);
        assertNull(drag.mp);
    }

    @Test
    public void choicesStartAtRandomThenCycleAndWrap() {
        open(PuzzleGame.class);
        open(SoundGame.class);
        open(DragDropGame.class);
        // Opening each game once puts its counter inside its range, whatever random start it took.
        assertTrue(app.getPuzzlechoice() >= 1 && app.getPuzzlechoice() <= 3);
        assertTrue(app.getSoundchoice() >= 1 && app.getSoundchoice() <= 18);
        assertTrue(app.getDragchoice() >= 1 && app.getDragchoice() <= 3);

        // Opening a game advances its counter before dealing, so a counter at its last value opens
        // item 1 and is left at 1.
        app.setPuzzlechoice(3);
        assertEquals("katigoriadrop1", shows(open(PuzzleGame.class).findViewById(R.id.imageTopio)));
        app.setSoundchoice(18);
        assertEquals("sgame1", played(open(SoundGame.class).mp2));
        app.setDragchoice(3);
        assertEquals("katigoria_zwwn1en", shows(open(DragDropGame.class).findViewById(R.id.imageDragDropTop)));
        // The product is 1 only if all three counters wrapped to 1.
        assertEquals(1, app.getPuzzlechoice() * app.getSoundchoice() * app.getDragchoice());
    }

    @Test
    public void everyRoundDealsDistinctPicturesWithTheRightOnesAmongThem() {
        // Eighteen rounds repeat the random deals to check the shared rules: four distinct pieces,
        // four distinct choices including the right one, and six distinct pictures with three of
        // the category.
        for (int round = 0; round < 18; round++) {
            PuzzleGame puzzle = open(PuzzleGame.class);
            Set<String> parts = new HashSet<>();
            for (View piece : piecesForTargets(puzzle)) parts.add(partOf(piece));
            assertEquals(4, parts.size());

            SoundGame quiz = open(SoundGame.class);
            Set<String> choices = new HashSet<>();
            for (int choice : CHOICES) choices.add(shows(quiz.findViewById(choice)));
            assertEquals(4, choices.size());
            assertTrue(choices.contains("soundgame" + quiz.num1 + "mega"));

            DragDropGame drag = open(DragDropGame.class);
            Set<String> pictures = new HashSet<>();
            for (int picture : PICTURES) pictures.add(shows(drag.findViewById(picture)));
            assertEquals(6, pictures.size());
            assertEquals(3, pictures(drag, true).size());
        }
    }

    @Test
    public void aPieceDroppedTwiceCountsOnce() {
        PuzzleGame puzzle = open(PuzzleGame.class);
        View[] pieces = piecesForTargets(puzzle);
        // The first piece is dropped again in the loop. That repeat must not count, so after three
        // distinct pieces mp is still sosto and only the fourth gives applause.
        drop(pieces[0], puzzle.findViewById(TARGETS[0]));
        for (int t = 0; t < 3; t++) drop(pieces[t], puzzle.findViewById(TARGETS[t]));
        assertEquals("sosto", played(puzzle.mp));
        drop(pieces[3], puzzle.findViewById(TARGETS[3]));
        assertEquals("applause", played(puzzle.mp));

        DragDropGame drag = open(DragDropGame.class);
        View target = drag.findViewById(R.id.imageDrag);
        List<View> right = pictures(drag, true);
        drop(right.get(0), target);
        // A repeated right picture fills no second place, so SPOTS[1] stays without a drawable
        // until another picture arrives.
        drop(right.get(0), target);
        assertEquals("sosto", played(drag.mp));
        assertNull(((ImageView) drag.findViewById(SPOTS[1])).getDrawable());
        drop(right.get(1), target);
        drop(right.get(2), target);
        assertEquals("applause", played(drag.mp));
    }

    @Test
    public void backLeavesAGameOnlyUntilItIsWon() {
        // Before a win, both the back key and the back button finish the game and start
        // PlayActivity.
        PuzzleGame puzzle = open(PuzzleGame.class);
        puzzle.onBackPressed();
        follow(puzzle, PlayActivity.class);
        SoundGame quiz = open(SoundGame.class);
        quiz.findViewById(R.id.imageBackSound).performClick();
        follow(quiz, PlayActivity.class);
        DragDropGame drag = open(DragDropGame.class);
        drag.onBackPressed();
        follow(drag, PlayActivity.class);

        puzzle = open(PuzzleGame.class);
        View[] pieces = piecesForTargets(puzzle);
        for (int t = 0; t < 4; t++) drop(pieces[t], puzzle.findViewById(TARGETS[t]));
        quiz = open(SoundGame.class);
        touch(choice(quiz, true));
        drag = open(DragDropGame.class);
        for (View picture : pictures(drag, true)) drop(picture, drag.findViewById(R.id.imageDrag));
        // No time passes after the wins, so each game is still celebrating; during that time both
        // back routes start nothing and leave the game open.
        for (Activity game : new Activity[] {puzzle, quiz, drag}) {
            game.onBackPressed();
            game.findViewById(game == puzzle ? R.id.imageBackPuzzle : game == quiz ? R.id.imageBackSound : R.id.imageBackDrag).performClick();
            assertNull(shadowOf(game).getNextStartedActivity());
            assertFalse(game.isFinishing());
        }
    }

    /**
     * The centres of a game's back button and choices lie on the screen, above its ad banner, which
     * spans the screen's width.
     */
    static void allAboveTheBanner(Activity game, int banner, int back, int[] choices) {
        // Idling the main looper lets layout run, so the views have sizes and positions.
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        View bar = game.findViewById(banner);
        bar.getLocationInWindow(at);
        // The banner's width stands for the screen's width, since the banner spans it.
        int bannerTop = at[1], screenWidth = bar.getWidth();
        // The back button is added after the choices, so one loop checks all of them.
        int[] buttons = Arrays.copyOf(choices, choices.length + 1);
        buttons[choices.length] = back;
        for (int id : buttons) {
            View button = game.findViewById(id);
            button.getLocationInWindow(at);
            // On failure the message gives the view's resource entry name and its centre.
            int x = at[0] + button.getWidth() / 2, y = at[1] + button.getHeight() / 2;
            assertTrue(name(id) + " at " + x + "," + y, x >= 0 && x < screenWidth && y >= 0 && y < bannerTop);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void onAPhoneEveryChoiceAndBackButtonIsOnTheScreen() {
        allAboveTheBanner(open(PuzzleGame.class), R.id.adViewP1, R.id.imageBackPuzzle, PIECES);
        allAboveTheBanner(open(SoundGame.class), R.id.adViewP2, R.id.imageBackSound, CHOICES);
        allAboveTheBanner(open(DragDropGame.class), R.id.adViewP3, R.id.imageBackDrag, PICTURES);
    }
}
