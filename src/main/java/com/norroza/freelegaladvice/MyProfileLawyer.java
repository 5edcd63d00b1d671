/*
 * Reads the lawyer's name, mobile, email and address from LawyerPreference and shows them in four
 * text views. The values are the ones MainActivity stored at lawyer login, and fonts are applied
 * to the root group last.
 */
package com.norroza.freelegaladvice;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norroza.freelegaladvice.Server.FontType;
import com.norroza.freelegaladvice.SharedPreferance.LawyerPreference;

/**
 * Shows the logged-in lawyer's details stored at login.
 */
public class MyProfileLawyer extends AppCompatActivity {
    TextView name, mobile, email, address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile_lawyer);
        name = findViewById(R.id.law_profile_name);
        mobile = findViewById(R.id.law_profile_mobile);
        email = findViewById(R.id.law_profile_email);
        address = findViewById(R.id.law_profile_address);
        // The values are read once in onCreate, so later changes to the preferences show only when
        // the screen is created again.
        LawyerPreference law = LawyerPreference.getInstance(getApplicationContext());
        name.setText(law.getLawName());
        mobile.setText(law.getLawMobile());
        email.setText(law.getLawEmail());
        address.setText(law.getLawAddress());
        ViewGroup vg = findViewById(R.id.root);
        // FontType runs after every view is found and filled.
        new FontType(this, vg);
    }
}
