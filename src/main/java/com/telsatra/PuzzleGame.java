/*
 * Runs a four-piece picture puzzle screen: onCreate picks a puzzle number from 1 to 3 and draws
 * four distinct piece numbers. Those numbers become drop targets over a full-width square picture,
 * and the same numbers, shuffled, become draggable pieces below it. A touch on a piece stores its
 * shuffled index in lastklik and starts a drag; each target's drop listener compares its own
 * number with the piece at that index, swaps in the placed image and sets its sosto flag. Once all
 * four flags are set, anim() plays applause and particles, then restart() recreates the activity,
 * which moves on to the next puzzle.
 */
package com.telsatra;

import android.content.ClipData;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.gunhansancar.android.sdk.helper.LocaleHelper;
import com.plattysoft.leonids.ParticleSystem;

import java.util.Random;

public class PuzzleGame extends AppCompatActivity {

    /**
     * Holds the single player for the latest sound; managerOfSound releases it before creating the
     * next one, and onDestroy releases it at the end.
     */
    MediaPlayer mp;
    /**
     * Index into the shuffled piece array of the piece being dragged; it is set on touch down and
     * read by the drop listeners.
     */
    int lastklik = 0;
    /**
     * Becomes 1 when the finish animation starts; it blocks a second anim() run and the back
     * navigation while the restart timer is pending.
     */
    int onehitwonder = 0;
    /**
     * Puzzle number, 1 to 3, used in every drawable name built in onCreate and in the drop
     * listeners.
     */
    int image_chosen = 0;
    int image_chosena = 0;
    int image_chosenb = 0;
    int image_chosenc = 0;
    int image_chosend = 0;
    int lastpuzzle = 0;
    /**
     * tempnum1 to tempnum4 are the four distinct piece numbers in target order; the Nth drop
     * target accepts only tempnumN.
     */
    int tempnum1;
    int tempnum2;
    int tempnum3;
    int tempnum4;
    /**
     * Inclusive range for piece numbers; high_value is set per puzzle in onCreate before the
     * numbers are drawn.
     */
    int low_value = 1;
    int high_value = 0;
    /**
     * Per-target flags, each 0 or 1; their sum reaching 4 means the puzzle is complete.
     */
    int sosto1;
    int sosto2;
    int sosto3;
    int sosto4;
    String lang;
    /**
     * A value of 1 turns sounds on; any other value skips every managerOfSound call in this class.
     */
    int soundsetting;
    /**
     * Height of the banner band in dp, picked from the screen's dp height.
     */
    int adHeight;
    int pixelsw, pixelsh;
    ImageView img0, img1, img2, img3, img4, img11,img12, img13, img14;
    float density, dpHeight, dpWidth;
    int image_size;
    int epilegmeno_xroma;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle_game);

        // The sound setting is read once here, so a change made while this screen is open takes
        // effect only after the next onCreate.
        soundsetting = ((GlobalClass) this.getApplicationContext()).getIxos();
        lang = LocaleHelper.getLanguage(this);
        sosto1 =0;
        sosto2 =0;
        sosto3 =0;
        sosto4 =0;


        Random randomGenerator = new Random();

        // First puzzle is random, then the puzzles cycle through 1..3
        GlobalClass global_class = (GlobalClass) this.getApplicationContext();
        // A stored choice of 0 means no puzzle has been played yet, so the first one is random.
        // After that the choice steps 1 to 2 to 3 and back to 1 via lastpuzzle%3 + 1; for example,
        // 3%3+1 = 1. The new choice is written back so the next onCreate continues the cycle.
        lastpuzzle = global_class.getPuzzlechoice();
        if (lastpuzzle==0) { image_chosen = randomGenerator.nextInt(3)+1; global_class.setPuzzlechoice(image_chosen); }
        else { image_chosen = lastpuzzle%3 + 1; global_class.setPuzzlechoice(image_chosen); }

        // Number of pieces each puzzle has. Four distinct ones are drawn below, so high_value must
        // be at least 4, or the redraw loops can never finish.
        if (image_chosen==1) { high_value = 16; }
        if (image_chosen==2) { high_value = 8; }
        if (image_chosen==3) { high_value = 5; }

        AdView banner;
        banner = findViewById(R.id.adViewP1);
        // The request is tagged for child-directed treatment before the banner loads it.
        AdRequest adCom = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
        banner.loadAd(adCom);

        final Display display = getWindowManager().getDefaultDisplay();
        final DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // dp values are pixels divided by density; for example, 1920 px at density 3.0 gives 640
        // dp.
        density = getResources().getDisplayMetrics().density;
        dpHeight = outMetrics.heightPixels / density;
        dpWidth = outMetrics.widthPixels / density;
        pixelsw = outMetrics.widthPixels;
        pixelsh = outMetrics.heightPixels;

        img0 = this.findViewById(R.id.imageTopio);
        // The full picture is a square as wide as the screen, so its height is pixelsw too.
        img0.getLayoutParams().width=pixelsw;
        img0.getLayoutParams().height=pixelsw;

        String drawableKat0 = "katigoriadrop"+String.valueOf(image_chosen);
        int katimageRec0 = this.getResources().getIdentifier(drawableKat0, "drawable", this.getPackageName());
        img0.setImageResource(katimageRec0);





        // Random numbers selection

        tempnum1=0;    tempnum2=0;    tempnum3=0;    tempnum4=0;
        Random numberPicker = new Random();
        // Draws four distinct numbers in low_value..high_value, redrawing on any collision with
        // the earlier ones. nextInt(high-low+1)+low yields, for puzzle 3, one of 1 to 5.
        tempnum1 = numberPicker.nextInt(high_value-low_value + 1) + low_value;
        do { tempnum2 = numberPicker.nextInt((high_value-low_value) + 1) + low_value;} while (tempnum1 == tempnum2);
        do { tempnum3 = numberPicker.nextInt((high_value-low_value) + 1) + low_value;} while ((tempnum3 == tempnum1)||(tempnum3 == tempnum2));
        do { tempnum4 = numberPicker.nextInt((high_value-low_value) + 1) + low_value;} while ((tempnum4 == tempnum1)||(tempnum4 == tempnum2)||(tempnum4 == tempnum3));

        // Copy of the four numbers that gets shuffled; pinakas[k] is the number shown on the kth
        // draggable piece, while tempnum1 to tempnum4 keep target order.
        int[] pinakas={0,0,0,0};
        pinakas[0]=tempnum1;
        pinakas[1]=tempnum2;
        pinakas[2]=tempnum3;
        pinakas[3]=tempnum4;

        // Shuffle the pieces (XOR swap)
        Random rgen= new Random();
        int temp2=0;

        // Fisher–Yates shuffle from the end, swapping each slot i with a random slot 0..i. The XOR
        // swap is skipped when temp2 equals i, because XORing a slot with itself would zero it.
        // Example: {3,7,1,5}, i=3, temp2=0 gives 3^5=6, then 6^5=3, then 6^3=5, so {5,7,1,3}.
        for (int i = pinakas.length-1 ; i > 0; i--) {
            temp2=rgen.nextInt(i+1);
            if (temp2 != i) {
                pinakas[temp2] = pinakas[temp2] ^ pinakas[i];
                pinakas[i] = pinakas[temp2] ^ pinakas[i];
                pinakas[temp2] = pinakas[temp2] ^ pinakas[i];
            }
        }

        // Each drop target is a half-width square showing the 'askkat...mega' image for the number
        // it accepts; img2 to img4 repeat this with tempnum2 to tempnum4.
        img1 = this.findViewById(R.id.imageEikonaa1);
        img1.getLayoutParams().width=pixelsw/2;
        img1.getLayoutParams().height=pixelsw/2;
        String drawableName1 = "askkat"+String.valueOf(image_chosen)+"_"+String.valueOf(tempnum1)+"mega";
        int imageRes1 = this.getResources().getIdentifier(drawableName1, "drawable", this.getPackageName());
        img1.setImageResource(imageRes1);
        image_chosena=tempnum1;

        img2 = this.findViewById(R.id.imageEikonaa2);
        img2.getLayoutParams().width=pixelsw/2;
        img2.getLayoutParams().height=pixelsw/2;
        String drawableName2 = "askkat"+String.valueOf(image_chosen)+"_"+String.valueOf(tempnum2)+"mega";
        int imageRes2 = this.getResources().getIdentifier(drawableName2, "drawable", this.getPackageName());
        img2.setImageResource(imageRes2);
        image_chosenb=tempnum2;

        img3 = this.findViewById(R.id.imageEikonaa3);
        img3.getLayoutParams().width=pixelsw/2;
        img3.getLayoutParams().height=pixelsw/2;
        String drawableName3 = "askkat"+String.valueOf(image_chosen)+"_"+String.valueOf(tempnum3)+"mega";
        int imageRes3 = this.getResources().getIdentifier(drawableName3, "drawable", this.getPackageName());
        img3.setImageResource(imageRes3);
        image_chosenc=tempnum3;

        img4 = this.findViewById(R.id.imageEikonaa4);
        img4.getLayoutParams().width=pixelsw/2;
        img4.getLayoutParams().height=pixelsw/2;
        String drawableName4 = "askkat"+String.valueOf(image_chosen)+"_"+String.valueOf(tempnum4)+"mega";
        int imageRes4 = this.getResources().getIdentifier(drawableName4, "drawable", this.getPackageName());
        img4.setImageResource(imageRes4);
        image_chosend=tempnum4;


        // Banner band height in dp: below 400 dp gives 32, 400 to 720 gives 50, and taller screens
        // give 90. padding converts it to pixels and rounds up; for example, 50 dp at density 2.0
        // is 100 px.
        if (dpHeight<400) {
            adHeight=32;
        } else if ((dpHeight>=400)&&(dpHeight<=720)) {
            adHeight=50;
        } else {
            adHeight=90;
        }
        int padding =  (int) Math.ceil(adHeight * density);


        // Height left below the puzzle for the two rows of pieces
        int eleyt = pixelsh-pixelsw-padding-20;

        // Each piece is half the screen wide and half of eleyt tall; for example, 720x1280 px with
        // 100 px padding leaves 1280-720-100-20 = 440, so the pieces are 360x220. Pieces show
        // pinakas in shuffled order, not target order.
        img11 = this.findViewById(R.id.imagePuzzleEpilogi1);
        img11.getLayoutParams().width=pixelsw/2;
        img11.getLayoutParams().height=eleyt/2;
        String drawableName11 = "kat" + String.valueOf(image_chosen) + "_" + String.valueOf(pinakas[0])+"mega";
        int imageRes = this.getResources().getIdentifier(drawableName11, "drawable", this.getPackageName());
        img11.setImageResource(imageRes);


        img12 = this.findViewById(R.id.imagePuzzleEpilogi2);
        img12.getLayoutParams().width=pixelsw/2;
        img12.getLayoutParams().height=eleyt/2;
        String drawableName12 = "kat" + String.valueOf(image_chosen) + "_" + String.valueOf(pinakas[1])+"mega";
        int imageRes12 = this.getResources().getIdentifier(drawableName12, "drawable", this.getPackageName());
        img12.setImageResource(imageRes12);



        img13 = this.findViewById(R.id.imagePuzzleEpilogi3);
        img13.getLayoutParams().width=pixelsw/2;
        img13.getLayoutParams().height=eleyt/2;
        String drawableName13 = "kat" + String.valueOf(image_chosen) + "_" + String.valueOf(pinakas[2])+"mega";
        int imageRes13 = this.getResources().getIdentifier(drawableName13, "drawable", this.getPackageName());
        img13.setImageResource(imageRes13);

        img14 = this.findViewById(R.id.imagePuzzleEpilogi4);
        img14.getLayoutParams().width=pixelsw/2;
        img14.getLayoutParams().height=eleyt/2;
        String drawableName14 = "kat" + String.valueOf(image_chosen) + "_" + String.valueOf(pinakas[3])+"mega";
        int imageRes14 = this.getResources().getIdentifier(drawableName14, "drawable", this.getPackageName());
        img14.setImageResource(imageRes14);

        //////// DRAG and DROP Section:

        img11.setOnTouchListener (new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN starts a drag. The piece's position in pinakas (0 here, 1 to 3
                // for img12 to img14) goes into lastklik before startDrag, so the drop listener
                // knows which number is moving. The empty ClipData carries nothing; the match goes
                // through lastklik alone.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ClipData data = ClipData.newPlainText("", "");
                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(img11);
                    lastklik = 0;
                    img11.startDrag(data, shadowBuilder, img11, 0);
                    return true;
                } else {
                    return false;
                }
            }
        });


        img12.setOnTouchListener (new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ClipData data = ClipData.newPlainText("", "");
                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(img12);
                    lastklik = 1;
                    img12.startDrag(data, shadowBuilder, img12, 0);
                    return true;
                } else {
                    return false;
                }
            }
        });

        img13.setOnTouchListener (new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ClipData data = ClipData.newPlainText("", "");
                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(img13);
                    lastklik = 2;
                    img13.startDrag(data, shadowBuilder, img13, 0);
                    return true;
                } else {
                    return false;
                }
            }
        });

        img14.setOnTouchListener (new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ClipData data = ClipData.newPlainText("", "");
                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(img14);
                    lastklik = 3;
                    img14.startDrag(data, shadowBuilder, img14, 0);
                    return true;
                } else {
                    return false;
                }
            }
        });


        img1.setOnDragListener (new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                // Returning true for every event, including ACTION_DRAG_STARTED, keeps this view
                // receiving the drag so ACTION_DROP reaches it. A drop matches when the target's
                // own number equals the dragged number pinakas[lastklik].
                if (event.getAction() == DragEvent.ACTION_DROP) {
                    if (tempnum1 == pinakas[lastklik]) {
                        // On a match the target switches to the image named without the 'mega'
                        // suffix and is kept at the same half-width square.
                        String drawableNameD1 = "kat" + String.valueOf(image_chosen) + "_" + String.valueOf(tempnum1);
                        int imageResD1 = PuzzleGame.this.getResources().getIdentifier(drawableNameD1, "drawable", PuzzleGame.this.getPackageName());
                        img1.getLayoutParams().width = pixelsw / 2;
                        img1.getLayoutParams().height = pixelsw / 2;
                        img1.setImageResource(imageResD1);

                        // The flag is set, not incremented, so repeating a correct drop keeps the
                        // sum at most 4. The drop that completes all four flags calls anim()
                        // instead of playing the correct-piece sound.
                        sosto1 = 1;
                        if (sosto1+sosto2+sosto3+sosto4==4) { anim(); //final animation
                        } else { if (soundsetting==1) { managerOfSound(1); } }
                    } else {
                    // A wrong drop changes no state; it only plays the wrong sound when sound is
                    // on.
                    if (soundsetting==1) { managerOfSound(0); } //wrong sound
                }
                }
                return true;
            }});

        img2.setOnDragListener (new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                if (event.getAction() == DragEvent.ACTION_DROP) {
                    // Same check as img1's listener, but against tempnum2 and sosto2.
                    if (tempnum2 == pinakas[lastklik]) {
                        String drawableNameD2 = "kat" + String.valueOf(image_chosen) + "_" + String.valueOf(tempnum2);
                        int imageResD2 = PuzzleGame.this.getResources().getIdentifier(drawableNameD2, "drawable", PuzzleGame.this.getPackageName());
                        img2.getLayoutParams().width = pixelsw / 2;
                        img2.getLayoutParams().height = pixelsw / 2;
                        img2.setImageResource(imageResD2);

                        sosto2 = 1;
                        if (sosto1+sosto2+sosto3+sosto4==4) {
                            anim(); //final animation
                        } else { if (soundsetting==1) { managerOfSound(1); } }
                    } else {
                        if (soundsetting==1) { managerOfSound(0); } //wrong sound
                    }
                }
                return true;
            }});

        img3.setOnDragListener (new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                if (event.getAction() == DragEvent.ACTION_DROP) {
                    // Same check as img1's listener, but against tempnum3 and sosto3.
                    if (tempnum3 == pinakas[lastklik]) {
                        String drawableNameD3 = "kat" + String.valueOf(image_chosen) + "_" + String.valueOf(tempnum3);
                        int imageResD3 = PuzzleGame.this.getResources().getIdentifier(drawableNameD3, "drawable", PuzzleGame.this.getPackageName());
                        img3.getLayoutParams().width = pixelsw / 2;
                        img3.getLayoutParams().height = pixelsw / 2;
                        img3.setImageResource(imageResD3);

                        sosto3 = 1;
                        if (sosto1+sosto2+sosto3+sosto4==4) {  anim(); //final animation
                        } else { if (soundsetting==1) { managerOfSound(1); } }
                    } else {
                        if (soundsetting==1) { managerOfSound(0); } //wrong sound
                    }
                }
                return true;
            }});

        img4.setOnDragListener (new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                if (event.getAction() == DragEvent.ACTION_DROP) {
                    // Same check as img1's listener, but against tempnum4 and sosto4.
                    if (tempnum4 == pinakas[lastklik]) {
                        String drawableNameD4 = "kat" + String.valueOf(image_chosen) + "_" + String.valueOf(tempnum4);
                        int imageResD4 = PuzzleGame.this.getResources().getIdentifier(drawableNameD4, "drawable", PuzzleGame.this.getPackageName());
                        img4.getLayoutParams().width = pixelsw / 2;
                        img4.getLayoutParams().height = pixelsw / 2;
                        img4.setImageResource(imageResD4);



                        sosto4 = 1;
                        if (sosto1+sosto2+sosto3+sosto4==4) { anim(); //final animation
                        } else { if (soundsetting==1) { managerOfSound(1); } }
                    } else {
                        if (soundsetting==1) { managerOfSound(0); } //wrong sound
                    }
                }
                return true;
            }});

        // The back button is a square an eighth of the screen wide; for example, 1080 px gives 135
        // px. widthPixels / 8 is already integer division, so Math.round gets a whole number.
        image_size = Math.round(outMetrics.widthPixels / 8);

        ImageView imgBack = this.findViewById(R.id.imageBackPuzzle);
        imgBack.getLayoutParams().width=image_size;
        imgBack.getLayoutParams().height=image_size;

        TableLayout table = findViewById(R.id.tabLayoutPlay1Bottom);
        table.setShrinkAllColumns(true);
        table.setStretchAllColumns(true);
        // A top padding of one screen width places the table below the square picture, and the
        // bottom padding keeps it clear of the banner band.
        table.setPadding(0,pixelsw,0,padding);

    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public void managerOfSound(int sound) {

        // The previous player is reset and released first, so only one player is ever held in mp.
        if (mp != null) {
            mp.reset(); mp.release();
        }

        // 0 picks the wrong-piece sound, 1 the correct-piece sound, and any other value (anim()
        // passes 2) picks the applause.
        if (sound==0) {
            mp = MediaPlayer.create(this, R.raw.lathos);
        } else if (sound==1) {
            mp = MediaPlayer.create(this, R.raw.sosto);
        } else {
            mp = MediaPlayer.create(this, R.raw.applause);
        }
        mp.start();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public void fillStars () {

    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Final animation once the puzzle is complete, then a new puzzle starts
    public void anim() {

        // onehitwonder makes the finish run only once, even if more drops arrive after completion;
        // it stays 1 until restart() replaces the activity.
        if (onehitwonder==0) {

            if (soundsetting==1) { managerOfSound(2); } //applause

            onehitwonder=1;
            // Each system holds up to 80 wheel1 particles, each living 10000 ms; emit(view, 8)
            // emits 8 per second from the given anchor view.
            ParticleSystem ps1 = new ParticleSystem(this, 80, R.drawable.wheel1, 10000);
            ParticleSystem ps2 = new ParticleSystem(this, 80, R.drawable.wheel1, 10000);

            // ps1 fires at a fixed 150-degree angle and ps2 at a fixed 30-degree angle. Both use
            // speeds from 0 to 0.3, rotation speed 144 and a small acceleration at angle 90.
            ps1.setSpeedModuleAndAngleRange(0f, 0.3f, 150, 150);
            ps1.setRotationSpeed(144);
            ps1.setAcceleration(0.00005f, 90);
            ps1.emit(findViewById(R.id.imagePuzzleTopRight), 8);

            ps2.setSpeedModuleAndAngleRange(0f, 0.3f, 30, 30);
            ps2.setRotationSpeed(144);
            ps2.setAcceleration(0.00005f, 90);
            ps2.emit(findViewById(R.id.imagePuzzleTopLeft), 8);


            // After 3000 ms the emitters stop, the particles are cancelled and restart() loads the
            // next puzzle; the tick interval equals the total time, so onTick has nothing to do.
            new CountDownTimer(3000, 3000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    ps1.stopEmitting(); ps1.cancel(); ps2.stopEmitting(); ps2.cancel();
                    restart();
                }
            }.start();



        }

    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public void restart() {

        // The new instance's onCreate reads the choice stored in GlobalClass, so the puzzle
        // advances one step in the cycle. The flags start a fresh task that holds only the new
        // puzzle screen.
        finish();
        Intent intent = new Intent( this, PuzzleGame.class  );
        intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
        startActivity(intent);

    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onBackPressed() {
        // Back is ignored while the finish animation runs, so it cannot race the pending
        // restart(); otherwise it returns to PlayActivity in a fresh task.
        if (onehitwonder==0) {
            finish();
            Intent intent = new Intent(this, PlayActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public void click_back(View view)
    {
        // Same rule as onBackPressed: no navigation while the finish animation and its restart
        // timer are pending.
        if (onehitwonder==0) {
            finish();
            Intent intent = new Intent(this, PlayActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the last player that managerOfSound created, if any sound was played.
        super.onDestroy();
        // The last sound's player is released with the screen.
        if (mp != null) {
            mp.release();
        }
    }
}
