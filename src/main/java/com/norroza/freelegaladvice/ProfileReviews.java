/*
 * Review screen that only inflates its layout and keeps the "ReviewId" sent from ProfileClient2's
 * menu, plus "ReviewTop", which defaults to 1 when absent.
 */
package com.norroza.freelegaladvice;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ProfileReviews extends AppCompatActivity {

    String lawReviewId;
    Integer lawReviewTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_reviews);

        lawReviewId = getIntent().getStringExtra("ReviewId");
        lawReviewTop = getIntent().getIntExtra("ReviewTop", 1);
    }
}
