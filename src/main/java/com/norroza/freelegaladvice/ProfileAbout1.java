/*
 * Shows a profile's about text, enrollment and language, fetched by lawyerRes using only the
 * "AboutId1" extra. getAboutData runs once from onCreate under a non-cancelable progress dialog
 * that each callback path dismisses. On a non-empty reply it fills the three labels from the first
 * record. Otherwise it shows a toast and leaves the labels unchanged.
 */
package com.norroza.freelegaladvice;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norroza.freelegaladvice.Interface.APIClient;
import com.norroza.freelegaladvice.Model.ClientProfileResponseModel;
import com.norroza.freelegaladvice.Response.ClientProfileResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileAbout1 extends AppCompatActivity {
    TextView lawyerAbout1,lawyerEnroll1,lawyerLang1;
    /**
     * Null when the launching intent has no "AboutId1" extra. It is the only request argument.
     */
    String lawAboutId1;
    /**
     * Cleared and refilled on each reply. Only index 0 is read.
     */
    List<ClientProfileResponseModel> modelsAbout1 = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_about1);
        lawyerAbout1=findViewById(R.id.lawyer_about_text1);
        lawyerEnroll1=findViewById(R.id.lawyer_about_enroll_1);
        lawyerLang1=findViewById(R.id.lawyer_about_lang_1);
        lawAboutId1= getIntent().getStringExtra("AboutId1");
        getAboutData();
    }
    public void getAboutData(){
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();
        Call<ClientProfileResponse> call = APIClient.getCliet().lawyerRes(lawAboutId1);
        call.enqueue(new Callback<ClientProfileResponse>() {
            @Override
            public void onResponse(Call<ClientProfileResponse> call, Response<ClientProfileResponse> response) {
                ClientProfileResponse modelProfileRes = response.body();
                // Fills the three fields from the first record only; a missing body (error status)
                // or an empty list counts as no data.
                if (modelProfileRes != null && modelProfileRes.getSuccess() != null && !modelProfileRes.getSuccess().isEmpty()) {
                    progressDialog.dismiss();
                    modelsAbout1.clear();
                    modelsAbout1.addAll(modelProfileRes.getSuccess());
                    // This model exposes getEnrollment(), where ProfileAbout's model uses
                    // getEnrollmentNo() for the same label role.
                    lawyerEnroll1.setText(modelsAbout1.get(0).getEnrollment());
                    lawyerLang1.setText(modelsAbout1.get(0).getLanguage());
                    lawyerAbout1.setText(modelsAbout1.get(0).getText());

                } else {
                    progressDialog.dismiss();
                    Toast.makeText(ProfileAbout1.this, "No Data Found", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<ClientProfileResponse> call, Throwable t) {
                // Dismissed before the toast, so the non-cancelable dialog does not stay over the
                // screen after a network failure.
                progressDialog.dismiss();
                Toast.makeText(ProfileAbout1.this, "Server Issues", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
