/*
 * Confirmation screen shown after a query is submitted. It reads the query details from the
 * intent, posts them once with sendResponse, and shows the text of the first returned item. The
 * email and call buttons both use the second returned item, so they act only after a response with
 * at least two items has arrived. A delayed task opens Navigation and finishes this screen 20
 * seconds after creation, whether or not the response ever came.
 */
package com.norroza.freelegaladvice;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norroza.freelegaladvice.Interface.APIClient;
import com.norroza.freelegaladvice.Model.CustomDialogResponseModel2;
import com.norroza.freelegaladvice.Response.CustomDialogResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileCongratsSubmit extends AppCompatActivity {

    /**
     * toEmail and toMobile are filled only when a button is tapped, from the second item of
     * dialogList1.
     */
    String emailId, mobileNo, Id, City, Query, Case, toEmail, toMobile;
    TextView textView;
    Button email, mobile;
    /**
     * Filled by congrats(); item 0 supplies the displayed text and item 1 the contact details.
     */
    List<CustomDialogResponseModel2> dialogList1 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_congrats_submit);

        textView = findViewById(R.id.custom_dialog_text);
        email = findViewById(R.id.custom_email);
        mobile = findViewById(R.id.custom_mobile);

        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMail();
            }
        });

        mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sendMobile();
            }
        });


        // A no-argument Handler posts to the main thread's looper; postDelayed takes milliseconds,
        // so 20000 means 20 seconds. The task is queued before the extras are read, but it cannot
        // run until onCreate has finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(ProfileCongratsSubmit.this, Navigation.class);
                startActivity(intent);
                finish();
            }
        }, 20000);


        mobileNo = getIntent().getStringExtra("MobileNo");
        emailId = getIntent().getStringExtra("EmailID");
        City = getIntent().getStringExtra("Spinner");
        Query = getIntent().getStringExtra("Query");
        Id = getIntent().getStringExtra("LawyerID");
        Case = getIntent().getStringExtra("Law");

        congrats();
    }




    public void congrats() {

        // Five values go to the server in this order: mobile number, lawyer id, email, case ("Law"
        // extra) and query.
        APIClient.getCliet()
                .sendResponse(mobileNo, Id, emailId, Case, Query).
                enqueue(new Callback<CustomDialogResponse>() {
                    @Override
                    public void onResponse(Call<CustomDialogResponse> call, Response<CustomDialogResponse> response) {
                        CustomDialogResponse customDialogResponse = response.body();

                        if (customDialogResponse != null && customDialogResponse.getSuccess() != null) {

                            dialogList1.clear();
                            dialogList1.addAll(customDialogResponse.getSuccess());
                            textView.setText(dialogList1.get(0).getText());
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomDialogResponse> call, Throwable t) {

                        // After a failure dialogList1 stays empty, so both buttons keep refusing
                        // with "No Data Found".
                        Toast.makeText(ProfileCongratsSubmit.this, "Server Issues", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void sendMail() {

        // Needs at least two results; before the response arrives, or with a shorter list, the
        // tap is refused.
        if (dialogList1.size() < 2) {
            Toast.makeText(this, "No Data Found", Toast.LENGTH_SHORT).show();
            return;
        }
        // The recipient address comes from the second item, not from the first, whose text is
        // displayed.
        toEmail = dialogList1.get(1).getEmail();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{toEmail});
        intent.putExtra(Intent.EXTRA_SUBJECT, "subject of email");
        intent.putExtra(Intent.EXTRA_TEXT, "body of email");
        // The message/rfc822 type limits the chooser to apps that handle email.
        intent.setType("message/rfc822");
        try {
            startActivity(Intent.createChooser(intent, "Send mail through Email Id"));
        } catch (ActivityNotFoundException ex) {
            // The chooser is started inside try so that, when nothing can handle the intent, the
            // user sees a message instead of a crash.
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    private void sendMobile() {

        if (dialogList1.size() < 2) {
            Toast.makeText(this, "No Data Found", Toast.LENGTH_SHORT).show();
            return;
        }
        toMobile = dialogList1.get(1).getMobile();

        // Concatenating with an empty string shows "null" if the item has no mobile value.
        Toast.makeText(this, ""+toMobile, Toast.LENGTH_SHORT).show();

        Uri number = Uri.parse("tel:" + toMobile);
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
        startActivity(callIntent);
    }
}
