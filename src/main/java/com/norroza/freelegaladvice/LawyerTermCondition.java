/*
 * Shows the activity_lawyer_term_condition layout and adds no behaviour; the lawyer drawer's terms
 * item opens it.
 */
package com.norroza.freelegaladvice;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class LawyerTermCondition extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lawyer_term_condition);
    }
}
