/*
 * Contact form that posts a name, email and query to the server. Submit is allowed only when all
 * three fields are non-empty. An "ok" reply opens CongratsQueryLawyer; any other reply or a
 * network failure shows a toast and keeps the form as it is.
 */
package com.norroza.freelegaladvice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norroza.freelegaladvice.Interface.APIClient;
import com.norroza.freelegaladvice.Response.LawyerContactUsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LawyerContactUs extends AppCompatActivity {
    Button submit;
    EditText contactName,contactEmail,contactQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lawyer_contact_us);

        submit=findViewById(R.id.contactSubmit);
        contactName=findViewById(R.id.contactName);
        contactEmail=findViewById(R.id.contactEmail);
        contactQuery=findViewById(R.id.contactQuery);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // length() counts every character, so a field holding only spaces still passes.
                if (contactName.length() != 0 && contactEmail.length() != 0 && contactQuery.length() != 0){


                    sendContact();

                }else {

                    Toast.makeText(LawyerContactUs.this, "Fields are not empty", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }
    /**
     * Reads the three fields at send time and posts them asynchronously, in the order name, email,
     * query.
     */
    public void sendContact(){
        String name=contactName.getText().toString();
        String email=contactEmail.getText().toString();
        String query=contactQuery.getText().toString();

        APIClient.getCliet().sendContact(name,email,query).enqueue(new Callback<LawyerContactUsResponse>() {
            @Override
            public void onResponse(Call<LawyerContactUsResponse> call, Response<LawyerContactUsResponse> response) {
                  // body() is null for an unsuccessful HTTP response.
                  LawyerContactUsResponse lawyerContactUsResponse=response.body();
                  // No body, or any value other than "ok", ignoring case, counts as a failure.
                  if (lawyerContactUsResponse != null && "ok".equalsIgnoreCase(lawyerContactUsResponse.getSuccess())){
                      // This form stays on the back stack under the confirmation screen.
                      Intent intent=new Intent(LawyerContactUs.this,CongratsQueryLawyer.class);
                      startActivity(intent);
                  }else {
                      // Shown for an HTTP error or a reply whose success value is not "ok".
                      Toast.makeText(LawyerContactUs.this, "Issues", Toast.LENGTH_SHORT).show();
                  }
            }

            @Override
            public void onFailure(Call<LawyerContactUsResponse> call, Throwable t) {
                // Called when the request cannot be completed, such as with no connection.
                Toast.makeText(LawyerContactUs.this, "Server Issue", Toast.LENGTH_SHORT).show();

            }
        });
    }
}
