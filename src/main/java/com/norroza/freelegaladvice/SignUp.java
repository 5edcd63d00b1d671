/*
 * Client sign-up form with name, phone, email and password fields, a password show toggle, and
 * city and state spinners filled from the server. onCreate registers the AwesomeValidation rules
 * and starts two independent requests, one for cities and one for states, each behind its own
 * non-cancelable progress dialog. The sign-up button calls sendData, which needs both spinners to
 * have a selection and the validation rules to pass before it posts the six values. An "ok" answer
 * opens MainActivity and finishes this screen, and pressing back always goes to MainActivity too.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.norroza.freelegaladvice.Interface.APIClient;
import com.norroza.freelegaladvice.Model.CityListViewModel;
import com.norroza.freelegaladvice.Model.StateListViewModel;
import com.norroza.freelegaladvice.Response.CityListViewResponse;
import com.norroza.freelegaladvice.Response.ClientSignUpResponse;
import com.norroza.freelegaladvice.Response.StateListViewResponse;
import com.norroza.freelegaladvice.Server.FontType;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUp extends AppCompatActivity {
    /**
     * Incremented on each back press.
     */
    int backpress;
    EditText name, phoneNo, email, pass;
    Spinner signUpSpinner, signUpState;
    Button signUp;
    RadioGroup radioGroup;
    /**
     * Set on each button click to the button checked in radioGroup; it is not part of the data
     * sendData sends.
     */
    RadioButton radio;
    Activity mActivity = SignUp.this;
    private AwesomeValidation awesomeValidation;
    CheckBox eye;
    /**
     * state and city hold the last name copied in the loading loops; the spinners read from
     * stateNames and cityNames.
     */
    String state;
    /**
     * signcityModel holds the server's city records and cityNames their names in the same order,
     * for the spinner adapter; stateModel and stateNames work the same way for states.
     */
    ArrayList<CityListViewModel> signcityModel = new ArrayList<>();
    ArrayList<String> cityNames = new ArrayList<>();
    ArrayList<StateListViewModel> stateModel = new ArrayList<>();
    ArrayList<String> stateNames = new ArrayList<>();

    String city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View decorView = getWindow().getDecorView();
        // Dark status bar icons.
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(uiOptions);
        setContentView(R.layout.activity_sign_up);
        name = findViewById(R.id.sign_up_name);
        phoneNo = findViewById(R.id.sign_up_phone);
        email = findViewById(R.id.sign_up_email);
        pass = findViewById(R.id.sign_up_pass);
        signUpSpinner = findViewById(R.id.signUp_city);
        signUpState = findViewById(R.id.signUp_state);
        eye = findViewById(R.id.eye);
        eye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Visible text uses HideReturnsTransformationMethod and hidden text uses
                // PasswordTransformationMethod, chosen from the box's checked state on each
                // change.
                if (eye.isChecked()) {
                    // show password
                    pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    // hide password
                    pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        radioGroup = findViewById(R.id.sign_up_radio);
        awesomeValidation = new AwesomeValidation(ValidationStyle.BASIC);
        signUp = findViewById(R.id.sign_button);
        // A name starts with letters or spaces, may have at most one dot, then more letters or
        // spaces: "J. Smith" passes, while "J.R. Smith" (two dots) and anything with a digit fail.
        awesomeValidation.addValidation(this, R.id.sign_up_name, "^[A-Za-z\\s]{1,}[\\.]{0,1}[A-Za-z\\s]{0,}$",R.string.nameerror);
        awesomeValidation.addValidation(this, R.id.sign_up_email, Patterns.EMAIL_ADDRESS, R.string.emailerror);
        // The password needs at least 8 characters of any kind.
        awesomeValidation.addValidation(this, R.id.sign_up_pass, ".{8,}", R.string.invalidpassword );
        // The phone rule only counts characters: at least 10 of any kind, with no upper limit and
        // no check for digits.
        awesomeValidation.addValidation(this, R.id.sign_up_phone, ".{10,}", R.string.mobileerror );

        signUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getCheckedRadioButtonId returns -1 when no button in the group is checked.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                radio = findViewById(selectedId);
                sendData();
            }
        });

        signUpSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                // The value is computed and discarded; sendData reads getSelectedItem directly
                // when the button is pressed.
                parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The city and state requests run at the same time, so two dialogs may be open together
        // until each of them answers.
        getCityResponse();

        signUpState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
                parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        getStateResponse();
        ViewGroup vg = findViewById(R.id.root);
        new FontType(mActivity, vg);
    }


    /**
     * Reads all fields first, then checks the spinners and the validation, and only then sends the
     * request; nothing is sent if any check fails.
     */
    public void sendData() {
        String signName = name.getText().toString();
        String signPhoneNo = phoneNo.getText().toString();
        String signEmail = email.getText().toString();
        String signPass = pass.getText().toString();
        // Checked before validation runs, so an empty spinner refuses the form even when the
        // fields are valid.
        if (signUpSpinner.getSelectedItem() == null || signUpState.getSelectedItem() == null) {
            Toast.makeText(getApplicationContext(), "Empty Field", Toast.LENGTH_SHORT).show();
            return;
        }
        // The spinner adapters hold plain strings, so toString gives the city or state name
        // itself.
        String signCity = signUpSpinner.getSelectedItem().toString();
        final String signState = signUpState.getSelectedItem().toString();
        // validate() checks all four rules registered in onCreate and returns false if any of them
        // fails.
        if (awesomeValidation.validate()) {
            // The six values are sent in this order: name, phone, email, password, city, state.
            Call<ClientSignUpResponse> ClientSignUpResponseCall = APIClient.getCliet().Add(signName, signPhoneNo, signEmail, signPass, signCity, signState);
            ClientSignUpResponseCall.enqueue(new Callback<ClientSignUpResponse>() {
                @Override
                public void onResponse(Call<ClientSignUpResponse> call, Response<ClientSignUpResponse> response) {
                    ClientSignUpResponse addResponse = response.body();
                    // The server answers "ok" for a new account and "not" when one exists; an
                    // error status (no body) gives the failure message, any other value no feedback.
                    if (addResponse == null) {
                        Toast.makeText(getApplicationContext(), "Server Issues/No Internet", Toast.LENGTH_SHORT).show();
                    } else if (addResponse.getSuccess().equalsIgnoreCase("ok")) {
                        Toast.makeText(getApplicationContext(), "Account Successfully Created", Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(SignUp.this, MainActivity.class);
                        startActivity(i);
                        // Finishing removes the form from the back stack, so back from
                        // MainActivity does not return to it.
                        finish();
                    } else if (addResponse.getSuccess().equalsIgnoreCase("not")) {
                        Toast.makeText(getApplicationContext(), "Account Already Exits", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<ClientSignUpResponse> call, Throwable t) {
                    Toast.makeText(getApplicationContext(), "Server Issues/No Internet", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void getCityResponse() {
        // The dialog cannot be dismissed by the user; each branch of both callbacks dismisses it.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait");
        pd.show();
        Call<CityListViewResponse> CityListViewModelCall = APIClient.getCliet().getCity();
        CityListViewModelCall.enqueue(new Callback<CityListViewResponse>() {
            @Override
            public void onResponse(Call<CityListViewResponse> call, Response<CityListViewResponse> response) {
                CityListViewResponse cityListViewResponse = response.body();
                // The list is null either when the body is null, as with an error status, or when
                // the body has no success list.
                List<CityListViewModel> list = cityListViewResponse != null ? cityListViewResponse.getSuccess() : null;

                if (list != null) {
                    pd.dismiss();
                    signcityModel.clear();
                    signcityModel.addAll(cityListViewResponse.getSuccess());

                    // Names are appended to cityNames without clearing it first, so a second response
                    // would add duplicates.
                    for (int i = 0; i < signcityModel.size(); i++) {
                        city = signcityModel.get(i).getCityName();
                        cityNames.add(city);
                    }
                    // simple_spinner_item lays out the closed spinner and
                    // simple_spinner_dropdown_item the rows of the open list.
                    ArrayAdapter<String> aa = new ArrayAdapter<String>(SignUp.this, android.R.layout.simple_spinner_item, cityNames);
                    aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
//Setting the ArrayAdapter data on the Spinner
                    signUpSpinner.setAdapter(aa);
                } else {
                    pd.dismiss();
                    Toast.makeText(SignUp.this, "No Data Found", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<CityListViewResponse> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(SignUp.this, "Server Issue/No Internet", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Works like getCityResponse, but for the state spinner.
     */
    public void getStateResponse() {
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait");
        pd.show();
        // The state names come from the getStateLawyer endpoint.
        Call<StateListViewResponse> StateListLawyer = APIClient.getCliet().getStateLawyer();
        StateListLawyer.enqueue(new Callback<StateListViewResponse>() {
            @Override
            public void onResponse(Call<StateListViewResponse> call, Response<StateListViewResponse> response) {
                StateListViewResponse stateListViewResponse = response.body();
                List<StateListViewModel> lists = stateListViewResponse != null ? stateListViewResponse.getSuccess() : null;

                if (lists != null) {
                    pd.dismiss();
                    stateModel.clear();
                    stateModel.addAll(stateListViewResponse.getSuccess());

                    // Same as the city loop: stateNames is appended to and never cleared.
                    for (int i = 0; i < stateModel.size(); i++) {
                        state = stateModel.get(i).getState();
                        stateNames.add(state);
                    }
                    ArrayAdapter<String> as = new ArrayAdapter<String>(SignUp.this, android.R.layout.simple_spinner_item, stateNames);
                    as.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
//Setting the ArrayAdapter data on the Spinner
                    signUpState.setAdapter(as);
                } else {
                    pd.dismiss();
                    Toast.makeText(SignUp.this, "No data Found", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<StateListViewResponse> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(SignUp.this, "Server Issue/No Internet", Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void onBackPressed() {
        backpress = (backpress + 1);

        // The default back behaviour is not called; back always starts MainActivity and closes
        // this screen.
        startActivity(new Intent(this, MainActivity.class));
        finish();

    }
}
