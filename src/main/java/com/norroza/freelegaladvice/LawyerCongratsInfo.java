/*
 * Shows a client's name, mobile, email and city after an answer is submitted. The client is looked
 * up by the mobile passed in the "MobileInfo" extra. The lookup runs asynchronously as the screen
 * is created, and the first record in the reply fills the views. The home button opens
 * LawyerNavigation.
 */
package com.norroza.freelegaladvice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norroza.freelegaladvice.Interface.APIClient;
import com.norroza.freelegaladvice.Model.CongratsInfoResponseModel;
import com.norroza.freelegaladvice.Response.CongratsInfoResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LawyerCongratsInfo extends AppCompatActivity {
       /**
        * Client mobile taken from the "MobileInfo" extra; null if the extra is missing.
        */
       String MobileInfo;
       TextView name,mobile,email,city;
       Button home;
       /**
        * Holds the records from the last successful reply; only the first one is displayed.
        */
       List<CongratsInfoResponseModel> congratsList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lawyer_congrats_info);

        MobileInfo=getIntent().getStringExtra("MobileInfo");
        name=findViewById(R.id.congrats_name);
        email=findViewById(R.id.congrats_email);
        mobile=findViewById(R.id.congrats_mobile);
        city=findViewById(R.id.congrats_city);
        home=findViewById(R.id.homeButton);
        // The request starts before the home listener is set, but the views are filled only when
        // the reply arrives.
        congrats();
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished, so Back from LawyerNavigation returns here.
                Intent intent=new Intent(LawyerCongratsInfo.this,LawyerNavigation.class);
                startActivity(intent);
            }
        });

    }
    /**
     * Looks up the client by mobile; views stay empty unless the response carries a non-empty
     * success list.
     */
    public void congrats(){
        APIClient.getCliet().showCongrats(MobileInfo).enqueue(new Callback<CongratsInfoResponse>() {
            @Override
            public void onResponse(Call<CongratsInfoResponse> call, Response<CongratsInfoResponse> response) {
                 // body() is null for an unsuccessful HTTP response.
                 CongratsInfoResponse congratsInfoResponse=response.body();
                 if (congratsInfoResponse != null && congratsInfoResponse.getSuccess() != null && !congratsInfoResponse.getSuccess().isEmpty()){
                     // Clearing first stops a repeated reply from appending to earlier records.
                     congratsList.clear();
                     congratsList.addAll(congratsInfoResponse.getSuccess());
                     // Only the first record is shown, even if the reply holds more than one.
                     name.setText(congratsList.get(0).getName());
                     mobile.setText(congratsList.get(0).getMobile());
                     email.setText(congratsList.get(0).getEmail());
                     city.setText(congratsList.get(0).getCity());

                 }
            }

            @Override
            public void onFailure(Call<CongratsInfoResponse> call, Throwable t) {
                // Called when the request fails outright, such as with no connection; the views
                // stay empty.
                Toast.makeText(LawyerCongratsInfo.this, "Server Issues", Toast.LENGTH_SHORT).show();

            }
        });
    }
}
