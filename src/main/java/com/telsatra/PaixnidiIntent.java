package com.telsatra;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

/**
 * One entry of the menu of twelve: the picture named firstKeyName+secondKeyName and, where
 * thirdKeyName is not empty, the picture of that name as the screen's background. Back leads to
 * PaixnidiActivity.
 */
public class PaixnidiIntent extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paixnidi_intent);

        Intent intent = getIntent();
        String picture = intent.getStringExtra("firstKeyName") + intent.getStringExtra("secondKeyName");
        String background = intent.getStringExtra("thirdKeyName");
        ImageView imagePaixnidi = findViewById(R.id.imagePaixnidi);
        imagePaixnidi.setImageResource(getResources().getIdentifier(picture, "drawable", getPackageName()));
        if (!background.isEmpty()) {
            getWindow().setBackgroundDrawableResource(getResources().getIdentifier(background, "drawable", getPackageName()));
        }
    }

    @Override
    public void onBackPressed() {
        click_back(null);
    }

    public void click_back(View v)
    {
        finish();
        Intent i = new Intent(this, PaixnidiActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }
}
