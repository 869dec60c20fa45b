/*
 * Builds the play menu. It loads a child-directed AdMob banner and sizes a language-specific title
 * image, four game images and a back button from the screen width. The menu table gets a bottom
 * padding chosen from the screen height in dp. Each game button finishes this screen and starts
 * its game (PuzzleGame, SoundGame, DragDropGame or PaixnidiActivity) as the root of a cleared
 * task, and back goes to HomeScreen the same way.
 */
package com.telsatra;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.gunhansancar.android.sdk.helper.LocaleHelper;

public class PlayActivity extends AppCompatActivity {

    float dpHeight, dpWidth;
    int pixelsw, pixelsh, soundsetting, imagesize;
    String lang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density  = getResources().getDisplayMetrics().density;
        dpHeight = outMetrics.heightPixels / density;
        dpWidth  = outMetrics.widthPixels / density;
        pixelsw = outMetrics.widthPixels;
        pixelsh = outMetrics.heightPixels;




        // load admob ad
        AdView mAdViewPlay = findViewById(R.id.adViewP0);
        // tagForChildDirectedTreatment(true) marks the ad request as directed at children.
        AdRequest adRequestPlay = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
        mAdViewPlay.loadAd(adRequestPlay);

        GlobalClass globalVar = ((GlobalClass) getApplicationContext());
        soundsetting = globalVar.getIxos();
        lang = LocaleHelper.getLanguage(this);

        // Half the screen width in pixels, e.g. 1080 gives 540; the integer division truncates
        // before Math.round sees the value.
        imagesize = Math.round(outMetrics.widthPixels/2);
        ImageView ImagePlay1 = findViewById(R.id.imagePlayText1);
        int drawableIdPlay1 = 0;

        // language-specific title: string "play_top<lang>" holds the drawable name
        drawableIdPlay1 = getResources().getIdentifier("play_top"+lang, "string", getPackageName());
        // The second lookup turns the string's text into a drawable id. If no "play_top"+lang
        // string exists, the first lookup returns 0 and getString(0) throws
        // Resources.NotFoundException.
        drawableIdPlay1 = getResources().getIdentifier(getString(drawableIdPlay1), "drawable", getPackageName());
        ImagePlay1.getLayoutParams().width = imagesize*2;
        // Title spans imagesize*2 by a seventh of that: 540*2 = 1080 wide, 1080/7 = 154 high; for
        // an odd width such as 1081 the halving drops one pixel.
        ImagePlay1.getLayoutParams().height = imagesize*2/7;
        ImagePlay1.setImageResource(drawableIdPlay1);

        ImageView ImagePlay2 = findViewById(R.id.imagePlayGame1);
        int drawableIdPlay2 = 0;
        // Here the drawable name comes from a fixed string resource, not a language-keyed one.
        drawableIdPlay2 = getResources().getIdentifier(getString(R.string.play_game1), "drawable", getPackageName());
        // Multiplying before dividing keeps precision; each game image is 3:2, e.g. 1080*2/5 = 432
        // by 1080*4/15 = 288 px.
        ImagePlay2.getLayoutParams().width = pixelsw*2/5;
        ImagePlay2.getLayoutParams().height = pixelsw*4/15;
        ImagePlay2.setImageResource(drawableIdPlay2);

        ImageView ImagePlay3 = findViewById(R.id.imagePlayGame2);
        int drawableIdPlay3 = 0;
        drawableIdPlay3 = getResources().getIdentifier(getString(R.string.play_game2), "drawable", getPackageName());
        ImagePlay3.getLayoutParams().width = pixelsw*2/5;
        ImagePlay3.getLayoutParams().height = pixelsw*4/15;
        ImagePlay3.setImageResource(drawableIdPlay3);

        ImageView ImagePlay4 = findViewById(R.id.imagePlayGame3);
        int drawableIdPlay4 = 0;
        drawableIdPlay4 = getResources().getIdentifier(getString(R.string.play_game3), "drawable", getPackageName());
        ImagePlay4.getLayoutParams().width = pixelsw*2/5;
        ImagePlay4.getLayoutParams().height = pixelsw*4/15;
        ImagePlay4.setImageResource(drawableIdPlay4);

        ImageView ImagePlay5 = findViewById(R.id.imagePlayGame4);
        int drawableIdPlay5 = 0;
        drawableIdPlay5 = getResources().getIdentifier(getString(R.string.play_game4), "drawable", getPackageName());
        ImagePlay5.getLayoutParams().width = pixelsw*2/5;
        ImagePlay5.getLayoutParams().height = pixelsw*4/15;
        ImagePlay5.setImageResource(drawableIdPlay5);

        ImageView ImageBackPlay = findViewById(R.id.imageBackPlayApp);
        // imagesize/4 is an eighth of the screen width, e.g. 540/4 = 135 px.
        ImageBackPlay.getLayoutParams().width = imagesize/4;
        ImageBackPlay.getLayoutParams().height = imagesize/4;


        // padding top and bottom
        int mybottom = 32;
        // Heights under 400 dp get 32, 400 to 720 dp get 50, and taller screens get 90; e.g. 1920
        // px at density 3 is 640 dp, so 50.
        if (dpHeight < 400) mybottom = 32;
        else if (dpHeight >= 400 && dpHeight <= 720) mybottom = 50;
        else mybottom = 90;
        // Converts the dp margin to pixels and rounds up, e.g. 50 * 3.0 = 150 px.
        int bottom = (int) Math.ceil(mybottom*density);
        TableLayout tableLayout11 = findViewById(R.id.tabLayoutPlay11);
        // Shrinking and stretching all columns makes the columns share the table width.
        tableLayout11.setShrinkAllColumns(true);
        tableLayout11.setStretchAllColumns(true);
        // The top padding expression is 0 for any width, so only the bottom padding has an effect.
        tableLayout11.setPadding(0,pixelsw*0/8,0,bottom);
    }
    /**
     * The game handlers differ only in their target class; the fourth one, at the end, opens
     * PaixnidiActivity, whose back action returns here.
     */
    public void click_playgame1(View v)
    {
        finish();
        Intent i = new Intent(this, PuzzleGame.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_CLEAR_TOP|
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }
    public void click_playgame2(View v)
    {
        finish();
        Intent i = new Intent(this, SoundGame.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_CLEAR_TOP|
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }
    public void click_playgame3(View v)
    {
        finish();
        Intent i = new Intent(this, DragDropGame.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_CLEAR_TOP|
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    /**
     * Replaces the default back behaviour without calling super and restarts HomeScreen as the
     * root of a cleared task; click_back does the same.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent i = new Intent(this, HomeScreen.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_CLEAR_TOP|
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    public void click_back(View v)
    {
        finish();
        Intent i = new Intent(this, HomeScreen.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_CLEAR_TOP|
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);

    }
    public void click_playgame4(View v)
    {
        finish();
        Intent i = new Intent(this, PaixnidiActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_CLEAR_TOP|
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }
}
