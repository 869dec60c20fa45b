/*
 * Shows a grid of twelve same-sized image tiles plus a back button, and sizes every tile from the
 * screen width in onCreate. Each tile's click handler finishes this screen and starts
 * PaixnidiIntent in a freshly cleared task. It passes three string extras: the tile's key, the
 * current language (an empty string for tiles 11 and 12), and a third value that is empty for tile
 * 1 and "castle" for the rest. The system back key and the on-screen back button both leave for
 * PlayActivity in the same cleared-task way.
 */
package com.telsatra;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

import com.gunhansancar.android.sdk.helper.LocaleHelper;

public class PaixnidiActivity extends AppCompatActivity {

    /**
     * Screen size in density-independent pixels, e.g. 1080 px wide at density 3.0 gives 360 dp;
     * kept as fields but only the raw pixel values feed the sizing below.
     */
    float dpHeight, dpWidth;
    /**
     * Raw pixel size of the default display, the tile edge length derived from it, and the value
     * read from GlobalClass at startup.
     */
    int pixelsw, pixelsh, soundsetting, imagesize;
    /**
     * Language code read once in onCreate and forwarded as the second extra by tiles 1 to 10.
     */
    String lang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paixnidi);

        // Read before any click can happen, so every handler sees the language in effect when the
        // screen was created.
        lang = LocaleHelper.getLanguage(this);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Fills outMetrics with the display's current width and height in pixels, which drive all
        // the view sizes set below.
        display.getMetrics(outMetrics);

        float density  = getResources().getDisplayMetrics().density;
        dpHeight = outMetrics.heightPixels / density;
        dpWidth  = outMetrics.widthPixels / density;
        pixelsw = outMetrics.widthPixels;
        pixelsh = outMetrics.heightPixels;

        // The cast only works while the manifest's application class is GlobalClass; any other
        // application type makes this line throw ClassCastException.
        GlobalClass globalVar = ((GlobalClass) getApplicationContext());
        soundsetting = globalVar.getIxos();

        // The division is integer division, so rounding has nothing left to round: 1080 px gives
        // 270 and 1082 px also gives 270, making each tile a square a quarter of the screen wide.
        imagesize = Math.round(outMetrics.widthPixels/4);
        ImageView view_paixnidi1 = findViewById(R.id.imageViewp1);
        // Editing the layout params directly is enough here because onCreate runs before the first
        // layout pass, so the new size is picked up without a requestLayout call.
        view_paixnidi1.getLayoutParams().width = imagesize;
        view_paixnidi1.getLayoutParams().height = imagesize;
        ImageView view_paixnidi2 = findViewById(R.id.imageViewp2);
        view_paixnidi2.getLayoutParams().width = imagesize;
        view_paixnidi2.getLayoutParams().height = imagesize;
        ImageView view_paixnidi3 = findViewById(R.id.imageViewp3);
        view_paixnidi3.getLayoutParams().width = imagesize;
        view_paixnidi3.getLayoutParams().height = imagesize;
        ImageView view_paixnidi4 = findViewById(R.id.imageViewp4);
        view_paixnidi4.getLayoutParams().width = imagesize;
        view_paixnidi4.getLayoutParams().height = imagesize;
        ImageView view_paixnidi5 = findViewById(R.id.imageViewp5);
        view_paixnidi5.getLayoutParams().width = imagesize;
        view_paixnidi5.getLayoutParams().height = imagesize;
        ImageView view_paixnidi6 = findViewById(R.id.imageViewp6);
        view_paixnidi6.getLayoutParams().width = imagesize;
        view_paixnidi6.getLayoutParams().height = imagesize;
        ImageView view_paixnidi7 = findViewById(R.id.imageViewp7);
        view_paixnidi7.getLayoutParams().width = imagesize;
        view_paixnidi7.getLayoutParams().height = imagesize;
        ImageView view_paixnidi8 = findViewById(R.id.imageViewp8);
        view_paixnidi8.getLayoutParams().width = imagesize;
        view_paixnidi8.getLayoutParams().height = imagesize;
        ImageView view_paixnidi9 = findViewById(R.id.imageViewp9);
        view_paixnidi9.getLayoutParams().width = imagesize;
        view_paixnidi9.getLayoutParams().height = imagesize;
        ImageView view_paixnidi10 = findViewById(R.id.imageViewp10);
        view_paixnidi10.getLayoutParams().width = imagesize;
        view_paixnidi10.getLayoutParams().height = imagesize;
        ImageView view_paixnidi11 = findViewById(R.id.imageViewp11);
        view_paixnidi11.getLayoutParams().width = imagesize;
        view_paixnidi11.getLayoutParams().height = imagesize;
        ImageView view_paixnidi12 = findViewById(R.id.imageViewp12);
        view_paixnidi12.getLayoutParams().width = imagesize;
        view_paixnidi12.getLayoutParams().height = imagesize;

        // The back button is a square an eighth of the screen wide, e.g. 1080 / 8 = 135 px,
        // matching the back button size PlayActivity computes as half-width / 4.
        ImageView ImageBackA33 = findViewById(R.id.imageBackA33);
        ImageBackA33.getLayoutParams().width = pixelsw / 8;
        ImageBackA33.getLayoutParams().height = pixelsw / 8;

    }

    /**
     * Public, void and taking a single View, which is the shape android:onClick needs, so a rename
     * must also be made wherever the handler is bound.
     */
    public void click_paixnidi1(View v)
    {
        // finish only marks this activity for closing; the intent below is still started, and the
        // flags then clear the old task anyway.
        finish();
        Intent myIntent = new Intent(this, PaixnidiIntent.class);
        // CLEAR_TASK only takes effect together with NEW_TASK; the two make the started activity
        // the sole root of its task, so back from it cannot land on this screen.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_CLEAR_TOP|
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The receiver reads the extras by these three key strings, so renaming a key here must be
        // matched wherever they are read.
        myIntent.putExtra("firstKeyName","paixnidi1"); //Optional parameters
        myIntent.putExtra("secondKeyName",lang); //Optional parameters
        // Tile 1 sends an empty third value, while tiles 2 to 12 send "castle".
        myIntent.putExtra("thirdKeyName",""); //Optional parameters
        startActivity(myIntent);
    }
    public void click_paixnidi2(View v)
    {
        finish();
        Intent myIntent = new Intent(this, PaixnidiIntent.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_CLEAR_TOP|
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        myIntent.putExtra("firstKeyName","paixnidi2"); //Optional parameters
        myIntent.putExtra("secondKeyName",lang); //Optional parameters
        // Tiles 2 to 12 differ from one another only in the first extra.
        myIntent.putExtra("thirdKeyName","castle"); //Optional parameters
        startActivity(myIntent);
    }
    public void click_paixnidi3(View v)
    {
        finish();
        Intent myIntent = new Intent(this, PaixnidiIntent.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_CLEAR_TOP|
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        myIntent.putExtra("firstKeyName","paixnidi3"); //Optional parameters
        myIntent.putExtra("secondKeyName",lang); //Optional parameters
        myIntent.putExtra("thirdKeyName","castle"); //Optional parameters
        startActivity(myIntent);
    }
    public void click_paixnidi4(View v)
    {
        finish();
        Intent myIntent = new Intent(this, PaixnidiIntent.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_CLEAR_TOP|
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        myIntent.putExtra("firstKeyName","paixnidi4"); //Optional parameters
        myIntent.putExtra("secondKeyName",lang); //Optional parameters
        myIntent.putExtra("thirdKeyName","castle"); //Optional parameters
        startActivity(myIntent);
    }
    public void click_paixnidi5(View v)
    {
        finish();
        Intent myIntent = new Intent(this, PaixnidiIntent.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_CLEAR_TOP|
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        myIntent.putExtra("firstKeyName","paixnidi5"); //Optional parameters
        myIntent.putExtra("secondKeyName",lang); //Optional parameters
        myIntent.putExtra("thirdKeyName","castle"); //Optional parameters
        startActivity(myIntent);
    }
    public void click_paixnidi6(View v)
    {
        finish();
        Intent myIntent = new Intent(this, PaixnidiIntent.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_CLEAR_TOP|
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        myIntent.putExtra("firstKeyName","paixnidi6"); //Optional parameters
        myIntent.putExtra("secondKeyName",lang); //Optional parameters
        myIntent.putExtra("thirdKeyName","castle"); //Optional parameters
        startActivity(myIntent);
    }
    public void click_paixnidi7(View v)
    {
        finish();
        Intent myIntent = new Intent(this, PaixnidiIntent.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_CLEAR_TOP|
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        myIntent.putExtra("firstKeyName","paixnidi7"); //Optional parameters
        myIntent.putExtra("secondKeyName",lang); //Optional parameters
        myIntent.putExtra("thirdKeyName","castle"); //Optional parameters
        startActivity(myIntent);
    }
    public void click_paixnidi8(View v)
    {
        finish();
        Intent myIntent = new Intent(this, PaixnidiIntent.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_CLEAR_TOP|
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        myIntent.putExtra("firstKeyName","paixnidi8"); //Optional parameters
        myIntent.putExtra("secondKeyName",lang); //Optional parameters
        myIntent.putExtra("thirdKeyName","castle"); //Optional parameters
        startActivity(myIntent);
    }
    public void click_paixnidi9(View v)
    {
        finish();
        Intent myIntent = new Intent(this, PaixnidiIntent.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_CLEAR_TOP|
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        myIntent.putExtra("firstKeyName","paixnidi9"); //Optional parameters
        myIntent.putExtra("secondKeyName",lang); //Optional parameters
        myIntent.putExtra("thirdKeyName","castle"); //Optional parameters
        startActivity(myIntent);
    }
    public void click_paixnidi10(View v)
    {
        finish();
        Intent myIntent = new Intent(this, PaixnidiIntent.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_CLEAR_TOP|
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        myIntent.putExtra("firstKeyName","paixnidi10"); //Optional parameters
        myIntent.putExtra("secondKeyName",lang); //Optional parameters
        myIntent.putExtra("thirdKeyName","castle"); //Optional parameters
        startActivity(myIntent);
    }
    public void click_paixnidi11(View v)
    {
        finish();
        Intent myIntent = new Intent(this, PaixnidiIntent.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_CLEAR_TOP|
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        myIntent.putExtra("firstKeyName","paixnidi11"); //Optional parameters
        // Tiles 11 and 12 send an empty string as the second extra instead of lang.
        myIntent.putExtra("secondKeyName",""); //Optional parameters
        myIntent.putExtra("thirdKeyName","castle"); //Optional parameters
        startActivity(myIntent);
    }
    public void click_paixnidi12(View v)
    {
        finish();
        Intent myIntent = new Intent(this, PaixnidiIntent.class);
        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_CLEAR_TOP|
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        myIntent.putExtra("firstKeyName","paixnidi12"); //Optional parameters
        myIntent.putExtra("secondKeyName",""); //Optional parameters
        myIntent.putExtra("thirdKeyName","castle"); //Optional parameters
        startActivity(myIntent);
    }

    /**
     * super is not called, so the default finish-only behaviour is replaced by a restart of
     * PlayActivity as the root of a cleared task.
     */
    @Override
    public void onBackPressed() {
        finish();
        Intent i = new Intent(this, PlayActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_CLEAR_TOP|
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    /**
     * Does exactly what onBackPressed does, so the on-screen arrow and the system back key lead to
     * the same place.
     */
    public void click_back(View v)
    {
        finish();
        Intent i = new Intent(this, PlayActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                Intent.FLAG_ACTIVITY_CLEAR_TOP|
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);

    }

}
