/*
 * Lawyer registration form. On start it loads the city and state lists from the server into two
 * spinners, each behind its own non-cancelable progress dialog, and registers field rules with
 * AwesomeValidation. Pressing sign up reads the fields and refuses to go on until both spinners
 * have a selection. It then runs the validation and only after that posts the lawyer's details. An
 * "ok" reply opens LawyerNavigation and closes this form; Back leaves for MainActivity.
 */
package com.norroza.freelegaladvice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.norroza.freelegaladvice.Interface.APIClient;
import com.norroza.freelegaladvice.Model.CityListViewModel;
import com.norroza.freelegaladvice.Model.StateListViewModel;
import com.norroza.freelegaladvice.Response.CityListViewResponse;
import com.norroza.freelegaladvice.Response.LawyerSignUpResponse;
import com.norroza.freelegaladvice.Response.StateListViewResponse;
import com.norroza.freelegaladvice.Server.FontType;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LawyerSignUp extends AppCompatActivity {
    EditText lawyerName, lawyerMobile, lawyerEmail, lawyerPassword, lawyerYear, lawyerEnroll, lawyerAdd;
    Spinner lawyerCity, lawyerState;
    Button signUp;
    CheckBox eye;
    /**
     * Loop variables written by the list loaders; each ends holding the last name added.
     */
    String cityName, stateName;
    private AwesomeValidation awesomeValidation;
    int backpress;
    Activity mActivity = this;


    /**
     * Server rows, and the plain names shown in the city spinner. The name list is the spinner
     * adapter's data.
     */
    ArrayList<CityListViewModel> signcityLawyer = new ArrayList<>();
    ArrayList<String> lawyercity = new ArrayList<>();


    ArrayList<StateListViewModel> signStateLawyer = new ArrayList<>();
    ArrayList<String> lawyerStatelist = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_lawyer_sign_up);

        signUp = findViewById(R.id.lawyer_signup);
        lawyerName = findViewById(R.id.lawyer_sign_up_name);
        lawyerMobile = findViewById(R.id.lawyer_sign_up_phone);
        lawyerEmail = findViewById(R.id.lawyer_sign_up_email);
        lawyerPassword = findViewById(R.id.lawyer_sign_up_pass);
        lawyerYear = findViewById(R.id.lawyer_prac_year);
        lawyerEnroll = findViewById(R.id.lawyer_enrollment);
        lawyerAdd = findViewById(R.id.lawyer_sign_up_address);
        lawyerCity = findViewById(R.id.lawyer_signUp_city);
        lawyerState = findViewById(R.id.lawyer_signUp_state);

        eye = findViewById(R.id.lawyer_eye);
        // The checkbox switches the password between plain text and masked dots. The listener
        // reads eye.isChecked(), which here equals isChecked.
        eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (eye.isChecked()) {
                    lawyerPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    lawyerPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        awesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);

        // Name rule: one or more letters or spaces, an optional single dot, then any letters or
        // spaces. Example: "J. Doe" passes, while "J..Doe" and "Doe2" fail.
        awesomeValidation.addValidation(this, R.id.lawyer_sign_up_name, "^[A-Za-z\\s]{1,}[\\.]{0,1}[A-Za-z\\s]{0,}$", R.string.nameerror);
        awesomeValidation.addValidation(this, R.id.lawyer_sign_up_email, Patterns.EMAIL_ADDRESS, R.string.emailerror);
        // Password needs at least 8 characters of any kind and mobile at least 10, with no upper
        // limit. Example: a 9-digit number fails the mobile rule.
        awesomeValidation.addValidation(this, R.id.lawyer_sign_up_pass, ".{8,}", R.string.invalidpassword);
        awesomeValidation.addValidation(this, R.id.lawyer_sign_up_phone, ".{10,}", R.string.mobileerror);


        signUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lawyerSignUp();
            }
        });

        // The selection listeners keep nothing; lawyerSignUp reads the current spinner selection
        // with getSelectedItem at submit time.
        lawyerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                adapterView.getItemAtPosition(i).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });
        // City and state are requested together, so two progress dialogs can be on screen at once.
        // Each closes only on its own call's reply or failure.
        getCityResponse1();

        lawyerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                adapterView.getItemAtPosition(i).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        getStateResponse();
        final ViewGroup root = findViewById(R.id.root);
        new FontType(mActivity, root);


    }


    /**
     * Text is read before the spinner check, but nothing is sent until both spinners have items
     * and validate() passes. A failed validate() shows the field errors in BASIC style and returns
     * without a request.
     */
    public void lawyerSignUp() {
        String law_name = lawyerName.getText().toString();
        String law_mobile = lawyerMobile.getText().toString();
        String law_email = lawyerEmail.getText().toString();
        String law_pass = lawyerPassword.getText().toString();
        // getSelectedItem is null until a spinner adapter has items, so sign-up is refused until
        // the city and state replies have loaded.
        if (lawyerCity.getSelectedItem() == null || lawyerState.getSelectedItem() == null) {
            Toast.makeText(LawyerSignUp.this, "Please Select City and State", Toast.LENGTH_SHORT).show();
            return;
        }
        String law_city = lawyerCity.getSelectedItem().toString();
        String law_state = lawyerState.getSelectedItem().toString();
        String law_year = lawyerYear.getText().toString();
        String law_add = lawyerAdd.getText().toString();
        String law_enroll = lawyerEnroll.getText().toString();

        if (awesomeValidation.validate()) {

            // The call passes state before city, and year and enrollment before address, which
            // differs from the order in which the fields are read above.
            Call<LawyerSignUpResponse> call = APIClient.getCliet().AddLawyer(law_name, law_mobile, law_email, law_pass, law_year, law_enroll, law_add, law_state, law_city);
            call.enqueue(new Callback<LawyerSignUpResponse>() {
                @Override
                public void onResponse(Call<LawyerSignUpResponse> call, Response<LawyerSignUpResponse> response) {
                    LawyerSignUpResponse signUpResponse = response.body();

                    // A reply of "ok" opens the lawyer home and finishes this screen; "not ok"
                    // means the account already exists. Any other reply, or none, does nothing.
                    if (signUpResponse != null && "ok".equalsIgnoreCase(signUpResponse.getSuccess())) {
                        Toast.makeText(getApplicationContext(), "Account Successfully Created", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(LawyerSignUp.this, LawyerNavigation.class);
                        startActivity(intent);
                        finish();

                    } else if (signUpResponse != null && "not ok".equalsIgnoreCase(signUpResponse.getSuccess())) {
                        Toast.makeText(getApplicationContext(), "Account Already Exits", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<LawyerSignUpResponse> call, Throwable t) {
                    // Only a transport failure shows this toast; a reply with neither "ok" nor
                    // "not ok" shows nothing.
                    Toast.makeText(LawyerSignUp.this, "Server Issues", Toast.LENGTH_SHORT).show();

                }
            });

        }
    }

    /**
     * Fills the city spinner. The dialog is dismissed on each of the three callback paths, so it
     * does not stay up after a reply or failure.
     */
    private void getCityResponse1() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();

        Call<CityListViewResponse> call = APIClient.getCliet().getCity();
        call.enqueue(new Callback<CityListViewResponse>() {
            @Override
            public void onResponse(Call<CityListViewResponse> call, Response<CityListViewResponse> response) {

                CityListViewResponse cityListLawyer = response.body();
                // A null body and a null list both count as no data. An empty list passes this
                // check and leaves the spinner without items, which keeps sign-up refused.
                if (cityListLawyer != null && cityListLawyer.getSuccess() != null) {
                    progressDialog.dismiss();
                    signcityLawyer.clear();
                    signcityLawyer.addAll(cityListLawyer.getSuccess());
                    // Names are copied in server order, so spinner position i is row i of
                    // signcityLawyer.
                    for (int i = 0; i < signcityLawyer.size(); i++) {
                        cityName = signcityLawyer.get(i).getCityName();
                        lawyercity.add(cityName);
                    }
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(LawyerSignUp.this, android.R.layout.simple_spinner_item, lawyercity);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    lawyerCity.setAdapter(arrayAdapter);
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(LawyerSignUp.this, "No Data Found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CityListViewResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(LawyerSignUp.this, "server Issue", Toast.LENGTH_SHORT).show();

            }
        });

    }


    /**
     * Same pattern as getCityResponse1 for the state spinner, with its own dialog, lists and error
     * texts.
     */
    public void getStateResponse() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();
        Call<StateListViewResponse> call = APIClient.getCliet().getStateLawyer();
        call.enqueue(new Callback<StateListViewResponse>() {
            @Override
            public void onResponse(Call<StateListViewResponse> call, Response<StateListViewResponse> response) {
                StateListViewResponse stateListViewResponse = response.body();
                if (stateListViewResponse != null && stateListViewResponse.getSuccess() != null) {
                    progressDialog.dismiss();
                    signStateLawyer.clear();
                    signStateLawyer.addAll(stateListViewResponse.getSuccess());
                    for (int i = 0; i < signStateLawyer.size(); i++) {
                        stateName = signStateLawyer.get(i).getState();
                        lawyerStatelist.add(stateName);
                    }
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(LawyerSignUp.this, android.R.layout.simple_spinner_item, lawyerStatelist);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    lawyerState.setAdapter(arrayAdapter);
                } else {
                    progressDialog.dismiss();
                    Toast.makeText(LawyerSignUp.this, "No data Found", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<StateListViewResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(LawyerSignUp.this, "Server Issue/No Internet", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Back opens MainActivity and finishes this form instead of returning to the previous screen;
     * backpress only counts the presses.
     */
    @Override
    public void onBackPressed() {
        backpress = backpress + 1;

        Intent intent = new Intent(LawyerSignUp.this,MainActivity.class);
        startActivity(intent);
        finish();
    }
}
