/*
 * Lists the entries returned by the lawyerRes request for one id, which arrives as the "CasesId1"
 * extra. onCreate binds the ListView and calls getCases. getCases shows a progress dialog the user
 * cannot cancel and enqueues the request. Its callback refills modelsCases1 and attaches a new
 * CustomLawyerCases1 adapter. Unlike ProfileCases, no top value is sent with the request.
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

public class ProfileCases1 extends AppCompatActivity {

    private ListView listView;

    List<ClientProfileResponseModel> modelsCases1 = new ArrayList<>();

    private CustomLawyerCases1 customLawyerCases1;

    String lawCasesId;

    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_profile_cases1 );

        // A missing extra leaves lawCasesId null, and it is passed to lawyerRes unchanged.
        lawCasesId=getIntent().getStringExtra( "CasesId1" );

        listView=findViewById( R.id.casesList1 );

        getCases();
    }

    public void getCases()
    {
        final ProgressDialog progressDialog = new ProgressDialog( ProfileCases1.this );
        progressDialog.setCancelable( false );
        progressDialog.setMessage( "Please Wait" );
        // The user cannot cancel it, so each callback path has to dismiss it.
        progressDialog.show();

        Call<ClientProfileResponse> responseCall= APIClient.getCliet().lawyerRes( lawCasesId );
        responseCall.enqueue( new Callback<ClientProfileResponse>() {
            @Override
            public void onResponse(Call<ClientProfileResponse> call, Response<ClientProfileResponse> response) {

                ClientProfileResponse clientProfileResponse=response.body();
                // A non-null list is shown even when empty; only a null list or a missing body
                // (error status) gives the toast.
                if (clientProfileResponse!=null && clientProfileResponse.getSuccess()!=null){
                    progressDialog.dismiss();
                    // Cleared first so a repeated call does not append to earlier results.
                    modelsCases1.clear();
                    modelsCases1.addAll(clientProfileResponse.getSuccess());
                    customLawyerCases1=new CustomLawyerCases1( context,modelsCases1 );
                    listView.setAdapter( customLawyerCases1 );
                }

                else {
                    progressDialog.dismiss();
                    Toast.makeText( ProfileCases1.this, "No Data Found", Toast.LENGTH_SHORT ).show();
                }
            }

            @Override
            public void onFailure(Call<ClientProfileResponse> call, Throwable t) {
                // A network or parsing failure only closes the dialog; the list keeps whatever
                // adapter it had, which on the first load is none, and no message is shown.
                progressDialog.dismiss();
            }
        } );
    }
}
