/*
 * Shows the learning section's screen. The category tile and both back routes each finish this
 * activity, then start the next screen with flags that clear the task, so that screen becomes the
 * only one in a new task.
 */
package com.telsatra;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The learning section: a tile opens the first category, LearnScreenIntent1. Back leads to
 * HomeScreen.
 */
public class LearnActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn);
    }

    public void click_learnkat1(View v)
    {
        finish();
        Intent i = new Intent(this, LearnScreenIntent1.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    @Override
    public void onBackPressed() {
        // The back key goes through click_back so it leaves exactly as the on-screen button does;
        // null is passed because click_back never reads its view.
        click_back(null);
    }

    public void click_back(View v)
    {
        finish();
        Intent i = new Intent(this, HomeScreen.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }
}
