/*
 * Lists courts for the lawyer whose id ProfileClient2 sends as "CourtId1". It fetches the data
 * with lawyerRes, the same call ProfileClient2 uses for the name and photo, and binds the result
 * through a CustomLawyerCourt1 adapter. A non-cancelable progress dialog stays up until a callback
 * dismisses it. No data and failure are each reported with their own Toast.
 */
package com.norroza.freelegaladvice;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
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

public class ProfileCourt1 extends AppCompatActivity {

    String lawCourtId1;
    private CustomLawyerCourt1 customLawyerCourt1;
    private ListView listViewCourt;
    List<ClientProfileResponseModel> modelsCourt1 = new ArrayList<>();

    final Context context = this;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_court1);

        // If the "CourtId1" extra is missing this is null, and it is passed to lawyerRes as is.
        lawCourtId1 = getIntent().getStringExtra("CourtId1");
        listViewCourt = findViewById(R.id.courtList1);

        getCourt();
    }

    /**
     * Runs once from onCreate, so a recreated activity requests the courts again.
     */
    public void getCourt() {

        ProgressDialog progressDialog = new ProgressDialog(ProfileCourt1.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();

        APIClient.getCliet()
                .lawyerRes(lawCourtId1).
                enqueue(new Callback<ClientProfileResponse>() {
                    @Override
                    public void onResponse(Call<ClientProfileResponse> call, Response<ClientProfileResponse> response) {

                        // body() is null for an HTTP error status, and that case still reaches
                        // onResponse; it is treated like a null list.
                        ClientProfileResponse clientProfileResponse = response.body();

                        if (clientProfileResponse != null && clientProfileResponse.getSuccess() != null) {

                            progressDialog.dismiss();

                            // The list is cleared before refilling so that a repeated load does
                            // not duplicate rows.
                            modelsCourt1.clear();
                            modelsCourt1.addAll(clientProfileResponse.getSuccess());
                            customLawyerCourt1 = new CustomLawyerCourt1(context, modelsCourt1);
                            // An empty success list reaches this branch and shows an empty list
                            // without any message.
                            listViewCourt.setAdapter(customLawyerCourt1);
                        }else {
                            progressDialog.dismiss();
                            // Reached for a null body or a null list, including any HTTP error
                            // status.
                            Toast.makeText(ProfileCourt1.this, "No Data Found", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ClientProfileResponse> call, Throwable t) {

                        progressDialog.dismiss();
                        // Shown for network or parsing failures; the list view stays empty.
                        Toast.makeText(ProfileCourt1.this, "Server Issues", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
