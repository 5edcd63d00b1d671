/*
 * Collects a free legal question with contact details, an issue, a city and a state, and posts it
 * to the server. onCreate hides the title bar, registers name and email rules, and starts three
 * independent asynchronous fetches, each filling one spinner with names from its response.
 * Submission passes three gates in order: validateQuestion rejects a blank question, sendQuery
 * refuses while any spinner is still empty, and AwesomeValidation checks name and email before the
 * request is queued. A reply of "ok" opens FreeQueryCongrats and closes this screen. The model and
 * name lists are written only by the fetch callbacks, and the spinners display the name lists.
 */
package com.norroza.freelegaladvice;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.norroza.freelegaladvice.Interface.APIClient;
import com.norroza.freelegaladvice.Model.CityListViewModel;
import com.norroza.freelegaladvice.Model.ClientListViewModel;
import com.norroza.freelegaladvice.Model.StateListViewModel;
import com.norroza.freelegaladvice.Response.CityListViewResponse;
import com.norroza.freelegaladvice.Response.ClientListViewResponse;
import com.norroza.freelegaladvice.Response.FreeQueryResponse;
import com.norroza.freelegaladvice.Response.StateListViewResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AskQueryFree extends AppCompatActivity {

    /**
     * Form inputs read by sendQuery; only name and email get AwesomeValidation rules, and the
     * question is checked separately by validateQuestion.
     */
    EditText queryName;
    EditText queryEmail;
    EditText queryMobile;
    Spinner querySpinner;
    Spinner querySpinnerCity;
    Spinner querySpinnerState;
    /**
     * Server models for the issue spinner; freeIssue holds their names in the same order.
     */
    ArrayList<ClientListViewModel> issueFree = new ArrayList<>();
    ArrayList<String> freeIssue = new ArrayList<>();
    /**
     * issue, city and state are only loop scratch values in the loaders and end up holding the
     * last name copied; sendQuery reads the spinners into its own locals instead.
     */
    String issue;
    EditText queryQ;
    Button submitQuery;
    private AwesomeValidation awesomeValidation;

    ArrayList<CityListViewModel> cityFree = new ArrayList<>();
    ArrayList<String> freeCity = new ArrayList<>();
    String city;
    ArrayList<StateListViewModel> stateFree = new ArrayList<>();
    ArrayList<String> freeState = new ArrayList<>();
    String state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView or Android throws, so these
        // calls come before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ask_query_free);

        queryName = findViewById(R.id.query_name);
        queryEmail = findViewById(R.id.query_email);
        queryMobile = findViewById(R.id.query_mobile);
        queryQ = findViewById(R.id.query_sentence);
        querySpinner = findViewById(R.id.querySpinner);
        querySpinnerCity = findViewById(R.id.querySpinnerCity);
        querySpinnerState = findViewById(R.id.querySpinnerState);

        awesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);

        // Name rule: letters and spaces, at most one dot, then letters and spaces; "J. Smith"
        // passes as "J", ".", " Smith", while "Ann2" and "A..B" fail, and an empty name fails
        // because the first part needs at least one character.
        awesomeValidation.addValidation(this,R.id.query_name,"^[A-Za-z\\s]{1,}[\\.]{0,1}[A-Za-z\\s]{0,}$", R.string.nameerror);
        // Email uses the platform's EMAIL_ADDRESS pattern; mobile has no rule, so its text is sent
        // as typed.
        awesomeValidation.addValidation(this, R.id.query_email, Patterns.EMAIL_ADDRESS, R.string.emailerror);

        querySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();

            }
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        // Each loader shows its own blocking progress dialog, so up to three are stacked until
        // their callbacks dismiss them.
        getIssueResponse();

        querySpinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();

            }
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        getCityResponse1();
        querySpinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();

            }
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        getStateResponse();

        submitQuery = findViewById(R.id.query_button);
        submitQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The question check runs first, so a blank question is reported before the
                // spinner and field checks in sendQuery.
                if (validateQuestion()){
                    sendQuery();
                }
            }
        });
    }
    /**
     * Besides returning false it shows the Empty Field toast itself, so the caller adds no message
     * of its own.
     */
    public boolean validateQuestion(){
        String question = queryQ.getText().toString();
        // trim() makes a question of only spaces, such as "   ", fail with the Empty Field toast.
        if (question!=null && question.trim().length()!=0) {
            return true;
        }

        Toast.makeText(AskQueryFree.this,"Empty Field",Toast.LENGTH_SHORT).show();
        return false;
    }
    /**
     * Reads all fields first, then checks the spinners and the field rules before queuing the
     * request; it is reached only after validateQuestion has passed.
     */
    private void sendQuery() {

        String name = queryName.getText().toString();
        String email = queryEmail.getText().toString();
        String mobile = queryMobile.getText().toString();
        // getSelectedItem() returns null while a spinner has no adapter yet, so the form is refused
        // until all three lists have loaded.
        if (querySpinner.getSelectedItem() == null || querySpinnerCity.getSelectedItem() == null
                || querySpinnerState.getSelectedItem() == null) {
            Toast.makeText(AskQueryFree.this,"Empty Field",Toast.LENGTH_SHORT).show();
            return;
        }
        // These locals shadow the fields of the same names; the spinners hold display names, so
        // names, not ids, are what get sent.
        String issue = querySpinner.getSelectedItem().toString();
        String city = querySpinnerCity.getSelectedItem().toString();
        String state = querySpinnerState.getSelectedItem().toString();
        String question = queryQ.getText().toString();

        // validate() checks the name and email rules registered in onCreate; if either fails,
        // nothing is sent and this method shows no toast.
        if (awesomeValidation.validate()) {
            // Arguments are positional, so question sits between issue and city to match the
            // parameter order of getQuery.
            APIClient.getCliet().getQuery(name,email,mobile,issue,question,city,state)
                    .enqueue(new Callback<FreeQueryResponse>() {
                        @Override
                        public void onResponse(Call<FreeQueryResponse> call, Response<FreeQueryResponse> response) {
                            // A non-2xx reply has a null body in Retrofit, which folds into the
                            // same null result as a missing success value.
                            String result = response.body() != null ? response.body().getSuccess() : null;

                            // Navigation happens only when the server answers "ok" in any letter
                            // case; an error status or a reply without success gives the failure
                            // message, any other answer leaves the form open with no message.
                            if (result == null) {
                                Toast.makeText(AskQueryFree.this, "Server Issues", Toast.LENGTH_SHORT).show();
                            } else if (result.equalsIgnoreCase("ok")) {
                                // finish() removes the form, so Back from the congratulations
                                // screen does not return to an already sent question.
                                Intent intent = new Intent(AskQueryFree.this, FreeQueryCongrats.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                        @Override
                        public void onFailure(Call<FreeQueryResponse> call, Throwable t) {
                            // Network or parsing failures reach here and show the same message as
                            // a null result.
                            Toast.makeText(AskQueryFree.this, "Server Issues", Toast.LENGTH_SHORT).show();
                        }
                    });
        }

    }
    /**
     * Fills querySpinner with issue names from the same getIssueData endpoint that AllLegalIssues
     * uses.
     */
    private void getIssueResponse() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();

        APIClient.getCliet().getIssueData()
                .enqueue(new Callback<ClientListViewResponse>() {
                    @Override
                    public void onResponse(Call<ClientListViewResponse> call, Response<ClientListViewResponse> response) {

                        ClientListViewResponse clientListViewResponse = response.body();
                        int i ;

                        // Both branches dismiss the dialog; a null body or list shows a toast.
                        if (clientListViewResponse != null && clientListViewResponse.getSuccess() !=null ) {
                            progressDialog.dismiss();
                            // issueFree is cleared, but freeIssue is only appended to, so a second call
                            // would add every name again.
                            issueFree.clear();
                            issueFree.addAll(clientListViewResponse.getSuccess());
                            // Copies names in server order, so spinner position i matches
                            // issueFree entry i.
                            for (i=0 ; i<issueFree.size(); i++) {

                                issue = issueFree.get(i).getName();
                                freeIssue.add(issue);
                            }
                            // Setting a non-empty adapter selects position 0, which makes
                            // getSelectedItem non-null for sendQuery; an empty server list leaves
                            // it null and keeps submission refused.
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AskQueryFree.this, android.R.layout.simple_spinner_item, freeIssue);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            querySpinner.setAdapter(dataAdapter);
                        }
                        else {
                            // The spinner gets no adapter on this path and no retry is made, so
                            // sendQuery keeps refusing the form.
                            progressDialog.dismiss();
                            Toast.makeText(AskQueryFree.this, "No Data Found", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFailure(Call<ClientListViewResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(AskQueryFree.this, "server Issue", Toast.LENGTH_SHORT).show();
                    }
                });
    }
    /**
     * Fills querySpinnerCity with city names; freeCity is appended to without clearing, as with
     * freeIssue.
     */
    private void getCityResponse1() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();

        APIClient.getCliet().getCity()
                .enqueue(new Callback<CityListViewResponse>() {
                    @Override
                    public void onResponse(Call<CityListViewResponse> call, Response<CityListViewResponse> response) {

                        CityListViewResponse r = response.body();
                        int i;

                        // Same null-body and null-list checks as the issue loader; either one
                        // gives the No Data Found toast.
                        if (r != null && r.getSuccess() !=null) {
                            progressDialog.dismiss();
                            cityFree.clear();
                            cityFree.addAll(r.getSuccess());
                            for (i=0 ; i<cityFree.size(); i++) {

                                // Spinner position i matches cityFree entry i, as with issues.
                                city = cityFree.get(i).getCityName();
                                freeCity.add(city);
                            }
                            // ArrayAdapter uses freeCity as the spinner's backing list, so its
                            // order decides what each position shows.
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AskQueryFree.this, android.R.layout.simple_spinner_item, freeCity);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            querySpinnerCity.setAdapter(dataAdapter);
                        }
                        else {
                            progressDialog.dismiss();
                            Toast.makeText(AskQueryFree.this, "No Data Found", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFailure(Call<CityListViewResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(AskQueryFree.this, "server Issue", Toast.LENGTH_SHORT).show();
                    }
                });
    }
    /**
     * Fills querySpinnerState from getStateLawyer in the same way as the issue and city loaders;
     * freeState is likewise appended to without clearing.
     */
    public void getStateResponse() {
        final ProgressDialog progressDialog = new ProgressDialog(AskQueryFree.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();

        APIClient.getCliet().getStateLawyer()
                .enqueue(new Callback<StateListViewResponse>() {
                    @Override
                    public void onResponse(Call<StateListViewResponse> call, Response<StateListViewResponse> response) {

                        StateListViewResponse r = response.body();
                        int i ;
                        if (r != null && r.getSuccess() !=null) {
                            progressDialog.dismiss();

                            stateFree.clear();
                            stateFree.addAll(r.getSuccess());
                            for (i=0 ; i<stateFree.size(); i++) {

                                // Names come from getState() of each StateListViewModel, in server
                                // order.
                                state = stateFree.get(i).getState();
                                freeState.add(state);
                            }
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AskQueryFree.this, android.R.layout.simple_spinner_item, freeState);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            querySpinnerState.setAdapter(dataAdapter);
                        }
                        else {
                            progressDialog.dismiss();
                            Toast.makeText(AskQueryFree.this, "No data Found", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFailure(Call<StateListViewResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        // This failure text differs from the other two loaders by also mentioning
                        // a missing connection.
                        Toast.makeText(AskQueryFree.this, "Server Issue/No Internet", Toast.LENGTH_SHORT).show();
                    }

                });
    }

}
