/*
 * Shows, in a list, the entries the server returns for one lawyer id and top value passed in by
 * the launching screen. onCreate reads the two extras, binds the ListView and starts getCases.
 * getCases sends the asynchronous lawyer request behind a progress dialog the user cannot cancel,
 * and its callback refills modelsCases and attaches a new CustomLawyerCases adapter. ProfileClient
 * sends the same request for its header but uses only the first entry, while this screen lists
 * every entry.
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

public class ProfileCases extends AppCompatActivity {

    private ListView listView;
    /**
     * Backing list for the adapter; cleared before each refill so repeated loads do not pile up
     * old entries.
     */
    List<LawyerClientProfileResponseModel> modelsCases = new ArrayList<>();

    String lawCasesId;
    Integer lawCasesTop;

    private CustomLawyerCases customLawyerCases;

    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_profile_cases );

        lawCasesId=getIntent().getStringExtra( "CasesId" );
        // When the launching intent has no "CasesTop" extra, the request is sent with 1.
        lawCasesTop=getIntent().getIntExtra( "CasesTop",1 );

        listView=findViewById( R.id.casesList );

        getCases();
    }

    public void getCases()
    {
        final ProgressDialog progressDialog = new ProgressDialog( ProfileCases.this );
        progressDialog.setCancelable( false );
        progressDialog.setMessage( "Please Wait" );
        // The dialog cannot be cancelled by the user, so every callback path below must dismiss
        // it.
        progressDialog.show();

        Call<LawyerClientProfileResponse> responseCall= APIClient.getCliet().lawyer( lawCasesId,lawCasesTop);
        // enqueue returns at once; Retrofit runs the request off the main thread and on Android
        // delivers these callbacks on the main thread, so views can be updated here.
        responseCall.enqueue( new Callback<LawyerClientProfileResponse>() {
            @Override
            public void onResponse(Call<LawyerClientProfileResponse> call, Response<LawyerClientProfileResponse> response) {

                LawyerClientProfileResponse lawyerClientProfileResponse=response.body();
                // A non-null list, even an empty one, goes to the adapter; only a null list or a
                // missing body (error status) shows "No Data Found".
                if (lawyerClientProfileResponse!=null && lawyerClientProfileResponse.getSuccess()!=null){
                    progressDialog.dismiss();
                    modelsCases.clear();
                    modelsCases.addAll(lawyerClientProfileResponse.getSuccess());
                    customLawyerCases=new CustomLawyerCases( context,modelsCases );
                    listView.setAdapter( customLawyerCases );
                }

                else {
                    progressDialog.dismiss();
                    Toast.makeText( ProfileCases.this, "No Data Found", Toast.LENGTH_SHORT ).show();
                }
            }

            @Override
            public void onFailure(Call<LawyerClientProfileResponse> call, Throwable t) {
                // Reached on network or parsing errors only; HTTP error statuses arrive in
                // onResponse with a null body instead.
                progressDialog.dismiss();
                Toast.makeText( ProfileCases.this, "Server Issues", Toast.LENGTH_SHORT ).show();
            }
        } );
    }

}
