/*
 * Shows a confirmation screen for three seconds, then opens the lawyer navigation screen and
 * closes itself.
 */
package com.norroza.freelegaladvice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class CongratsQueryLawyer extends AppCompatActivity {
   Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congrats_query_lawyer);
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(CongratsQueryLawyer.this, LawyerNavigation.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so Back from the lawyer
                // navigation does not show it again.
                finish();
            }
        } , 3000 );
    }
}
