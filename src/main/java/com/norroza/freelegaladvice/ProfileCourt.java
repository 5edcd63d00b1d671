/*
 * Lists a lawyer's courts. The lawyer id and a "CourtTop" number come from the intent, and the id
 * and number are passed to the lawyer API call. The returned entries are bound to the list through
 * a CustomLawyerCourt adapter. A non-cancelable progress dialog blocks the screen until one of the
 * callbacks dismisses it, and missing data or a failed request is reported with a Toast.
 */
package com.norroza.freelegaladvice;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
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

public class ProfileCourt extends AppCompatActivity {

    String lawCourtId;
    /**
     * getIntExtra returns 1 when "CourtTop" is absent, so this is never null after onCreate.
     */
    Integer lawCourtTop;
    private CustomLawyerCourt customLawyerCourt;
    private ListView listViewCourt;
    List<LawyerClientProfileResponseModel> modelsCourt = new ArrayList<>();

    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_court);

        lawCourtId = getIntent().getStringExtra("CourtId");
        lawCourtTop = getIntent().getIntExtra("CourtTop", 1);

        listViewCourt = findViewById(R.id.courtList);

        getCourt();
    }

    /**
     * Every outcome, whether data, no data or failure, dismisses the progress dialog before
     * anything else is shown.
     */
    public void getCourt() {

        ProgressDialog progressDialog = new ProgressDialog(ProfileCourt.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();

        APIClient.getCliet()
                .lawyer(lawCourtId, lawCourtTop).
                enqueue(new Callback<LawyerClientProfileResponse>() {
                    @Override
                    public void onResponse(Call<LawyerClientProfileResponse> call, Response<LawyerClientProfileResponse> response) {
                        // body() is null for an HTTP error status, and that case still reaches
                        // onResponse; it is treated like a null list.
                        LawyerClientProfileResponse lawyerClientProfileResponse = response.body();

                        if (lawyerClientProfileResponse != null && lawyerClientProfileResponse.getSuccess() != null) {

                            progressDialog.dismiss();
                            modelsCourt.clear();
                            modelsCourt.addAll(lawyerClientProfileResponse.getSuccess());
                            // A new adapter is created per load over the refilled modelsCourt
                            // list.
                            customLawyerCourt = new CustomLawyerCourt(context, modelsCourt);
                            listViewCourt.setAdapter(customLawyerCourt);
                        } else {
                            progressDialog.dismiss();
                            // Shown when the body or its success list is null; an empty list still
                            // takes the branch above and leaves the list blank.
                            Toast.makeText(ProfileCourt.this, "No Data Found", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LawyerClientProfileResponse> call, Throwable t) {

                        progressDialog.dismiss();
                        // Only transport or parsing failures land here, since HTTP error statuses
                        // go to onResponse.
                        Toast.makeText(ProfileCourt.this, "Server Issues", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
