/*
 * Shows the lawyer forget-password layout and attaches no behaviour of its own.
 */
package com.norroza.freelegaladvice;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class LawyerForgetPassword extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lawyer_forget_password);
    }
}
