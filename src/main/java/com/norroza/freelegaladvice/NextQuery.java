/*
 * Collects a new legal query. The user picks a legal issue and a city from two spinners filled
 * from the server, then types a subject and a question. onCreate starts both list loads, each
 * under its own non-cancelable progress dialog, and then wires the submit button. Submit checks
 * the subject, the question and both spinner selections in that order. It then calls nextQuery,
 * which sends the five values, and opens CongratsQuery at once without waiting for the reply. The
 * reply only decides whether a "Query Submitted" toast appears.
 */
package com.norroza.freelegaladvice;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norroza.freelegaladvice.Interface.APIClient;
import com.norroza.freelegaladvice.Model.CityListViewModel;
import com.norroza.freelegaladvice.Model.ClientListViewModel;
import com.norroza.freelegaladvice.Response.CityListViewResponse;
import com.norroza.freelegaladvice.Response.ClientListViewResponse;
import com.norroza.freelegaladvice.Response.NextQueryResponse;
import com.norroza.freelegaladvice.SharedPreferance.LogInPreferance;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NextQuery extends AppCompatActivity {
    Spinner legalIssue, city;
    EditText subject, question;
    /**
     * Raw server records. cityNames and issueNames hold the display strings in the same order and
     * back the spinner adapters.
     */
    ArrayList<CityListViewModel> cityModel = new ArrayList<>();
    ArrayList<ClientListViewModel> issueModel = new ArrayList<>();
    Button submit;
    ArrayList<String> cityNames = new ArrayList<>();
    ArrayList<String> issueNames = new ArrayList<>();
    /**
     * cityName and issueName are scratch values for the fill loops. mobile is read once in
     * onCreate and sent with every query.
     */
    String cityName, issueName, mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_query);
        legalIssue = findViewById(R.id.select_issue_drop);
        city = findViewById(R.id.select_city_drop);

        subject=findViewById(R.id.subject);
        question=findViewById(R.id.question);
        // Places the cursor at the start of the question field.
        question.setSelection(0);

        mobile=LogInPreferance.getInstance(getApplicationContext()).getMobileNo();
        legalIssue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Both requests run at the same time, so two progress dialogs can be up at once. Each
        // dialog is dismissed only by its own callback.
        getIssueResponse();
        city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        getCityResponse();


        subject=findViewById(R.id.subject);
        question=findViewById(R.id.question);
        submit=findViewById(R.id.submit_query_button);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // EditText.length() counts raw characters, so a subject of only spaces passes. The
                // first failing check wins: with both fields empty, only "please enter subject" is
                // shown.
                if(subject.length()==0){
                    Toast.makeText(NextQuery.this, "please enter subject", Toast.LENGTH_SHORT).show();
                }
                else if(question.length()==0){
                    Toast.makeText(NextQuery.this, "please enter question", Toast.LENGTH_SHORT).show();
                }
                else if(legalIssue.getSelectedItem()==null || city.getSelectedItem()==null){
                    Toast.makeText(NextQuery.this, "No Data Found", Toast.LENGTH_SHORT).show();
                } else{
                    // nextQuery only enqueues the request, so CongratsQuery starts before the
                    // server answers. Any result toast is raised after that screen is already
                    // open.
                    nextQuery();
                    Intent intent=new Intent(NextQuery.this,CongratsQuery.class);
                    startActivity(intent);
                }
            }
        });


    }
    /**
     * Loads the city names into the city spinner under a non-cancelable progress dialog that is
     * dismissed on every path. A non-null list clears cityModel but appends to cityNames. A null
     * list or body shows "No Data Found".
     */
    private void getCityResponse() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();
        Call<CityListViewResponse> call = APIClient.getCliet().getCity();
        call.enqueue(new Callback<CityListViewResponse>() {
            @Override
            public void onResponse(Call<CityListViewResponse> call, Response<CityListViewResponse> response) {
                CityListViewResponse cityListViewResponse = response.body();
                List<CityListViewModel> cityList = cityListViewResponse != null ? cityListViewResponse.getSuccess() : null;
                if (cityList != null) {
                    progressDialog.dismiss();
                    cityModel.clear();
                    cityModel.addAll(cityListViewResponse.getSuccess());

                    for (int i = 0; i < cityModel.size(); i++) {
                        cityName = cityModel.get(i).getCityName();
                        cityNames.add(cityName);
                    }

                    // An empty list still sets an adapter with no items, so submit keeps showing
                    // "No Data Found".
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(NextQuery.this, android.R.layout.simple_spinner_item, cityNames);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    city.setAdapter(dataAdapter);
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(NextQuery.this, "No Data Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CityListViewResponse> call, Throwable t) {
                progressDialog.dismiss();
                // After a failed call the city spinner keeps no adapter, and submit is blocked by
                // its selection check.
                Toast.makeText(NextQuery.this, "server Issue", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Fills the legal issue spinner from getIssueData(), using each entry's name. It follows the
     * same rules as the city load: append only, and a null list shows "No Data Found".
     */
    private void getIssueResponse() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();
        Call<ClientListViewResponse> call = APIClient.getCliet().getIssueData();
        call.enqueue(new Callback<ClientListViewResponse>() {
            @Override
            public void onResponse(Call<ClientListViewResponse> call, Response<ClientListViewResponse> response) {
                ClientListViewResponse clientListViewResponse = response.body();
                // A null body counts as a null list.
                List<ClientListViewModel> issueList = clientListViewResponse != null ? clientListViewResponse.getSuccess() : null;
                if (issueList != null) {
                    progressDialog.dismiss();
                    issueModel.clear();
                    issueModel.addAll(clientListViewResponse.getSuccess());

                    for (int i = 0; i < issueModel.size(); i++) {
                        issueName = issueModel.get(i).getName();
                        issueNames.add(issueName);
                    }

                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(NextQuery.this,android.R.layout.simple_spinner_item, issueNames);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    legalIssue.setAdapter(dataAdapter);
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(NextQuery.this, "No Data Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ClientListViewResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(NextQuery.this, "server Issue", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Sends the two selected spinner values, the subject, the question and the stored mobile
     * number. Both spinners must hold a selection; the submit button checks this before calling.
     */
    public void nextQuery() {
        // Both values are the display strings shown in the spinners. The issue is sent by its
        // getName() text, not by any id.
        String Legal= legalIssue.getSelectedItem().toString();
        String citySelected = city.getSelectedItem().toString();
        String sub= subject.getText().toString();
        String quest = question.getText().toString();


        // Argument order is issue, city, subject, question, mobile. Subject and question are sent
        // untrimmed.
        Call<NextQueryResponse> call= APIClient.getCliet().sendQuery(Legal,citySelected,sub,quest,mobile);

        call.enqueue(new Callback<NextQueryResponse>() {
            @Override
            public void onResponse(Call<NextQueryResponse> call, Response<NextQueryResponse> response) {
                NextQueryResponse nextQueryResponse=response.body();
                String nextQueryResponseSuccess=nextQueryResponse != null ? nextQueryResponse.getSuccess() : null;
                // Only "ok" (any case) shows a confirmation. Any other value, or an error reply with
                // no body, is ignored silently.
                if("ok".equalsIgnoreCase(nextQueryResponseSuccess)){
                    Toast.makeText(NextQuery.this, "Query Submitted", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<NextQueryResponse> call, Throwable t) {
                // Can appear over CongratsQuery, since that screen was opened without waiting for
                // this reply.
                Toast.makeText(NextQuery.this, "Server Issue", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
