/*
 * Displays the about screen by inflating activity_about_us, with no data loading or listeners of
 * its own.
 */
package com.norroza.freelegaladvice;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class AboutUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }
}
