/*
 * Confirmation screen shown after a query is submitted, working like ProfileCongratsSubmit but
 * posting with sendResQUE and reading a CustomDialogResponse2. The text of the first returned item
 * is displayed. The second item supplies the address and number for the email and dial buttons, so
 * both need at least two items to have arrived. A delayed task opens Navigation and finishes this
 * screen 20 seconds after creation.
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
import com.norroza.freelegaladvice.Response.CustomDialogResponse2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileSubmitQuery2 extends AppCompatActivity {

    /**
     * toEmail and toMobile are set only when a button is tapped, from dialogList's second item.
     */
    String emailId,mobileNo, Id, City, Query, Case, toEmail, toMobile;
    TextView textView;
    Button email, mobile;
    /**
     * Cleared and refilled by congrats(); item 0 gives the text, item 1 gives the contact details.
     */
    List<CustomDialogResponseModel2> dialogList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_submit_query2);

        textView = findViewById(R.id.custom_dialog_text_1);
        email = findViewById(R.id.custom_email1);
        mobile = findViewById(R.id.custom_mobile1);

        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMail();
            }
        });

        mobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sendPhone();
            }
        });

        // postDelayed counts in milliseconds, so Navigation opens 20 seconds after creation, even
        // if a button's intent is in use.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(ProfileSubmitQuery2.this, Navigation.class);
                startActivity(intent);
                finish();
            }
        }, 20000);


        mobileNo = getIntent().getStringExtra("MobileNo");
        emailId = getIntent().getStringExtra("EmailID");
        City = getIntent().getStringExtra("Spinner");
        Query = getIntent().getStringExtra("Query");
        Id = getIntent().getStringExtra("LawyerID");
        // These extras are read before congrats() below, so the request is sent with them filled
        // in.
        Case = getIntent().getStringExtra("Law");

        congrats();
    }

    public void congrats() {

        // Arguments are sent in order: mobile number, lawyer id, email, case ("Law" extra), query.
        APIClient.getCliet()
                .sendResQUE(mobileNo, Id, emailId, Case, Query).
                enqueue(new Callback<CustomDialogResponse2>() {
                    @Override
                    public void onResponse(Call<CustomDialogResponse2> call, Response<CustomDialogResponse2> response) {
                        CustomDialogResponse2 customDialogResponse2 = response.body();

                        // A null body, null list or failure leaves dialogList empty, so both
                        // buttons answer "No Data Found".
                        if (customDialogResponse2 != null && customDialogResponse2.getSuccess() != null) {

                            dialogList.clear();
                            dialogList.addAll(customDialogResponse2.getSuccess());
                            textView.setText(dialogList.get(0).getText());
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomDialogResponse2> call, Throwable t) {

                        // Only transport or parsing errors arrive here; HTTP error statuses go to
                        // onResponse with a null body.
                        Toast.makeText(ProfileSubmitQuery2.this, "Server Issues", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void sendMail() {

        // Needs at least two results; before the response arrives the list is empty and the tap
        // is refused.
        if (dialogList.size() < 2) {
            Toast.makeText(this, "No Data Found", Toast.LENGTH_SHORT).show();
            return;
        }
        toEmail = dialogList.get(1).getEmail();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{toEmail});
        intent.putExtra(Intent.EXTRA_SUBJECT, "subject of email");
        intent.putExtra(Intent.EXTRA_TEXT, "body of email");
        // message/rfc822 narrows the chooser to email-capable apps.
        intent.setType("message/rfc822");
        try {
            startActivity(Intent.createChooser(intent, "Send mail through Email Id"));
        } catch (ActivityNotFoundException ex) {
            // Caught so a device with no app for the intent shows a message instead of crashing.
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    private void sendPhone() {

        // Same two-item requirement as sendMail, since the number is read from index 1.
        if (dialogList.size() < 2) {
            Toast.makeText(this, "No Data Found", Toast.LENGTH_SHORT).show();
            return;
        }
        toMobile = dialogList.get(1).getMobile();

        Uri number = Uri.parse("tel:" + toMobile);
        // ACTION_DIAL fills in the dialer without placing the call.
        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
        startActivity(callIntent);
    }
}
