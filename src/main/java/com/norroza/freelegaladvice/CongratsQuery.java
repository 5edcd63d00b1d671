/*
 * Shows a confirmation screen for three seconds, then opens the Navigation screen and finishes
 * itself so Back does not return here.
 */
package com.norroza.freelegaladvice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class CongratsQuery extends AppCompatActivity {
    Handler handler1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congrats_query);
        // Created on the main thread, the handler runs the delayed task there; 3000 is in
        // milliseconds.
        handler1 = new Handler();
        handler1.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(CongratsQuery.this, Navigation.class);
                startActivity(intent);
                finish();
            }
        } , 3000 );
    }
}
