/*
 * Runs one round of a sort-by-category drag-and-drop game. onCreate picks a category from 1 to 3
 * and fills six option slots: three images from that category and three from the other two. It
 * sizes the screen from its pixel width. Touch listeners record which slot is being dragged in
 * lastklik, and the drop listener on the large target checks that slot's category, placing each
 * correct image once in one of three result views. The third correct drop calls anim, which
 * celebrates and after three seconds calls restart; the dragchoice stored in GlobalClass makes
 * each new round move to the next category.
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
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.gunhansancar.android.sdk.helper.LocaleHelper;
import com.plattysoft.leonids.ParticleSystem;

import java.util.Random;

public class DragDropGame extends AppCompatActivity {
    /**
     * Category of this round, 1 to 3; it picks the target picture, the top banner string and which
     * option images count as correct.
     */
    int katigoria_chosen=0;


    int tixaiosa=0;
    int tixaiosb=0;
    int tixaiosc=0;

    /**
     * Category stored in GlobalClass by the previous round, or 0 if no round has run yet in this
     * process.
     */
    int lastkatigoria=0;
    /**
     * Copy of the chosen category used by all the slot-filling and drop logic below.
     */
    int num1;
    /**
     * How many correct images have been placed, 0 to 3; it selects imageZoo1 to imageZoo3 and
     * triggers anim when it reaches 3.
     */
    int thesi1=0;

    float density;
    float dpHeight;
    float dpWidth;
    /**
     * Screen width in pixels, the main size unit: the drop target is a pixelsw square, and options
     * and placed images are pixelsw/3.
     */
    int pixelsw;
    int pixelsh;
    /**
     * Single player shared by managerOfSound and onDestroy, replaced on each new sound.
     */
    MediaPlayer mp;

    /**
     * 0 until the win animation starts, then 1; it makes anim run once and blocks both back paths
     * while the celebration plays.
     */
    int onehitwonder=0;

    /**
     * Sound switch read from GlobalClass; sounds play only when it is 1.
     */
    int soundsetting;

    int image_size;


    String lang;

    /**
     * Three distinct image numbers from the round's own category, held in indices 0 to 2.
     */
    int[] tixaiaseira;
    /**
     * Option slots indexed 1 to 6 to match imgepil1 to imgepil6; 0 marks a slot still empty during
     * filling, and indices 0 and 7 stay unused.
     */
    int[] tixaieseikones;
    /**
     * Per slot, set to 1 once that slot's correct image has been placed, so dragging it again
     * places nothing.
     */
    int[] kliks;

    int klik1=0;
    int klik2=0;
    int klik3=0;
    int klik4=0;
    int klik5=0;
    int klik6=0;
    /**
     * Slot number (1 to 6) of the option touched last; the drop listener relies on it because the
     * drag carries empty clip data.
     */
    int lastklik=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drag_drop_game);

        // The sound switch is read once here, so a later change to the setting does not affect
        // this round.
        soundsetting=((GlobalClass) getApplicationContext()).getIxos();

        lang= LocaleHelper.getLanguage(this);

        tixaiaseira= new int[8];
        tixaieseikones= new int[8];
        kliks=new int[8];

        // Slots must read 0 before the filling loops below, which treat 0 as empty.
        kliks[0]=0;kliks[1]=0;kliks[2]=0;kliks[3]=0;kliks[4]=0;kliks[5]=0;kliks[6]=0;kliks[7]=0;
        tixaiaseira[0]=0; tixaiaseira[1]=0; tixaiaseira[2]=0; tixaiaseira[3]=0; tixaiaseira[4]=0; tixaiaseira[5]=0; tixaiaseira[6]=0;
        tixaieseikones[0]=0;tixaieseikones[1]=0;tixaieseikones[2]=0;tixaieseikones[3]=0;tixaieseikones[4]=0;tixaieseikones[5]=0;tixaieseikones[6]=0;

        Random r = new Random();

        final GlobalClass globalVariable = (GlobalClass) getApplicationContext();
        lastkatigoria=globalVariable.getDragchoice();

        // First round in this process: pick a category at random, 1 to 3.
        if(lastkatigoria==0){
            katigoria_chosen=r.nextInt(3)+1;
            globalVariable.setDragchoice(katigoria_chosen);
        }
        else{
            // Later rounds cycle the categories: 1 gives 2, 2 gives 3, and 3 gives 1 because 3%3+1
            // is 1.
            katigoria_chosen=lastkatigoria%3+1;

            globalVariable.setDragchoice(katigoria_chosen);
        }

        num1=katigoria_chosen;

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        density  = getResources().getDisplayMetrics().density;
        // Height in density-independent pixels, used below to choose the bottom padding band; for
        // example 1920 px at density 3 gives 640.
        dpHeight = outMetrics.heightPixels / density;
        dpWidth  = outMetrics.widthPixels / density;

        pixelsw=outMetrics.widthPixels;
        pixelsh=outMetrics.heightPixels;

        AdView adView = findViewById(R.id.adViewP3);

        // The ad request is tagged as child-directed before it is loaded.
        AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
        adView.loadAd(adRequest);

        int kikones=0;
        int idia=0;
        int pan1=0;
        int koitaksi=0;
        int c=0;

        Random random = new Random();

        // Each slot holds category*100 + image number
        do{
            // Two different image numbers for the first distractor category, num1%3+1, each drawn
            // within that category's image count: 8 for category 2, 5 for category 3 and 16 for
            // category 1.
            if(num1==1)
                kikones=random.nextInt(8)+1;
            if(num1==2)
                kikones=random.nextInt(5)+1;
            if(num1==3)
                kikones=random.nextInt(16)+1;
            if(num1==1)
                idia=random.nextInt(8)+1;
            if(num1==2)
                idia=random.nextInt(5)+1;
            if(num1==3)
                idia=random.nextInt(16)+1;
        }
        while (kikones==idia);

        c=0;
        // Put the first distractor into a random slot from 1 to 6, retrying until the slot is
        // empty; for example num1 1 and kikones 7 store 207.
        do{
            pan1=random.nextInt(6)+1;
            if(tixaieseikones[pan1]==0){
                tixaieseikones[pan1]=kikones+(((num1)%3)+1)*100;
                c=1;
            }
        }while (c==0);


        c=0;
        do{
            pan1=random.nextInt(6)+1;
            if(tixaieseikones[pan1]==0){
                tixaieseikones[pan1]=idia+(((num1)%3)+1)*100;
                c=1;
            }
        }while (c==0);


        koitaksi=0;

        // One more distractor from the remaining category, (num1+1)%3+1, again within its image
        // count: category 3 has 5, category 1 has 16 and category 2 has 8.
        if(num1==1)
            koitaksi=random.nextInt(5)+1;
        if(num1==2)
            koitaksi=random.nextInt(16)+1;
        if(num1==3)
            koitaksi=random.nextInt(8)+1;

        c=0;

        // Three slots are still empty at this point, so this retry loop always finds one.
        do{
            pan1=random.nextInt(6)+1;
            if(tixaieseikones[pan1]==0){
                tixaieseikones[pan1]=koitaksi+(((num1+1)%3)+1)*100;
                c=1;
            }
        }while (c==0);

        Random randomgenerator = new Random();

        int max=0;
        int min=0;

        // Image count of the round's own category: 16 for category 1, 8 for category 2 and 5 for
        // category 3, matching the ranges used for the distractors.
        if(num1==1){
            max=16;
            min=1;}
        if(num1==2){
            max=8;
            min=1;}
        if(num1==3){
            max=5;
            min=1;}

        tixaiaseira[0]=randomgenerator.nextInt(max-min+1)+min;
        tixaiaseira[1]=tixaiaseira[0];
        tixaiaseira[2]=tixaiaseira[0];

        // Redraw until all three correct image numbers differ, so no two option slots show the
        // same picture.
        do{
            tixaiaseira[1]=randomgenerator.nextInt(max-min+1)+min;
        }while (tixaiaseira[1]==tixaiaseira[0]);
        do{
            tixaiaseira[2]=randomgenerator.nextInt(max-min+1)+min;
        }while (tixaiaseira[2]==tixaiaseira[1]||tixaiaseira[0]==tixaiaseira[2]);

        // Fill the three still-empty slots in ascending order with the correct images; exactly
        // three are empty, so c reaches 3 by slot 6 at the latest.
        c=0;
        int z=1;
        do{
            if(tixaieseikones[z]==0&&z<=6){
                tixaieseikones[z]=tixaiaseira[c]+num1*100;
                c++;
            }
            z++;
        }while (c<3);



        final ImageView imgDrag =findViewById(R.id.imageDrag);
        // The drop target picture is chosen by category (katigoriadrop1 to katigoriadrop3) and
        // sized as a full-width square.
        int id1 = getResources().getIdentifier("katigoriadrop" + String.valueOf(num1), "drawable", getPackageName());
        imgDrag.getLayoutParams().width= (pixelsw);
        imgDrag.getLayoutParams().height=(pixelsw);
        imgDrag.setImageResource(id1);


        final ImageView imgepil1 = findViewById(R.id.imageDragEpilogi1);
        // Each option decodes its slot: value/100 is the category and value%100 the image, so 207
        // loads kat2_7; the size is a third of the width, e.g. 360 px for a width of 1080.
        int id11 = getResources().getIdentifier("kat" + String.valueOf(tixaieseikones[1]/100) + "_" + String.valueOf(tixaieseikones[1]%100), "drawable", getPackageName());
        imgepil1.getLayoutParams().width=(pixelsw/3);
        imgepil1.getLayoutParams().height=(pixelsw/3);
        imgepil1.setImageResource(id11);

        final ImageView imgepil2 = findViewById(R.id.imageDragEpilogi2);
        int id12 = getResources().getIdentifier("kat" + String.valueOf(tixaieseikones[2]/100) + "_" + String.valueOf(tixaieseikones[2]%100), "drawable", getPackageName());
        imgepil2.getLayoutParams().width=(pixelsw/3);
        imgepil2.getLayoutParams().height=(pixelsw/3);
        imgepil2.setImageResource(id12);

        final ImageView imgepil3 = findViewById(R.id.imageDragEpilogi3);
        int id13 = getResources().getIdentifier("kat" + String.valueOf(tixaieseikones[3]/100) + "_" + String.valueOf(tixaieseikones[3]%100), "drawable", getPackageName());
        imgepil3.getLayoutParams().width=(pixelsw/3);
        imgepil3.getLayoutParams().height=(pixelsw/3);
        imgepil3.setImageResource(id13);

        final ImageView imgepil4 = findViewById(R.id.imageDragEpilogi4);
        int id14 = getResources().getIdentifier("kat" + String.valueOf(tixaieseikones[4]/100) + "_" + String.valueOf(tixaieseikones[4]%100), "drawable", getPackageName());
        imgepil4.getLayoutParams().width=(pixelsw/3);
        imgepil4.getLayoutParams().height=(pixelsw/3);
        imgepil4.setImageResource(id14);

        final ImageView imgepil5 = findViewById(R.id.imageDragEpilogi5);
        int id15 = getResources().getIdentifier("kat" + String.valueOf(tixaieseikones[5]/100) + "_" + String.valueOf(tixaieseikones[5]%100), "drawable", getPackageName());
        imgepil5.getLayoutParams().width=(pixelsw/3);
        imgepil5.getLayoutParams().height=(pixelsw/3);
        imgepil5.setImageResource(id15);

        final ImageView imgepil6 = findViewById(R.id.imageDragEpilogi6);
        int id16 = getResources().getIdentifier("kat" + String.valueOf(tixaieseikones[6]/100) + "_" + String.valueOf(tixaieseikones[6]%100), "drawable", getPackageName());
        imgepil6.getLayoutParams().width=(pixelsw/3);
        imgepil6.getLayoutParams().height=(pixelsw/3);
        imgepil6.setImageResource(id16);



        // Slots 2 to 6 repeat this handler with their own numbers.
        imgepil1.setOnTouchListener(new View.OnTouchListener() {
            @Override

            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Only a press starts a drag; lastklik is set before startDrag so the drop
                // listener knows which slot is moving, and every other action returns false.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ClipData data = ClipData.newPlainText("", "");
                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(imgepil1);
                    lastklik=1;
                    imgepil1.startDrag(data, shadowBuilder, imgepil1, 0);

                    return true;
                } else {
                    return false;
                }
            }
        });

        imgepil2.setOnTouchListener(new View.OnTouchListener() {
            @Override

            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ClipData data = ClipData.newPlainText("", "");
                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(imgepil2);
                    lastklik=2;
                    imgepil2.startDrag(data, shadowBuilder, imgepil2, 0);

                    return true;
                } else {
                    return false;
                }
            }
        });

        imgepil3.setOnTouchListener(new View.OnTouchListener() {
            @Override

            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ClipData data = ClipData.newPlainText("", "");
                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(imgepil3);
                    lastklik=3;
                    imgepil3.startDrag(data, shadowBuilder, imgepil3, 0);

                    return true;
                } else {
                    return false;
                }
            }
        });

        imgepil4.setOnTouchListener(new View.OnTouchListener() {
            @Override

            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ClipData data = ClipData.newPlainText("", "");
                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(imgepil4);
                    lastklik=4;
                    imgepil4.startDrag(data, shadowBuilder, imgepil4, 0);

                    return true;
                } else {
                    return false;
                }
            }
        });

        imgepil5.setOnTouchListener(new View.OnTouchListener() {
            @Override

            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ClipData data = ClipData.newPlainText("", "");
                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(imgepil5);
                    lastklik=5;
                    imgepil5.startDrag(data, shadowBuilder, imgepil5, 0);

                    return true;
                } else {
                    return false;
                }
            }
        });

        imgepil6.setOnTouchListener(new View.OnTouchListener() {
            @Override

            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ClipData data = ClipData.newPlainText("", "");
                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(imgepil6);
                    lastklik=6;
                    imgepil6.startDrag(data, shadowBuilder, imgepil6, 0);

                    return true;
                } else {
                    return false;
                }
            }
        });


        imgDrag.setOnDragListener(new View.OnDragListener() {

            @Override
            public boolean onDrag(View view, DragEvent dragEvent) {
                int action1 = dragEvent.getAction();
                switch (action1){
                    case DragEvent.ACTION_DROP:
                        // Wrong category: only the error sound plays, and the option stays
                        // available to drag again.
                        if(!(tixaieseikones[lastklik]/100==num1)){
                            if(soundsetting==1)
                                managerOfSound(0);}
                        else{

                            // Correct and not yet placed: mark the slot, advance thesi1 and show
                            // the image in the next result view.
                            if((tixaieseikones[lastklik]/100==num1)&&(kliks[lastklik]==0)){
                                kliks[lastklik]=1;
                                ImageView imZ1;
                                imZ1=findViewById(R.id.imageZoo1);

                                thesi1++;
                                if(thesi1==1)imZ1=findViewById(R.id.imageZoo1);
                                if(thesi1==2)imZ1=findViewById(R.id.imageZoo2);
                                if(thesi1==3)imZ1=findViewById(R.id.imageZoo3);

                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imZ1.getLayoutParams();
                                // Result views sit side by side at x = 0, pixelsw/3 and
                                // 2*pixelsw/3, with y = pixelsw/2; a width of 1080 puts the second
                                // view at 360,540.
                                layoutParams.setMargins((thesi1-1)*pixelsw/3,pixelsw/2,0,0);
                                imZ1.setLayoutParams(layoutParams);

                                int id22 = getResources().getIdentifier("kat" + String.valueOf(tixaieseikones[lastklik]/100) + "_" + String.valueOf(tixaieseikones[lastklik]%100), "drawable", getPackageName());
                                imZ1.getLayoutParams().width=(pixelsw/3);
                                imZ1.getLayoutParams().height=(pixelsw/3);
                                imZ1.setImageResource(id22);
                                // The placed image takes the drop target's background.
                                imZ1.setBackground(view.getBackground());
                                // The third placement ends the round through anim, which plays
                                // applause instead of the correct-answer sound.
                                if(thesi1==3)anim();
                                else{
                                    if(soundsetting==1)
                                        managerOfSound(1);}
                            }
                            else{
                                // Correct image already placed: the correct sound plays again, but
                                // nothing is placed.
                                if(soundsetting==1)
                                    managerOfSound(1);}

                        }
                        break;
                }
                // Returning true for every event, including the drag start, keeps this view
                // registered to receive the drop.
                return true;
            }
        });

        // The back button is a square one eighth of the screen width.
        image_size=Math.round(outMetrics.widthPixels/8);

        final ImageView imgBack=findViewById(R.id.imageBackDrag);
        imgBack.getLayoutParams().width=image_size;
        imgBack.getLayoutParams().height=image_size;


        image_size=Math.round(outMetrics.widthPixels/4);

        ImageView imViewTop=findViewById(R.id.imageDragDropTop);

        // Top banner: a string resource keyed by category and language holds the drawable name, so
        // each language can point to its own picture.
        String name1="katigoria_zwwn"+String.valueOf(katigoria_chosen)+lang;
        int resID1 = getResources().getIdentifier(name1, "string", getPackageName());

        String img_name=getString(resID1);
        int id1top = getResources().getIdentifier(img_name, "drawable", getPackageName());

        imViewTop.getLayoutParams().width=(pixelsw);
        imViewTop.getLayoutParams().height=(pixelsw/4);
        imViewTop.setImageResource(id1top);


        int bottom=0;



        // Bottom padding in dp by screen height band: below 400 gives 32, 400 to 720 gives 50, and
        // above 720 gives 90.
        if(dpHeight<400)bottom=32;
        if(dpHeight>=400&&dpHeight<=720)bottom=50;
        if(dpHeight>720)bottom=90;


        // Converted to pixels and rounded up; for example 50 dp at density 2.75 gives 137.5, so
        // 138.
        int padding=(int)Math.ceil(bottom*density);


        TableLayout table=findViewById(R.id.tabLayoutDrag);

        table.setShrinkAllColumns(true);
        table.setStretchAllColumns(true);

        // Top padding equals the screen width, the height of the square drop target above the
        // table.
        table.setPadding(0,pixelsw,0,padding);

    }
    /**
     * Plays one sound: 0 is the error sound, 1 the correct sound, and any other value applause.
     * The previous player is released first, so only one exists at a time.
     */
    public void managerOfSound(int k){
        if (mp != null) { mp.reset(); mp.release(); }
        if(k==0)mp = MediaPlayer.create(this, R.raw.lathos);
        else if(k==1)mp = MediaPlayer.create(this, R.raw.sosto);
        else mp = MediaPlayer.create(this, R.raw.applause);
        mp.start();
    }

    /**
     * Win celebration; it runs at most once per activity because onehitwonder is set inside.
     */
    public void anim(){
        if(onehitwonder==0){
            if(soundsetting==1)
                managerOfSound(2);

            // Two particle systems of up to 80 wheel particles each, emitted from the top corners
            // at 8 per second, at angles 150 and 30, so the sprays point inward.
            final ParticleSystem ps = new ParticleSystem(this, 80, R.drawable.wheel3, 10000);
            final ParticleSystem ps1 = new ParticleSystem(this, 80, R.drawable.wheel3, 10000);
            onehitwonder=1;

            ps.setSpeedModuleAndAngleRange(0.0f, 0.3f, 150, 150);
            ps.setRotationSpeed(144);
            ps.setAcceleration(0.00005f, 90);
            ps.emit(findViewById(R.id.imageDragDropTopRight), 8);

            ps1.setSpeedModuleAndAngleRange(0.0f, 0.3f, 30, 30);
            ps1.setRotationSpeed(144);
            ps1.setAcceleration(0.00005f, 90);
            ps1.emit(findViewById(R.id.imageDragDropTopLeft), 8);

            // After 3 seconds both emitters stop and a new round starts; onTick does nothing
            // because the interval equals the duration.
            CountDownTimer waitTimer = new CountDownTimer(3000, 3000) {


                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    ps.stopEmitting();
                    ps.cancel();
                    ps1.stopEmitting();
                    ps1.cancel();

                    restart();
                }
            };

            waitTimer.start();

        }
    }

    /**
     * Finishes this screen and starts a fresh DragDropGame in a cleared task; its onCreate reads
     * the stored category and moves to the next one.
     */
    public void restart(){

        finish();
        Intent ta = new Intent(DragDropGame.this, DragDropGame.class);
        ta.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(ta);
    }

    /**
     * Back button handler, ignored once the win animation has started so it cannot cut off the
     * restart.
     */
    public void click_back(View v){
        if(onehitwonder==0){
            this.finish();
            Intent intent = new Intent(DragDropGame.this,PlayActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);}
    }

    @Override
    public void onBackPressed() {
        // System back follows the same rule as click_back.
        if(onehitwonder==0) {
            this.finish();
            Intent intent = new Intent(DragDropGame.this, PlayActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The last sound's player is released with the screen.
        if (mp != null) {
            mp.release();
        }
    }
}
