/*
 * An activity for one round of a sound-matching game. onCreate picks a sound number, plays the
 * matching raw sound and shows four picture choices. One choice, in a random slot, matches that
 * number and the other three are distinct random numbers from 1 to 15. Touching the matching
 * choice runs anim, which plays applause, shows particles and after three seconds calls restart to
 * open a fresh round. Touching any other choice plays a feedback sound. The onehitwonder flag
 * blocks both back paths while that animation runs, and every exit releases mp2 before leaving.
 */
package com.telsatra;

import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TableLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.plattysoft.leonids.ParticleSystem;

import java.util.Random;

public class SoundGame extends AppCompatActivity {
    int image_size;
    int soundsetting;
    /**
     * mp plays feedback sounds through managerOfSound and mp2 plays the round's sound through
     * managerOfSound2. Because each method resets only its own player, a feedback sound never cuts
     * off the round sound.
     */
    MediaPlayer mp;
    MediaPlayer mp2;
    /**
     * Starts at 0 and is set to 1 by anim. It keeps the win animation from starting twice and
     * blocks the back button and back key until restart replaces this activity.
     */
    int onehitwonder=0;
    int sound_chosen=0;
    /**
     * The slot, 1 to 4, that holds num1. The touch listeners compare against it to decide whether
     * a touch wins.
     */
    int tixaios=0;
    int lastsound=0;
    /**
     * thesi1 to thesi4 hold the number shown in each of the four choice slots, and each one names
     * the resources loaded for that slot.
     */
    int thesi1=0;
    int thesi2=0;
    int thesi3=0;
    int thesi4=0;
    int num1;
    float density;
    ImageView imgsound;
    ImageView imgepil1,imgepil2,imgepil3,imgepil4;
    int pixelsw;
    int pixelsh;
    float dpHeight;
    float dpWidth;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sound_game);


        //this game has no sound choice of its own, so the ixos setting is taken from the global state
        GlobalClass gc=((GlobalClass) this.getApplicationContext());
        soundsetting=gc.getIxos();

        Random random=new Random();
        // The stored choice moves the sound number on each round. A stored 0 means no round has
        // run yet, so the first number is random in 1 to 18.
        lastsound=gc.getSoundchoice();
        if(lastsound==0)
        {
             sound_chosen= random.nextInt(18)+1;
            gc.setSoundchoice(sound_chosen);
        }
        else
        {
            // This steps cyclically through 1 to 18: a stored 5 gives 6 and a stored 18 gives 1.
            // The new value is saved so the next round continues from it.
            sound_chosen=lastsound%18 + 1;
            gc.setSoundchoice((sound_chosen));
        }
         num1=sound_chosen;


        WindowManager wm=getWindowManager();
        Display d=wm.getDefaultDisplay();
        DisplayMetrics metrics=new DisplayMetrics();
        d.getMetrics(metrics);

        // The heights in dp come from the pixel counts divided by the density. With 1920 px at
        // density 3, dpHeight is 640, and that value chooses the bottom padding further down.
        density  = getResources().getDisplayMetrics().density;
         dpHeight = metrics.heightPixels / density;
         dpWidth  = metrics.widthPixels / density;
        pixelsw = metrics.widthPixels;
        pixelsh = metrics.heightPixels;

        //insert banner code
        AdRequest adRequest2 = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
        // The banner request is tagged for child-directed treatment before the ad loads.
        AdView banner2 = findViewById(R.id.adViewP2);
        banner2.loadAd(adRequest2);


        //code to generate the epilogi
    tixaios=new Random().nextInt(4)+1;
            //make 3 more random but not equal to num1 random epilogis

            Random rn=new Random();

            // These three distractors come only from 1 to 15. Each redraw loop repeats until its
            // value differs from num1 and from the distractors already drawn, so all four shown
            // numbers are distinct.
            int temp1;int temp2;int temp3;

            temp1=rn.nextInt(15)+1;
            while (temp1==num1)
            {
                temp1=rn.nextInt(15)+1;
            }


            temp2=rn.nextInt(15)+1;
            while (temp2==temp1 || temp2==num1)
            {
                temp2=rn.nextInt(15)+1;
            }


            temp3=rn.nextInt(15)+1;
            while (temp3==temp2 || temp3==num1 || temp3 == temp1)
            {
                temp3=rn.nextInt(15)+1;
            }



        // num1 goes into slot tixaios and the three distractors fill the remaining slots in a
        // fixed pattern. For example, when tixaios is 3, slot 1 gets temp2 and slot 2 gets temp1.
        if (tixaios==1)
        {
            thesi1=num1;
            thesi2=temp1;
            thesi3=temp2;
            thesi4=temp3;
        }
        if (tixaios==2)
        {
            thesi2=num1;
            thesi1=temp1;
            thesi3=temp2;
            thesi4=temp3;
        }
        if (tixaios==3)
        {
            thesi3=num1;
            thesi2=temp1;
            thesi1=temp2;
            thesi4=temp3;
        }
        if (tixaios==4)
        {
            thesi4=num1;
            thesi2=temp1;
            thesi3=temp2;
            thesi1=temp3;
        }

        //set the right ixeio



        imgsound= findViewById(R.id.imageSound);
        Resources res = getResources();
        int resId = res.getIdentifier("soundgameixeio", "drawable",getPackageName());
        ViewGroup.LayoutParams params = imgsound.getLayoutParams();
        // The sound picture spans the full width at two thirds of that in height, so 1080 px wide
        // gives 720 px high. The table's top padding below reuses this height.
        params.width = pixelsw;
        params.height = pixelsw*2/3;

        imgsound.setImageResource(resId);


        //set the 4 epilogis
        imgepil1=findViewById(R.id.imageSoundEpilogi1);
        // Each choice image takes a two-step lookup. The string resource "soundgame" plus the slot
        // number gives a name, and that name plus "mega" is the drawable shown.
        String batemp="soundgame"+String.valueOf(thesi1);
        String package_name = getPackageName();
        int materials_id = res.getIdentifier(batemp,"string", package_name);



        int resId1 = res.getIdentifier(getString(materials_id)+"mega", "drawable",getPackageName());
        ViewGroup.LayoutParams params1 = imgepil1.getLayoutParams();
        // Each choice is half the screen width by a third of it, so 1080 px gives 540 by 360.
        params1.width = pixelsw/2;
        params1.height = pixelsw/3;

        imgepil1.setImageResource(resId1);






        //epilogi2
        imgepil2=findViewById(R.id.imageSoundEpilogi2);
        String batemp2="soundgame"+String.valueOf(thesi2);
        int materials_id2 = res.getIdentifier(batemp2,"string", package_name);

        int resId2 = res.getIdentifier(getString(materials_id2)+"mega", "drawable",getPackageName());
        ViewGroup.LayoutParams params2 = imgepil2.getLayoutParams();
        params2.width = pixelsw/2;
        params2.height = pixelsw/3;

        imgepil2.setImageResource(resId2);

        //epilogi3
        imgepil3=findViewById(R.id.imageSoundEpilogi3);
        String batemp3="soundgame"+String.valueOf(thesi3);
        int materials_id3 = res.getIdentifier(batemp3,"string", package_name);


        int resId3 = res.getIdentifier(getString(materials_id3)+"mega", "drawable",getPackageName());
        ViewGroup.LayoutParams params3 = imgepil3.getLayoutParams();
        params3.width = pixelsw/2;
        params3.height = pixelsw/3;

        imgepil3.setImageResource(resId3);



        //epilogi 4
        imgepil4=findViewById(R.id.imageSoundEpilogi4);
        String batemp4="soundgame"+String.valueOf(thesi4);
        int materials_id4 = res.getIdentifier(batemp4,"string", package_name);


        int resId4 = res.getIdentifier(getString(materials_id4)+"mega", "drawable",getPackageName());
        ViewGroup.LayoutParams params4 = imgepil4.getLayoutParams();
        params4.width = pixelsw/2;
        params4.height = pixelsw/3;

        imgepil4.setImageResource(resId4);



        //code for the touch event of the 4 epilogis
        imgepil1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is acted on. Returning true consumes the whole gesture, so a
                // touch acts once and does not also trigger a click.
                if (event.getAction()==MotionEvent.ACTION_DOWN)
                {
                    if (tixaios==1){anim();}
                    else{if (soundsetting==1){managerOfSound(0);}}
                    }
                return true;
            }
        });
        imgepil2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()==MotionEvent.ACTION_DOWN)
                {
                    if (tixaios==2){anim();}
                    else{if (soundsetting==1){managerOfSound(0);}}
                }
                return true;
            }
        });
        imgepil3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()==MotionEvent.ACTION_DOWN)
                {
                    if (tixaios==3){anim();}
                    else{if (soundsetting==1){managerOfSound(0);}}
                }
                return true;
            }
        });
        imgepil4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()==MotionEvent.ACTION_DOWN)
                {
                    if (tixaios==4){anim();}
                    else{if (soundsetting==1){managerOfSound(0);}}
                }
                return true;
            }
        });


        //now for the back button at the left top bar
        image_size=Math.round(metrics.widthPixels/8);

        // The back button is a square one eighth of the screen width wide, so 1080 px gives 135.
        ImageView imgBack= findViewById(R.id.imageBackSound);
        // Gets the layout params that will allow you to resize the layout
        ViewGroup.LayoutParams params5 = imgBack.getLayoutParams();
        params5.width = image_size;
        params5.height = image_size;
        //change for varying sizes
        int psixos=0;

        // The bottom padding in dp steps up with screen height; padding holds it in pixels, rounded
        // up, so 50 dp at density 2.625 gives 132 px.
        if (dpHeight<400)
        {
            psixos=32;
        }
        else if (dpHeight>=400 && dpHeight<=720)
        {
            psixos=50;
        }
        else
        {
            psixos=90;
        }
        //end of change for various sizes


        int padding = (int) Math.ceil(psixos * density);
        TableLayout table = findViewById(R.id.tabLayoutSound);
        // With both shrinking and stretching on, the four choices are fitted to the table width
        // whatever their image size.
        table.setShrinkAllColumns(true);

        table.setStretchAllColumns(true);
        // The top padding equals the sound image height so the choice table starts below it; the
        // bottom padding keeps it clear of the banner.
        table.setPadding(0,pixelsw*2/3,0,padding);

        // When soundsetting is 1 the round's sound plays as the screen opens. Otherwise mp2 stays
        // null.
        if (soundsetting==1) {
            String iname_sound = "sgame"+String.valueOf(num1);


            managerOfSound2(iname_sound);
        }

    }
    public void anim() {
        // The flag makes a second correct touch during the three-second animation do nothing.
        if (onehitwonder==0) {
          if (soundsetting==1) {managerOfSound(2);}
            onehitwonder=1;
            // Two systems of up to 80 wheel particles, each with a 10-second lifetime, emit 8
            // particles per second. One starts from the top-right view at 150 degrees and the
            // other from the top-left view at 30 degrees.
            ParticleSystem particleSystem = new ParticleSystem(this, 80, R.drawable.wheel2, 10000);
            ParticleSystem particleSystem2 = new ParticleSystem(this, 80, R.drawable.wheel2, 10000);
            particleSystem.setSpeedModuleAndAngleRange(0f, 0.30f, 150, 150);
            particleSystem.setRotationSpeed(144);
            particleSystem.setAcceleration(0.00005f, 90);
            particleSystem.emit(findViewById(R.id.imageTopRight), 8);
            particleSystem2.setSpeedModuleAndAngleRange(0f, 0.3f, 30, 30);
            particleSystem2.setRotationSpeed(144);
            particleSystem2.setAcceleration(0.00005f, 90);
            particleSystem2.emit(findViewById(R.id.imageTopLeft), 8);

            // With the interval equal to the total, the timer only matters for its single onFinish
            // after 3 seconds. There it stops both emitters, clears their particles and starts the
            // next round.
            final CountDownTimer countDownTimer = new CountDownTimer(3000, 3000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }
                @Override
                public void onFinish() {
                    particleSystem.stopEmitting();
                    particleSystem.cancel();
                    particleSystem2.stopEmitting();
                    particleSystem2.cancel();
                    restart();
                }
            };
            countDownTimer.start();
        }
    }
    public void restart(){
        finish();
        // When soundsetting is not 1, mp2 is still null. The resulting exception is caught here,
        // so the new round still starts.
        try {
            if (mp2.isPlaying()) {
                mp2.stop();
            }
            mp2.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The flags clear the task, so the new SoundGame replaces this one instead of stacking
        // above it. The new instance starts with onehitwonder back at 0.
        Intent n = new Intent(this,SoundGame.class);
        n.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(n);
    }
    public void click_back(View view) {
        // Leaving is ignored while the win animation runs, so the timer's restart decides what
        // opens next.
        if (onehitwonder==0) {
            finish();
            try {
                if (mp2.isPlaying()) {
                    mp2.stop();
                }
                mp2.release();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Intent n = new Intent(this,PlayActivity.class);
            n.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(n);
        }

    }
    @Override
    public void onBackPressed(){
        if (onehitwonder==0) {
            finish();
            try {
                if (mp2.isPlaying()) {
                    mp2.stop();
                }
                mp2.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent n = new Intent(this,PlayActivity.class);
            n.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(n);
        }

    }
    public void managerOfSound(int i)
    {

        // The previous feedback player is freed before a new one is made, so repeated wrong
        // touches hold at most one player.
        if(mp != null) {
            mp.reset();
            mp.release();
        }

        // The argument 0 plays lathos, 1 plays sosto and any other value plays applause. In this
        // class, wrong choices pass 0 and anim passes 2.
        if(i==0) {
            mp = MediaPlayer.create(this, R.raw.lathos);

        } else if(i==1) {
            mp = MediaPlayer.create(this, R.raw.sosto);

        } else  {
            mp = MediaPlayer.create(this, R.raw.applause);

        }
        mp.start();
    }
    public void managerOfSound2(String iname_sound) {
        if (mp2 != null) {
            mp2.reset();
            mp2.release();
        }
        // The raw sound is found by name, so "sgame" plus the round number must exist as a raw
        // resource.
        int resID=getResources().getIdentifier(iname_sound , "raw", getPackageName());
        // The player is created with the application context rather than the activity.
        mp2 = MediaPlayer.create(this.getApplicationContext(),resID );
        mp2.start();

    }

    /**
     * Touching the sound picture replays the round's sound from the start, but only when
     * soundsetting is 1.
     */
    public void click_soundimage(View view) {
        if (soundsetting==1) {
            String iname_sound = "sgame"+String.valueOf(num1);

            managerOfSound2(iname_sound);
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
