/*
 * Lets a logged-in user send a query about one issue, with a chosen city. onCreate reads the
 * stored email and mobile number from LogInPreferance and the issue and lawyer ID extras, then
 * starts the async city load. getCityResponse fills the city spinner from the server. The submit
 * button runs validateQuery and then submitDialog, which posts the query with the selected city.
 * On an "ok" reply it opens ProfileSubmitQuery2 with the sent values plus the lawyer ID and
 * finishes this screen, so a submit can only succeed once the city list has loaded.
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

public class NextLawyer2 extends AppCompatActivity {
    Button submitQD;
    Spinner cityQ;
    EditText query;
    Activity mActivity = this;
    /**
     * Holds the server's city records. cityNames holds their names in the same order and backs the
     * spinner adapter.
     */
    ArrayList<CityListViewModel> cityModel = new ArrayList<>();
    ArrayList<String> cityNames = new ArrayList<>();
    /**
     * cityName is a scratch value for the fill loop. spinnerD keeps the city picked at submit time
     * so the success callback forwards the same value that was sent.
     */
    String cityName,spinnerD;
    TextView email;
    /**
     * Captured at send time, so the next screen gets the text that was sent and not whatever the
     * field holds when the reply arrives.
     */
    String queryD;
    String mobileNoD, emailId, issue, lawID;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_lawyer2);
        email = findViewById(R.id.next_lawyer_email1);
        cityQ = findViewById(R.id.city_query_spinner1);
        query = findViewById(R.id.edit_dialog_query1);
        submitQD = findViewById(R.id.query_dialog1);

        email.setText(LogInPreferance.getInstance(getApplicationContext()).getEmailAdd());

        // "CASE" is sent to the server as the issue field and forwarded as "Law". "ID" is
        // never sent and is only forwarded as "LawyerID".
        issue=getIntent().getStringExtra("CASE");
        lawID=getIntent().getStringExtra("ID");
        // Read once here. Every later submit sends these values even if the stored login data
        // changes while the screen is open.
        mobileNoD=LogInPreferance.getInstance(getApplicationContext()).getMobileNo();
        emailId=LogInPreferance.getInstance(getApplicationContext()).getEmailAdd();
        cityQ.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Until this call answers, the spinner has no adapter, so submitDialog refuses with "No
        // Data Found".
        getCityResponse();

        submitQD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission goes ahead only when the query text holds at least one non-whitespace
                // character. The city choice is checked in submitDialog.
                if (validateQuery()) {
                    submitDialog();
                }

            }
        });

        ViewGroup viewGroup = findViewById(R.id.root);
        // Built last, after setContentView and every findViewById above, so the root view group
        // already holds the whole inflated layout.
        new FontType(mActivity, viewGroup);
    }
    /**
     * Fetches the city list once and binds the names to cityQ with the platform's simple spinner
     * layouts. A non-null list, even an empty one, replaces cityModel but appends to cityNames. A
     * null list or body shows "No Data Found" and leaves the spinner with no adapter.
     */
    private void getCityResponse() {
        Call<CityListViewResponse> call = APIClient.getCliet().getCity();
        call.enqueue(new Callback<CityListViewResponse>() {
            @Override
            public void onResponse(Call<CityListViewResponse> call, Response<CityListViewResponse> response) {
                CityListViewResponse cityListViewResponse = response.body();
                // A null body (for example on a non-2xx reply) counts as a null list.
                List<CityListViewModel> cityList = cityListViewResponse != null ? cityListViewResponse.getSuccess() : null;
                if (cityList != null) {
                    cityModel.clear();
                    cityModel.addAll(cityListViewResponse.getSuccess());

                    for (int i = 0; i < cityModel.size(); i++) {
                        cityName = cityModel.get(i).getCityName();
                        cityNames.add(cityName);
                    }

                    // An empty list still gets an adapter, but getSelectedItem() then stays null,
                    // so submitDialog still refuses.
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(NextLawyer2.this, android.R.layout.simple_spinner_item, cityNames);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    cityQ.setAdapter(dataAdapter);
                } else {
                    Toast.makeText(NextLawyer2.this, "No Data Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CityListViewResponse> call, Throwable t) {
                // Covers network and conversion failures. The spinner keeps no adapter, so later
                // submits are refused.
                Toast.makeText(NextLawyer2.this, "server Issue", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Returns false and shows "Empty Field" when the text has no non-whitespace character. For
     * example "   " trims to "" and fails, while " a " passes and is later sent untrimmed.
     */
    public boolean validateQuery() {
        String queryText = query.getText().toString();
        if (queryText ==null || queryText.trim().length() == 0) {
            Toast.makeText(this, "Empty Field", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    /**
     * Sends the selected city and query text along with the stored mobile number and email. Only a
     * success value equal to "ok" (any case) moves on to the profile screen. Any other value, or
     * an error reply with no body, leaves the user here with no message.
     */
    public void submitDialog() {
        // getSelectedItem() is null while the spinner has no adapter or no items, so the submit is
        // refused until the city list has loaded.
        if (cityQ.getSelectedItem() == null) {
            Toast.makeText(this, "No Data Found", Toast.LENGTH_SHORT).show();
            return;
        }
        spinnerD = cityQ.getSelectedItem().toString();
        queryD = query.getText().toString();
        // Argument order is mobile, email, issue, query, city. issue is null when the launching
        // intent had no "CASE" extra.
        Call<DialogQueryResponse> call2 = APIClient.getCliet().dialogQuery(mobileNoD,emailId, issue, queryD, spinnerD);
        call2.enqueue(new Callback<DialogQueryResponse>() {
            @Override
            public void onResponse(Call<DialogQueryResponse> call, Response<DialogQueryResponse> response) {
                DialogQueryResponse dialogQueryResponse = response.body();
                String success = dialogQueryResponse != null ? dialogQueryResponse.getSuccess() : null;
                if ("ok".equalsIgnoreCase(success)) {
                    // startActivity comes before finish(), so the back stack goes to
                    // ProfileSubmitQuery2 and back does not return to the filled form.
                    Intent intent = new Intent(NextLawyer2.this, ProfileSubmitQuery2.class);
                    intent.putExtra("Spinner", spinnerD);
                    intent.putExtra("Query",queryD);
                    intent.putExtra("MobileNo",mobileNoD);
                    intent.putExtra("EmailID",emailId);
                    intent.putExtra("LawyerID", lawID);
                    intent.putExtra("Law",issue);
                    startActivity(intent);
                    Toast.makeText(NextLawyer2.this, "Query Submitted", Toast.LENGTH_SHORT).show();
                    finish();

                }
            }

            @Override
            public void onFailure(Call<DialogQueryResponse> call, Throwable t) {
                // The form keeps its input on failure, so the user can press submit again.
                Toast.makeText(NextLawyer2.this, "Server Issues", Toast.LENGTH_SHORT).show();

            }
        });

    }
}
