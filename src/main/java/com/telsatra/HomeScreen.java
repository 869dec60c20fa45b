package com.telsatra;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher: a tile for the games, a tile for the learning section, and a sound tile that turns
 * the games' sounds on and off. Each tile starts its screen as the only activity of a new task.
 */
public class HomeScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        showIxos();
    }

    public void click_play(View v)
    {
        finish();
        Intent i = new Intent(this, PlayActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    public void click_learn(View v)
    {
        finish();
        Intent i = new Intent(this, LearnActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    /**
     * Switches ixos between 1 (sound on) and 0 (off); every game reads it when it opens.
     */
    public void click_sound(View v)
    {
        GlobalClass globalVar = (GlobalClass) getApplicationContext();
        globalVar.setIxos(globalVar.getIxos() == 1 ? 0 : 1);
        showIxos();
    }

    private void showIxos() {
        int ixos = ((GlobalClass) getApplicationContext()).getIxos();
        findViewById(R.id.textHomeSound).setBackgroundResource(ixos == 1 ? R.drawable.ixos_on : R.drawable.ixos_off);
    }
}
