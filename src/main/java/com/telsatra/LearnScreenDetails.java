package com.telsatra;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One entry of a learning category: the picture named by the extra eikona_zwou and the title
 * titlos_zwou. Back returns to the category screen that katigoria_epistrofi names.
 */
public class LearnScreenDetails extends AppCompatActivity {

    String katigoria_epistrofi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_screen_details);

        Intent intent = getIntent();
        katigoria_epistrofi = intent.getStringExtra("katigoria_epistrofi");
        int image_id = getResources().getIdentifier(intent.getStringExtra("eikona_zwou"), "drawable", getPackageName());
        ((ImageView) findViewById(R.id.imageDetails)).setImageResource(image_id);
        ((TextView) findViewById(R.id.textDetails)).setText(intent.getStringExtra("titlos_zwou"));
    }

    @Override
    public void onBackPressed() {
        click_back(null);
    }

    public void click_back(View v)
    {
        finish();
        // "1" is LearnScreenIntent1, the only category screen; any other goes back to the learning
        // section.
        Intent i = new Intent(this, "1".equals(katigoria_epistrofi) ? LearnScreenIntent1.class : LearnActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }
}
