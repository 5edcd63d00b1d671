/*
 * Shows the booking screen, whose consult button opens TopLawyer; this activity is not finished,
 * so Back from TopLawyer returns here, unlike the dialog on the legal issues list.
 */
package com.norroza.freelegaladvice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class Booking extends AppCompatActivity {

    Button booking;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking);


        booking = findViewById(R.id.consultLawyer);

        booking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Booking.this,TopLawyer.class);
                startActivity(intent);
            }
        });
    }
}
