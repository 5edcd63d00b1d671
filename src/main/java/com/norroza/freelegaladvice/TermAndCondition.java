/*
 * Shows the fixed terms-and-conditions layout, with no other logic.
 */
package com.norroza.freelegaladvice;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TermAndCondition extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_term_and_condition);
    }
}
