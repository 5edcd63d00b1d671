/*
 * Shows the splash layout, then after a 2.5-second delay sends the user on and finishes. A client
 * session flag in LogInPreferance leads to Navigation, otherwise a lawyer session flag in
 * LawyerPreference leads to LawyerNavigation, otherwise MainActivity opens.
 */
package com.norroza.freelegaladvice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norroza.freelegaladvice.Server.FontType;
import com.norroza.freelegaladvice.SharedPreferance.LawyerPreference;
import com.norroza.freelegaladvice.SharedPreferance.LogInPreferance;

public class SplashScreen extends AppCompatActivity {
    TextView textView;
    Handler handler;

    Activity mActivity = SplashScreen.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View decorView = getWindow().getDecorView();

        // Dark status bar icons.
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);
        setContentView(R.layout.activity_splash_screen);
        // The no-argument Handler binds to the current thread's looper, here the main thread, so
        // the runnable runs on the UI thread.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The client flag is checked first, so if both flags are set the client screen
                // wins.
                if (LogInPreferance.getInstance(SplashScreen.this).getLogged()) {
                    startActivity(new Intent(SplashScreen.this, Navigation.class));
                    finish();
                } else if (LawyerPreference.getInstance(SplashScreen.this).getLogged()) {
                    startActivity(new Intent(SplashScreen.this, LawyerNavigation.class));
                    finish();
                } else {
                    startActivity(new Intent(SplashScreen.this, MainActivity.class));
                    finish();
                }
            }
        }, 2500);
        ViewGroup vg = findViewById(R.id.root);
        new FontType(mActivity, vg);


    }

}
