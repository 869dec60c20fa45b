/*
 * Walks the screens between the games the way a user reaches them. Each test opens a screen,
 * clicks a tile or presses back, then uses follow to check that the screen finished and started
 * the expected next one with the task-clearing flags, and builds that screen from the intent.
 * Pictures are checked by resource entry name, so names that depend on the locale end in en by
 * default and in el under the Greek qualifier. The tests also check the ixos and screenchoice
 * values kept in app, which the home sound tile and the category's page tile change.
 */
package com.telsatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The screens between the games, reached as a user reaches them. */
public class NavigationTest extends ScreenTest {

    /** The back key and the screen's own back button each lead from screen to the screen before it. */
    static void bothBacksLeadTo(Class<? extends Activity> screen, int backButton, Class<? extends Activity> before) {
        // The screen is opened twice, because each way of leaving finishes it.
        Activity left = open(screen);
        left.onBackPressed();
        follow(left, before);
        left = open(screen);
        left.findViewById(backButton).performClick();
        follow(left, before);
    }

    static int backgroundOf(View view) {
        // Returns the resource id that a background drawable was created from, so the sound tile
        // and the window background can be compared with drawable ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void homeTilesOpenPlayAndLearnAndTheSoundTileSwitchesIxos() {
        HomeScreen home = open(HomeScreen.class);
        View sound = home.findViewById(R.id.textHomeSound);
        // A fresh app starts with ixos at 1, so the tile first shows ixos_on.
        assertEquals(R.drawable.ixos_on, backgroundOf(sound));
        sound.performClick();
        assertEquals(0, app.getIxos());
        assertEquals(R.drawable.ixos_off, backgroundOf(sound));
        sound.performClick();
        assertEquals(1, app.getIxos());
        assertEquals(R.drawable.ixos_on, backgroundOf(sound));

        home.findViewById(R.id.textHomePlay).performClick();
        follow(home, PlayActivity.class);
        home = open(HomeScreen.class);
        home.findViewById(R.id.textHomeLearn).performClick();
        follow(home, LearnActivity.class);
    }

    @Test
    public void playShowsItsPicturesAndItsTilesStartTheFourGames() {
        PlayActivity play = open(PlayActivity.class);
        assertEquals("play_topen", shows(play.findViewById(R.id.imagePlayText1)));
        int[] tiles = {R.id.imagePlayGame1, R.id.imagePlayGame2, R.id.imagePlayGame3, R.id.imagePlayGame4};
        Class<?>[] games = {PuzzleGame.class, SoundGame.class, DragDropGame.class, PaixnidiActivity.class};
        // Each click is read with getNextStartedActivity, so every pass through the loop sees only
        // its own tile's intent.
        for (int n = 0; n < 4; n++) {
            ImageView tile = play.findViewById(tiles[n]);
            assertEquals("play_game" + (n + 1), shows(tile));
            tile.performClick();
            assertEquals(games[n].getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
        }
        bothBacksLeadTo(PlayActivity.class, R.id.imageBackPlayApp, HomeScreen.class);
    }

    @Test
    public void menuEntriesOpenPaixnidiIntentWithTheirNames() {
        PaixnidiActivity menu = open(PaixnidiActivity.class);
        int[] entries = {R.id.imageViewp1, R.id.imageViewp2, R.id.imageViewp3, R.id.imageViewp4, R.id.imageViewp5, R.id.imageViewp6,
                R.id.imageViewp7, R.id.imageViewp8, R.id.imageViewp9, R.id.imageViewp10, R.id.imageViewp11, R.id.imageViewp12};
        // Entries 1 to 10 send secondKeyName en and entries 11 and 12 send an empty one, so entry
        // 11 asks for the picture paixnidi11. Only entry 1 sends an empty thirdKeyName, so it
        // alone keeps the window's own background.
        for (int n = 1; n <= 12; n++) {
            menu.findViewById(entries[n - 1]).performClick();
            Intent entry = shadowOf(menu).getNextStartedActivity();
            assertEquals(PaixnidiIntent.class.getName(), entry.getComponent().getClassName());
            assertEquals("paixnidi" + n, entry.getStringExtra("firstKeyName"));
            assertEquals(n <= 10 ? "en" : "", entry.getStringExtra("secondKeyName"));
            assertEquals(n == 1 ? "" : "castle", entry.getStringExtra("thirdKeyName"));
        }
        bothBacksLeadTo(PaixnidiActivity.class, R.id.imageBackA33, PlayActivity.class);
    }

    @Test
    public void menuEntryShowsItsPictureOnItsBackgroundAndGoesBack() {
        PaixnidiActivity menu = open(PaixnidiActivity.class);
        menu.findViewById(R.id.imageViewp2).performClick();
        PaixnidiIntent entry = follow(menu, PaixnidiIntent.class);
        assertEquals("paixnidi2en", shows(entry.findViewById(R.id.imagePaixnidi)));
        // Entry 2 names castle, and PaixnidiIntent sets it as the window background.
        assertEquals(R.drawable.castle, backgroundOf(entry.getWindow().getDecorView()));
        entry.onBackPressed();
        menu = follow(entry, PaixnidiActivity.class);

        menu.findViewById(R.id.imageViewp1).performClick();
        entry = follow(menu, PaixnidiIntent.class);
        assertEquals("paixnidi1en", shows(entry.findViewById(R.id.imagePaixnidi)));
        // Entry 1's empty thirdKeyName sets no background, so the window's background is not
        // castle.
        assertNotEquals(R.drawable.castle, backgroundOf(entry.getWindow().getDecorView()));
        entry.findViewById(R.id.textBack).performClick();
        follow(entry, PaixnidiActivity.class);
    }

    @Test
    public void learnTileOpensTheCategoryAndBackGoesHome() {
        HomeScreen home = open(HomeScreen.class);
        home.findViewById(R.id.textHomeLearn).performClick();
        LearnActivity learn = follow(home, LearnActivity.class);
        learn.findViewById(R.id.textLearnKat1).performClick();
        follow(learn, LearnScreenIntent1.class);
        bothBacksLeadTo(LearnActivity.class, R.id.textBack, HomeScreen.class);
    }

    static final int[] ENTRIES = {R.id.imageLearnInt1_1, R.id.imageLearnInt1_2, R.id.imageLearnInt1_3, R.id.imageLearnInt1_4,
            R.id.imageLearnInt1_5, R.id.imageLearnInt1_6, R.id.imageLearnInt1_7, R.id.imageLearnInt1_8};

    /**
     * The eight tiles of a page show the entries first to first+7, each as kat1_<n>first; treno is
     * the visibility the train tile must have.
     */
    static void assertEntries(LearnScreenIntent1 category, int first, int treno) {
        for (int n = 0; n < 8; n++) {
            assertEquals("kat1_" + (first + n) + "first", shows(category.findViewById(ENTRIES[n])));
        }
        assertEquals(treno, category.findViewById(R.id.imageLearnIntTreno).getVisibility());
    }

    @Test
    public void categoryTurnsAndRemembersItsPageAndOpensItsEntries() {
        LearnScreenIntent1 category = open(LearnScreenIntent1.class);
        assertEquals("katigoria_zwwn1en", shows(category.findViewById(R.id.imageLearnIntTop1)));
        // Page one shows entries 1 to 8, and the train tile, entry 17, is visible.
        assertEntries(category, 1, View.VISIBLE);
        assertEquals("kat1_17first", shows(category.findViewById(R.id.imageLearnIntTreno)));

        View page = category.findViewById(R.id.imageLearnIntPage);
        // Turning the page shows entries 9 to 16, hides the train tile and stores page 1 in
        // screenchoice, so a freshly opened category shows the second page again.
        page.performClick();
        assertEntries(category, 9, View.INVISIBLE);
        assertEquals(1, app.getScreenchoice());
        category = open(LearnScreenIntent1.class);
        assertEntries(category, 9, View.INVISIBLE);

        category.findViewById(R.id.imageLearnInt1_3).performClick();
        Intent details = shadowOf(category).getNextStartedActivity();
        assertEquals(LearnScreenDetails.class.getName(), details.getComponent().getClassName());
        // The third tile on the second page is entry 9 + 2 = 11, so the extras name kat1_11meg and
        // Picture 11, and return to category 1.
        assertEquals("kat1_11meg", details.getStringExtra("eikona_zwou"));
        assertEquals("Picture 11", details.getStringExtra("titlos_zwou"));
        assertEquals("1", details.getStringExtra("katigoria_epistrofi"));

        // Turning the page again shows page one and sets screenchoice back to 0.
        category.findViewById(R.id.imageLearnIntPage).performClick();
        assertEntries(category, 1, View.VISIBLE);
        assertEquals(0, app.getScreenchoice());
        category.onBackPressed();
        follow(category, LearnActivity.class);
    }

    @Test
    public void detailsShowTheEntryAndGoBackToItsCategory() {
        LearnScreenIntent1 category = open(LearnScreenIntent1.class);
        // The train tile opens entry 17, titled Train.
        category.findViewById(R.id.imageLearnIntTreno).performClick();
        LearnScreenDetails details = follow(category, LearnScreenDetails.class);
        assertEquals("kat1_17meg", shows(details.findViewById(R.id.imageDetails)));
        assertEquals("Train", ((TextView) details.findViewById(R.id.textDetails)).getText().toString());
        details.onBackPressed();
        // The extra katigoria_epistrofi is 1, so both back routes return to LearnScreenIntent1.
        follow(details, LearnScreenIntent1.class);

        category = open(LearnScreenIntent1.class);
        category.findViewById(R.id.imageLearnInt1_1).performClick();
        details = follow(category, LearnScreenDetails.class);
        details.findViewById(R.id.textBack).performClick();
        follow(details, LearnScreenIntent1.class);
    }

    @Test
    @Config(qualifiers = "el")
    public void screensOpenInGreek() {
        assertEquals("play_topel", shows(open(PlayActivity.class).findViewById(R.id.imagePlayText1)));
        assertEquals("katigoria_zwwn1el", shows(open(LearnScreenIntent1.class).findViewById(R.id.imageLearnIntTop1)));
        PaixnidiActivity menu = open(PaixnidiActivity.class);
        menu.findViewById(R.id.imageViewp3).performClick();
        assertEquals("paixnidi3el", shows(follow(menu, PaixnidiIntent.class).findViewById(R.id.imagePaixnidi)));
        LearnScreenIntent1 category = open(LearnScreenIntent1.class);
        category.findViewById(R.id.imageLearnInt1_1).performClick();
        TextView title = follow(category, LearnScreenDetails.class).findViewById(R.id.textDetails);
        assertEquals("Εικόνα 1", title.getText().toString());
        // Opening advances dragchoice from 1 to 2, so the top picture is category 2's.
        app.setDragchoice(1);
        assertEquals("katigoria_zwwn2el", shows(open(DragDropGame.class).findViewById(R.id.imageDragDropTop)));
        // The puzzle and the sound quiz are only opened, which checks that they start under the
        // Greek locale.
        open(PuzzleGame.class);
        open(SoundGame.class);
    }
}
