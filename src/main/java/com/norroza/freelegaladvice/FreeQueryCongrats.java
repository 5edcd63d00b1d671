/*
 * Shows a confirmation screen, then moves to MainActivity after a fixed delay and closes itself.
 */
package com.norroza.freelegaladvice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class FreeQueryCongrats extends AppCompatActivity {
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_query_congrats);



        // A Handler created with no Looper argument posts to the current thread's Looper, here the
        // main thread.
        handler=new Handler();
        // After 3000 ms MainActivity opens and finish() removes this screen, so Back does not
        // return to it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent=new Intent(FreeQueryCongrats.this,MainActivity.class);
                startActivity(intent);
                finish();


            }
        }, 3000);
    }
}
