/*
 * Shows a lawyer's about text, enrollment number and language. onCreate reads the lawyer id and an
 * int "AboutTop" from the intent and calls getAboutData. getAboutData requests the profile with
 * both values under a non-cancelable progress dialog, then fills the three labels from the first
 * record of the reply.
 */
package com.norroza.freelegaladvice;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norroza.freelegaladvice.Interface.APIClient;
import com.norroza.freelegaladvice.Model.LawyerClientProfileResponseModel;
import com.norroza.freelegaladvice.Response.LawyerClientProfileResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileAbout extends AppCompatActivity {
    TextView lawyerAbout,lawyerEnroll,lawyerLang;
    String lawAboutId;
    /**
     * Defaults to 1 when the intent has no "AboutTop" extra, and is sent with the id on each
     * request.
     */
    Integer lawAboutTop;
    /**
     * Receives the whole reply, but only index 0 is ever read.
     */
    List<LawyerClientProfileResponseModel> modelsAbout = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_about);
        lawyerAbout=findViewById(R.id.lawyer_about_text);
        lawyerEnroll=findViewById(R.id.lawyer_about_enroll);
        lawyerLang=findViewById(R.id.lawyer_about_lang);
        lawAboutId= getIntent().getStringExtra("AboutId");
        lawAboutTop = getIntent().getIntExtra("AboutTop",1);
        getAboutData();
    }
    public void getAboutData(){
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();
        // lawAboutId is null when the launching intent had no "AboutId" extra. It is passed as is.
        Call<LawyerClientProfileResponse> call = APIClient.getCliet().lawyer(lawAboutId,lawAboutTop);
        call.enqueue(new Callback<LawyerClientProfileResponse>() {
            @Override
            public void onResponse(Call<LawyerClientProfileResponse> call, Response<LawyerClientProfileResponse> response) {
                LawyerClientProfileResponse modelProfileRes = response.body();
                // Only the first record is shown; a missing body (error status) or an empty list
                // counts as no data.
                if (modelProfileRes != null && modelProfileRes.getSuccess() != null && !modelProfileRes.getSuccess().isEmpty()) {
                    progressDialog.dismiss();
                    modelsAbout.clear();
                    modelsAbout.addAll(modelProfileRes.getSuccess());
                    // All three labels come from the same first record. For example, a reply with
                    // three records shows only records[0].
                    lawyerAbout.setText(modelsAbout.get(0).getText());
                    lawyerEnroll.setText(modelsAbout.get(0).getEnrollmentNo());
                    lawyerLang.setText(modelsAbout.get(0).getLanguage());

                } else {
                    progressDialog.dismiss();
                    Toast.makeText(ProfileAbout.this, "No Data Found", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<LawyerClientProfileResponse> call, Throwable t) {
                progressDialog.dismiss();
                // The labels keep their current text after a network failure. Only the dialog and
                // a toast change.
                Toast.makeText(ProfileAbout.this, "Server Issues", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
