/*
 * Shows a grid of eight pictures that can flip between two pages, a wide picture shown only on the
 * first page, and page and back icons, and opens LearnScreenDetails when a picture is tapped.
 * onCreate reads the language and the saved page from the GlobalClass application object, sizes
 * every image from the screen width in pixels, and finds each drawable by building its resource
 * name at run time. click_learnintpage flips the page, stores it back in GlobalClass and reloads
 * the cells, and the picture click handlers rebuild names from the same page number and prefix.
 * Each handler that leaves the screen finishes this activity and starts the next one in a cleared
 * task.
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

import com.gunhansancar.android.sdk.helper.LocaleHelper;

public class LearnScreenIntent1 extends AppCompatActivity {
	/**
	 * Scratch reference reused for each findViewById in turn, so it only points at the last view
	 * handled.
	 */
	ImageView img1 ;
	/**
	 * Raw screen size in pixels; the width drives nearly every image size on this screen, and the
	 * height only the table's top padding.
	 */
	int pixelsw, pixelsh ;
	float dpWidth, dpHeight;
	int soundsetting ;
	/**
	 * Page shown in the grid, 0 or 1 as set by click_learnintpage; cell k shows picture number
	 * current_page*8 + k, so page 0 covers 1 to 8 and page 1 covers 9 to 16.
	 */
	int current_page = 0 ;
	/**
	 * A quarter of the screen width, for example 1080 px gives 270; the page and back icons use
	 * half of it.
	 */
	int imagesize ;
	/**
	 * Language code from LocaleHelper, added to the end of string resource names so each language
	 * finds its own text.
	 */
	String lang ;
	/**
	 * Prefix for every picture resource name built here, set once in onCreate before any click
	 * handler can use it.
	 */
	String glob_str ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learnscreen_intent1);
		// The language must be read before any name is built, because both the top image and the
		// titles depend on it.
		lang = LocaleHelper.getLanguage(this);
		String kat_zwwn = "katigoria_zwwn1"+lang;
		// getIdentifier returns 0 when no string has this name, and getString(0) then throws
		// Resources.NotFoundException, so each language in use needs this entry.
		int katzwwn = getResources().getIdentifier(kat_zwwn, "string", getPackageName());
		// The text of that string is itself used as a drawable name for the top image a few lines
		// below.
		String str0 = getString(katzwwn);
		glob_str = "kat1_";

		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		// The cast only works if the manifest sets GlobalClass as the application class.
		GlobalClass globalVar = (GlobalClass) getApplicationContext();
		soundsetting = globalVar.getIxos() ;
		// Restores the page that was last shown, because click_learnintpage saves it here before
		// the activity is rebuilt.
		current_page = globalVar.getScreenchoice() ;
		///use metrics
		float density  = getResources().getDisplayMetrics().density;
		dpHeight = outMetrics.heightPixels / density;
		dpWidth  = outMetrics.widthPixels / density;
		pixelsw = outMetrics.widthPixels;
		pixelsh = outMetrics.heightPixels;
		/// upologizw tin megisti diastasi tis eikonas
		imagesize = Math.round(outMetrics.widthPixels/4);

		img1 = findViewById(R.id.imageLearnIntTop1);
		int image_id = getResources().getIdentifier(str0, "drawable", getPackageName());
		// The top banner takes the full width, and its height is a seventh of it, for example 1080
		// by 154.
		img1.getLayoutParams().width=pixelsw;
		img1.getLayoutParams().height=pixelsw/7;
		img1.setImageResource(image_id);

		img1 = findViewById(R.id.imageLearnIntGrammes1);
		int image_id1 = getResources().getIdentifier("grammes", "drawable", getPackageName());
		img1.getLayoutParams().width=pixelsw;
		// Both divider images are full width and a sixteenth of it high, 67 px on a 1080 px
		// screen.
		img1.getLayoutParams().height=pixelsw/16;
		img1.setImageResource(image_id1);

		img1 = findViewById(R.id.imageLearnIntGrammes2);
		int image_id2 = getResources().getIdentifier("grammes", "drawable", getPackageName());
		img1.getLayoutParams().width=pixelsw;
		img1.getLayoutParams().height=pixelsw/16;
		img1.setImageResource(image_id2);

		/// eikona 1
		img1 = findViewById(R.id.imageLearnInt1_1);
		// Name of the first cell's picture: on page 0 p is 1, giving kat1_1first; on page 1 it is
		// 9, giving kat1_9first.
		int p = (current_page * 8)+1;
		int image_idk1 = getResources().getIdentifier(glob_str + String.valueOf(p) + "first", "drawable", getPackageName());
		img1.getLayoutParams().width=pixelsw/3;
		// A cell is a third of the width wide and two ninths high, a 3:2 shape; pixelsw*2 is taken
		// before dividing, so 1080 gives 360 by 240.
		img1.getLayoutParams().height=pixelsw*2/9;
		img1.setImageResource(image_idk1);
		/// eikona 2
		img1 = findViewById(R.id.imageLearnInt1_2);
		p = (current_page * 8)+2;
		int image_idk2 = getResources().getIdentifier(glob_str + String.valueOf(p) + "first", "drawable", getPackageName());
		img1.getLayoutParams().width=pixelsw/3;
		img1.getLayoutParams().height=pixelsw*2/9;
		img1.setImageResource(image_idk2);
		/// eikona 3
		img1 = findViewById(R.id.imageLearnInt1_3);
		p = (current_page * 8)+3;
		int image_idk3 = getResources().getIdentifier(glob_str + String.valueOf(p) + "first", "drawable", getPackageName());
		img1.getLayoutParams().width=pixelsw/3;
		img1.getLayoutParams().height=pixelsw*2/9;
		img1.setImageResource(image_idk3);
		/// eikona 4
		img1 = findViewById(R.id.imageLearnInt1_4);
		p = (current_page * 8)+4;
		int image_idk4 = getResources().getIdentifier(glob_str + String.valueOf(p) + "first", "drawable", getPackageName());
		img1.getLayoutParams().width=pixelsw/3;
		img1.getLayoutParams().height=pixelsw*2/9;
		img1.setImageResource(image_idk4);
		/// eikona 5
		img1 = findViewById(R.id.imageLearnInt1_5);
		p = (current_page * 8)+5;
		int image_idk5 = getResources().getIdentifier(glob_str + String.valueOf(p) + "first", "drawable", getPackageName());
		img1.getLayoutParams().width=pixelsw/3;
		img1.getLayoutParams().height=pixelsw*2/9;
		img1.setImageResource(image_idk5);
		/// eikona 6
		img1 = findViewById(R.id.imageLearnInt1_6);
		p = (current_page * 8)+6;
		int image_idk6 = getResources().getIdentifier(glob_str + String.valueOf(p) + "first", "drawable", getPackageName());
		img1.getLayoutParams().width=pixelsw/3;
		img1.getLayoutParams().height=pixelsw*2/9;
		img1.setImageResource(image_idk6);
		/// eikona 7
		img1 = findViewById(R.id.imageLearnInt1_7);
		p = (current_page * 8)+7;
		int image_idk7 = getResources().getIdentifier(glob_str + String.valueOf(p) + "first", "drawable", getPackageName());
		img1.getLayoutParams().width=pixelsw/3;
		img1.getLayoutParams().height=pixelsw*2/9;
		img1.setImageResource(image_idk7);
		/// eikona 8
		img1 = findViewById(R.id.imageLearnInt1_8);
		p = (current_page * 8)+8;
		int image_idk8 = getResources().getIdentifier(glob_str + String.valueOf(p) + "first", "drawable", getPackageName());
		img1.getLayoutParams().width=pixelsw/3;
		img1.getLayoutParams().height=pixelsw*2/9;
		img1.setImageResource(image_idk8);

		/// eikona Treno
		img1 = findViewById(R.id.imageLearnIntTreno);
		// The wide picture always uses number 17, outside the 1 to 16 range of the grid, so it
		// does not change with the page.
		int image_idkT = getResources().getIdentifier(glob_str + String.valueOf(17) + "first", "drawable", getPackageName());
		img1.getLayoutParams().width=pixelsw;
		img1.getLayoutParams().height=pixelsw/6;
		img1.setImageResource(image_idkT);
		// INVISIBLE hides the picture but keeps its space, so the layout below does not move when
		// the page changes.
		if (current_page == 0){
			img1.setVisibility(View.VISIBLE);
		}else{
			img1.setVisibility(View.INVISIBLE);
		}


		/// eikona 01
		img1 = findViewById(R.id.imageLearnIntPage);
		// Both icons are squares of imagesize/2, 135 px on a 1080 px screen.
		img1.getLayoutParams().width=imagesize/2;
		img1.getLayoutParams().height=imagesize/2;

		/// eikona 02
		img1 = findViewById(R.id.imageBackApp1_1);
		img1.getLayoutParams().width=imagesize/2;
		img1.getLayoutParams().height=imagesize/2;

		/// Table Layout bottom
		TableLayout tablay1 = findViewById(R.id.tabLearnScreenIntent1bottom);
		// Shrinking and stretching all columns makes the bottom row's columns share the width
		// evenly.
		tablay1.setShrinkAllColumns(true);
		tablay1.setStretchAllColumns(true);
		// The top padding is a quarter of the screen height while the bottom padding is an eighth
		// of the width, for example 480 and 135 on a 1080 by 1920 screen.
		tablay1.setPadding(0, pixelsh/4, 0, pixelsw/8);


	}
	/// exatraction image
	public void click_learnint1_1(View view) {
		// finish only marks the activity to close, so the startActivity call further down still
		// runs from this context.
		this.finish();
		Intent nextscnIntent = new Intent(LearnScreenIntent1.this, LearnScreenDetails.class);
		// NEW_TASK with CLEAR_TASK clears the current task before starting the details screen, so
		// Back there does not return to this instance.
		nextscnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		String eikona_zwou = "";
		String titlos_zwou = "";
		// The first cell maps to picture current_page*8 + 1, the same formula onCreate uses, so
		// the details match the thumbnail shown.
		int currel = current_page*8 + 1;
		eikona_zwou = glob_str+String.valueOf(currel)+"meg" ;
		// For page 1 this gives onomazwou_kat1_9 followed by the language code, the name of the
		// string holding the picture's title.
		titlos_zwou = "onomazwou_"+glob_str+String.valueOf(currel)+ lang;
		String thepackage = getPackageName();
		int id = getResources().getIdentifier(titlos_zwou, "string", thepackage);
		nextscnIntent.putExtra("eikona_zwou", eikona_zwou);
		// The title is resolved here and passed as text, so the details screen gets the localized
		// title and not a resource name.
		nextscnIntent.putExtra("titlos_zwou", getString(id));
		// The same value "1" is sent by every picture handler in this activity, marking this
		// screen as the one the details screen came from.
		nextscnIntent.putExtra("katigoria_epistrofi", "1");
		startActivity(nextscnIntent);
	}
	/// exatraction image
	public void click_learnint1_2(View view) {
		this.finish();
		Intent nextscnIntent = new Intent(LearnScreenIntent1.this, LearnScreenDetails.class);
		nextscnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		String eikona_zwou = "";
		String titlos_zwou = "";
		// Same steps as the first cell with offset 2, so on page 1 this opens picture 10,
		// kat1_10meg.
		int currel = (current_page*8)+2;
		eikona_zwou = glob_str+String.valueOf(currel)+"meg" ;
		titlos_zwou = "onomazwou_"+glob_str+String.valueOf(currel)+ lang;
		String thepackage = getPackageName();
		int id = getResources().getIdentifier(titlos_zwou, "string", thepackage);
		nextscnIntent.putExtra("eikona_zwou", eikona_zwou);
		nextscnIntent.putExtra("titlos_zwou", getString(id));
		nextscnIntent.putExtra("katigoria_epistrofi", "1");
		startActivity(nextscnIntent);
	}
	/// exatraction image
	public void click_learnint1_3(View view) {
		this.finish();
		Intent nextscnIntent = new Intent(LearnScreenIntent1.this, LearnScreenDetails.class);
		nextscnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		String eikona_zwou = "";
		String titlos_zwou = "";
		// Offset 3: picture 3 on page 0, picture 11 on page 1.
		int currel = (current_page*8)+3;
		eikona_zwou = glob_str+String.valueOf(currel)+"meg" ;
		titlos_zwou = "onomazwou_"+glob_str+String.valueOf(currel)+ lang;
		String thepackage = getPackageName();
		int id = getResources().getIdentifier(titlos_zwou, "string", thepackage);
		nextscnIntent.putExtra("eikona_zwou", eikona_zwou);
		nextscnIntent.putExtra("titlos_zwou", getString(id));
		nextscnIntent.putExtra("katigoria_epistrofi", "1");
		startActivity(nextscnIntent);
	}
	/// exatraction image
	public void click_learnint1_4(View view) {
		this.finish();
		Intent nextscnIntent = new Intent(LearnScreenIntent1.this, LearnScreenDetails.class);
		nextscnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		String eikona_zwou = "";
		String titlos_zwou = "";
		// Offset 4: picture 4 on page 0, picture 12 on page 1.
		int currel = (current_page*8)+4;
		eikona_zwou = glob_str+String.valueOf(currel)+"meg" ;
		titlos_zwou = "onomazwou_"+glob_str+String.valueOf(currel)+ lang;
		String thepackage = getPackageName();
		int id = getResources().getIdentifier(titlos_zwou, "string", thepackage);
		nextscnIntent.putExtra("eikona_zwou", eikona_zwou);
		nextscnIntent.putExtra("titlos_zwou", getString(id));
		nextscnIntent.putExtra("katigoria_epistrofi", "1");
		startActivity(nextscnIntent);
	}
	/// exatraction image
	public void click_learnint1_5(View view) {
		this.finish();
		Intent nextscnIntent = new Intent(LearnScreenIntent1.this, LearnScreenDetails.class);
		nextscnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		String eikona_zwou = "";
		String titlos_zwou = "";
		// Offset 5: picture 5 on page 0, picture 13 on page 1.
		int currel = (current_page*8)+5;
		eikona_zwou = glob_str+String.valueOf(currel)+"meg" ;
		titlos_zwou = "onomazwou_"+glob_str+String.valueOf(currel)+ lang;
		String thepackage = getPackageName();
		int id = getResources().getIdentifier(titlos_zwou, "string", thepackage);
		nextscnIntent.putExtra("eikona_zwou", eikona_zwou);
		nextscnIntent.putExtra("titlos_zwou", getString(id));
		nextscnIntent.putExtra("katigoria_epistrofi", "1");
		startActivity(nextscnIntent);
	}
	/// exatraction image
	public void click_learnint1_6(View view) {
		this.finish();
		Intent nextscnIntent = new Intent(LearnScreenIntent1.this, LearnScreenDetails.class);
		nextscnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		String eikona_zwou = "";
		String titlos_zwou = "";
		// Offset 6: picture 6 on page 0, picture 14 on page 1.
		int currel = (current_page*8)+6;
		eikona_zwou = glob_str+String.valueOf(currel)+"meg" ;
		titlos_zwou = "onomazwou_"+glob_str+String.valueOf(currel)+ lang;
		String thepackage = getPackageName();
		int id = getResources().getIdentifier(titlos_zwou, "string", thepackage);
		nextscnIntent.putExtra("eikona_zwou", eikona_zwou);
		nextscnIntent.putExtra("titlos_zwou", getString(id));
		nextscnIntent.putExtra("katigoria_epistrofi", "1");
		startActivity(nextscnIntent);
	}
	/// exatraction image
	public void click_learnint1_7(View view) {
		this.finish();
		Intent nextscnIntent = new Intent(LearnScreenIntent1.this, LearnScreenDetails.class);
		nextscnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		String eikona_zwou = "";
		String titlos_zwou = "";
		// Offset 7: picture 7 on page 0, picture 15 on page 1.
		int currel = (current_page*8)+7;
		eikona_zwou = glob_str+String.valueOf(currel)+"meg" ;
		titlos_zwou = "onomazwou_"+glob_str+String.valueOf(currel)+ lang;
		String thepackage = getPackageName();
		int id = getResources().getIdentifier(titlos_zwou, "string", thepackage);
		nextscnIntent.putExtra("eikona_zwou", eikona_zwou);
		nextscnIntent.putExtra("titlos_zwou", getString(id));
		nextscnIntent.putExtra("katigoria_epistrofi", "1");
		startActivity(nextscnIntent);
	}
	/// exatraction image
	public void click_learnint1_8(View view) {
		this.finish();
		Intent nextscnIntent = new Intent(LearnScreenIntent1.this, LearnScreenDetails.class);
		nextscnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		String eikona_zwou = "";
		String titlos_zwou = "";
		// The last cell's offset 8 gives picture 8 on page 0 and picture 16 on page 1, the upper
		// end of the grid's range.
		int currel = (current_page*8)+8;
		eikona_zwou = glob_str+String.valueOf(currel)+"meg" ;
		titlos_zwou = "onomazwou_"+glob_str+String.valueOf(currel)+ lang;
		String thepackage = getPackageName();
		int id = getResources().getIdentifier(titlos_zwou, "string", thepackage);
		nextscnIntent.putExtra("eikona_zwou", eikona_zwou);
		nextscnIntent.putExtra("titlos_zwou", getString(id));
		nextscnIntent.putExtra("katigoria_epistrofi", "1");
		startActivity(nextscnIntent);
	}
	public void click_learnintTreno(View view) {
		this.finish();
		Intent nextscnIntent = new Intent(LearnScreenIntent1.this, LearnScreenDetails.class);
		nextscnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		String eikona_zwou = "";
		String titlos_zwou = "";
		// The wide picture's number stays fixed at 17 whatever the page, matching the image loaded
		// in onCreate.
		int currel = 17;
		eikona_zwou = glob_str+String.valueOf(currel)+"meg" ;
		titlos_zwou = "onomazwou_"+glob_str+String.valueOf(currel)+ lang;
		String thepackage = getPackageName();
		int id = getResources().getIdentifier(titlos_zwou, "string", thepackage);
		nextscnIntent.putExtra("eikona_zwou", eikona_zwou);
		nextscnIntent.putExtra("titlos_zwou", getString(id));
		nextscnIntent.putExtra("katigoria_epistrofi", "1");
		startActivity(nextscnIntent);
	}
	//// page effect
	public void click_learnintpage(View view) {
		GlobalClass globalVar = (GlobalClass) getApplicationContext();
		// Any page other than 0 goes back to 0, so the page only ever switches between 0 and 1.
		if (current_page == 0){
			// Saving to GlobalClass first means a later onCreate, for example on return from the
			// details screen, opens on this same page.
			globalVar.setScreenchoice(1);
			current_page = 1 ;
		}else{
			globalVar.setScreenchoice(0);
			current_page = 0 ;
		}

		/// eikona 1
		img1 = findViewById(R.id.imageLearnInt1_1);
		int p = (current_page * 8) + 1;
		// The cells take the same "first" drawables and 3:2 size as in onCreate.
		int image_idk1 = getResources().getIdentifier(glob_str + String.valueOf(p) + "first", "drawable", getPackageName());
		img1.getLayoutParams().width = pixelsw / 3;
		img1.getLayoutParams().height = pixelsw * 2 / 9;
		img1.setImageResource(image_idk1);
		/// eikona 2
		img1 = findViewById(R.id.imageLearnInt1_2);
		p = (current_page * 8) + 2;
		int image_idk2 = getResources().getIdentifier(glob_str + String.valueOf(p) + "first", "drawable", getPackageName());
		img1.getLayoutParams().width = pixelsw / 3;
		img1.getLayoutParams().height = pixelsw * 2 / 9;
		img1.setImageResource(image_idk2);
		/// eikona 3
		img1 = findViewById(R.id.imageLearnInt1_3);
		p = (current_page * 8) + 3;
		int image_idk3 = getResources().getIdentifier(glob_str + String.valueOf(p) + "first", "drawable", getPackageName());
		img1.getLayoutParams().width = pixelsw / 3;
		img1.getLayoutParams().height = pixelsw * 2 / 9;
		img1.setImageResource(image_idk3);
		/// eikona 4
		img1 = findViewById(R.id.imageLearnInt1_4);
		p = (current_page * 8) + 4;
		int image_idk4 = getResources().getIdentifier(glob_str + String.valueOf(p) + "first", "drawable", getPackageName());
		img1.getLayoutParams().width = pixelsw / 3;
		img1.getLayoutParams().height = pixelsw * 2 / 9;
		img1.setImageResource(image_idk4);
		/// eikona 5
		img1 = findViewById(R.id.imageLearnInt1_5);
		p = (current_page * 8) + 5;
		int image_idk5 = getResources().getIdentifier(glob_str + String.valueOf(p) + "first", "drawable", getPackageName());
		img1.getLayoutParams().width = pixelsw / 3;
		img1.getLayoutParams().height = pixelsw * 2 / 9;
		img1.setImageResource(image_idk5);
		/// eikona 6
		img1 = findViewById(R.id.imageLearnInt1_6);
		p = (current_page * 8) + 6;
		int image_idk6 = getResources().getIdentifier(glob_str + String.valueOf(p) + "first", "drawable", getPackageName());
		img1.getLayoutParams().width = pixelsw / 3;
		img1.getLayoutParams().height = pixelsw * 2 / 9;
		img1.setImageResource(image_idk6);
		/// eikona 7
		img1 = findViewById(R.id.imageLearnInt1_7);
		p = (current_page * 8) + 7;
		int image_idk7 = getResources().getIdentifier(glob_str + String.valueOf(p) + "first", "drawable", getPackageName());
		img1.getLayoutParams().width = pixelsw / 3;
		img1.getLayoutParams().height = pixelsw * 2 / 9;
		img1.setImageResource(image_idk7);
		/// eikona 8
		img1 = findViewById(R.id.imageLearnInt1_8);
		p = (current_page * 8) + 8;
		int image_idk8 = getResources().getIdentifier(glob_str + String.valueOf(p) + "first", "drawable", getPackageName());
		img1.getLayoutParams().width = pixelsw / 3;
		img1.getLayoutParams().height = pixelsw * 2 / 9;
		img1.setImageResource(image_idk8);
		/// eikona Treno
		img1 = findViewById(R.id.imageLearnIntTreno);
		// Only its visibility needs to change, but the picture is reloaded and resized in the same
		// way as in onCreate.
		int image_idkT = getResources().getIdentifier(glob_str + String.valueOf(17) + "first", "drawable", getPackageName());
		img1.getLayoutParams().width = pixelsw;
		img1.getLayoutParams().height = pixelsw / 6;
		img1.setImageResource(image_idkT);
		if (current_page == 0) {
			img1.setVisibility(View.VISIBLE);
		} else {
			img1.setVisibility(View.INVISIBLE);
		}
	}
	// back button
	@Override
	public void onBackPressed() {
		// Back goes to LearnActivity in a cleared task and not to whatever screen came before this
		// one.
		this.finish();
		Intent nextscnIntent = new Intent(LearnScreenIntent1.this, LearnActivity.class);
		nextscnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(nextscnIntent);
	}
	/// exatraction back
	public void click_back(View view) {
		// The on-screen back icon does the same as the system Back button in onBackPressed.
		this.finish();
		Intent nextscnIntent = new Intent(LearnScreenIntent1.this, LearnActivity.class);
		nextscnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(nextscnIntent);
	}
}
