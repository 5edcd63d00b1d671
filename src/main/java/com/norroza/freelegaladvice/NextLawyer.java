/*
 * Form for sending a legal query: it shows the user's saved email, loads the city list from the
 * API into a spinner, and on submit sends the mobile number, email, issue from the intent, query
 * text and chosen city. onCreate reads the intent extras and login preferences, then calls
 * getCityResponse; the submit button runs validateQuery and then submitDialog. submitDialog needs
 * the spinner to hold a selection, which exists only after the city request has filled its
 * adapter. On an "ok" reply the same values go to ProfileCongratsSubmit and this screen finishes.
 */
package com.norroza.freelegaladvice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norroza.freelegaladvice.Interface.APIClient;
import com.norroza.freelegaladvice.Model.CityListViewModel;
import com.norroza.freelegaladvice.Response.CityListViewResponse;
import com.norroza.freelegaladvice.Response.DialogQueryResponse;
import com.norroza.freelegaladvice.Server.FontType;
import com.norroza.freelegaladvice.SharedPreferance.LogInPreferance;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NextLawyer extends AppCompatActivity {

    /**
     * issue holds the legal-issue text that Navigation sends as the "CITY" extra.
     */
    String lawID,spinnerD,queryD,mobileNoD,emailId,issue;

    Activity mActivity = this;
    EditText query;
    Button submitQD;
    Spinner cityQ;
    TextView email;
    /**
     * cityModel holds the city records from the API, cityNames the labels shown in the spinner,
     * built in the same order.
     */
    ArrayList<CityListViewModel> cityModel =new ArrayList<>();
    ArrayList<String> cityNames= new ArrayList<>();
    /**
     * Only used as a per-item holder inside getCityResponse's loop.
     */
    String cityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_next_lawyer );

        email = findViewById(R.id.next_lawyer_email);
        cityQ = findViewById(R.id.city_query_spinner);
        query = findViewById(R.id.edit_dialog_query);
        submitQD = findViewById(R.id.query_dialog);
        
        // For display only; emailId below reads the same preference value for the request.
        email.setText(LogInPreferance.getInstance(getApplicationContext()).getEmailAdd());

        issue = getIntent().getStringExtra("CITY");
        // lawID is null when the intent has no "ID" extra; it is forwarded as is to the next
        // screen.
        lawID = getIntent().getStringExtra( "ID" );

        mobileNoD = LogInPreferance.getInstance(getApplicationContext()).getMobileNo();
        emailId = LogInPreferance.getInstance(getApplicationContext()).getEmailAdd();


        cityQ.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The request is asynchronous, so the user can press submit before the spinner is filled;
        // submitDialog checks for that case.
        getCityResponse();

        submitQD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validateQuery only checks that the query text is not blank.
                if(validateQuery())
                {
                    submitDialog();
                }
            }
        });

        ViewGroup viewGroup = findViewById( R.id.root );

        new FontType( mActivity, viewGroup );
    }

    /**
     * Blank means empty or whitespace only, e.g. "   " trims to "" and is rejected with a toast.
     */
    public boolean validateQuery()
    {
        String queryText = query.getText().toString();
        if (queryText != null && !queryText.trim().isEmpty()) {
            return true;
        } else {
            Toast.makeText(this, "Empty Field", Toast.LENGTH_SHORT).show();
            return false;

        }
    }


    /**
     * Fills the spinner from the API; a null body or null list shows "No Data Found" and leaves
     * the spinner empty.
     */
    private void getCityResponse() {

        //call the apiclient
        Call<CityListViewResponse> call = APIClient.getCliet().getCity();

        // enque is used to wait for response or perform a callback
        call.enqueue(new Callback<CityListViewResponse>() {
            @Override
            public void onResponse(Call<CityListViewResponse> call, Response<CityListViewResponse> response) {

                CityListViewResponse resource = response.body();
                List<CityListViewModel> list = resource != null ? resource.getSuccess() : null;

                if(list != null)
                {

                    cityModel.clear();
                    cityModel.addAll(resource.getSuccess());


                    // Names are copied in list order, so spinner position i matches cityModel
                    // index i.
                    for(int i = 0;i<cityModel.size();i++)
                    {
                        cityName = cityModel.get(i).getCityName();
                        cityNames.add(cityName);
                    }

                    // The android.R layouts give the standard closed and drop-down row views.
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(NextLawyer.this, android.R.layout.simple_spinner_item,cityNames);

                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cityQ.setAdapter(adapter);



                }
                else {

                    Toast.makeText( NextLawyer.this, "No Data Found", Toast.LENGTH_SHORT ).show();

                }
            }

            // A network failure only shows a toast; the spinner stays empty, so submitDialog
            // refuses any submit.
            @Override
            public void onFailure(Call<CityListViewResponse> call, Throwable t) {
                Toast.makeText( NextLawyer.this, "server Issue", Toast.LENGTH_SHORT ).show();

            }
        });

    }



    /**
     * Reads the city and query at call time into fields, so the success callback forwards the same
     * values that were sent.
     */
    public void submitDialog()
    {
        // getSelectedItem is null while the city list has not loaded, so the submit is refused.
        if (cityQ.getSelectedItem() == null) {
            Toast.makeText(this, "No Data Found", Toast.LENGTH_SHORT).show();
            return;
        }
        // The adapter holds Strings, so toString gives the city label itself.
        spinnerD = cityQ.getSelectedItem().toString();
        queryD = query.getText().toString();
        // The argument order must match the dialogQuery declaration: mobile, email, the issue text,
        // query and then the city.
        Call<DialogQueryResponse>  call = APIClient.getCliet().dialogQuery(mobileNoD,emailId,issue,queryD,spinnerD);
        call.enqueue(new Callback<DialogQueryResponse>() {
            @Override
            public void onResponse(Call<DialogQueryResponse> call, Response<DialogQueryResponse> response) {

                DialogQueryResponse resource = response.body();
                // Only "ok" (in any case) moves on. Any other value, or an error reply with no body,
                // leaves the user on this form without a message.
                if(resource != null && "ok".equalsIgnoreCase(resource.getSuccess()))
                {
                    // The values sent are forwarded to the confirmation screen, and finish removes
                    // this form from the back stack.
                    Intent intent = new Intent(NextLawyer.this, ProfileCongratsSubmit.class);
                    intent.putExtra("Spinner",spinnerD);
                    intent.putExtra("Query",queryD);
                    intent.putExtra("MobileNo",mobileNoD);
                    intent.putExtra("EmailID",emailId);
                    intent.putExtra( "LawyerID",lawID );
                    intent.putExtra( "Law",issue );

                    startActivity( intent );
                    Toast.makeText(NextLawyer.this, "Query Submitted", Toast.LENGTH_SHORT).show();
                    finish();
                }


            }

            // A network failure leaves the form as filled, so the user can press submit again.
            @Override
            public void onFailure(Call<DialogQueryResponse> call, Throwable t) {

                Toast.makeText( NextLawyer.this, "Server Issues", Toast.LENGTH_SHORT ).show();

            }
        });
    }
}
