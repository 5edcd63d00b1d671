/*
 * A client or a lawyer logs in with a mobile number and a password. Both buttons run the same
 * empty-field check and then post the credentials through APIClient. A response with a success
 * object fills the matching preference store, including the typed password, then opens that user's
 * home and finishes this screen. Every other link only starts its screen, and fonts are applied to
 * the whole view tree at the end of onCreate.
 */
package com.norroza.freelegaladvice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norroza.freelegaladvice.Interface.APIClient;
import com.norroza.freelegaladvice.Model.ClientLoginResponseModel;
import com.norroza.freelegaladvice.Model.LawyerLoginResponseModel;
import com.norroza.freelegaladvice.Response.ClientLoginResponse;
import com.norroza.freelegaladvice.Response.LawyerLoginResponse;
import com.norroza.freelegaladvice.Server.FontType;
import com.norroza.freelegaladvice.SharedPreferance.LawyerPreference;
import com.norroza.freelegaladvice.SharedPreferance.LogInPreferance;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login screen for clients and lawyers, with links to sign-up, the free query, the password
 * screens and the city search. A successful login is stored in the preferences and opens the home.
 */
public class MainActivity extends AppCompatActivity {
    EditText mobile, password;
    Button clientLogin, lawyerLogin;
    TextView clientSignUp, lawyerSignUp, askFree, forgetPassword, lawyerForgetPassword, searchCity;
    /**
     * This is the same object as this, passed to FontType.
     */
    Activity mActivity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mobile = findViewById(R.id.login_mobile);
        password = findViewById(R.id.login_password);
        clientLogin = findViewById(R.id.client_login);
        lawyerLogin = findViewById(R.id.lawyer_login);
        clientSignUp = findViewById(R.id.main_client_signup);
        lawyerSignUp = findViewById(R.id.main_lawyer_signup);
        askFree = findViewById(R.id.main_ask_free);
        forgetPassword = findViewById(R.id.main_forget_password);
        lawyerForgetPassword = findViewById(R.id.main_lawyer_forget_password);
        searchCity = findViewById(R.id.main_search_city);

        clientLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // validateLogin shows its own toast on failure, so the handler simply stops.
                if (validateLogin()) {
                    clientLogIn();
                }
            }
        });

        lawyerLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validateLogin()) {
                    lawyerLogIn();
                }
            }
        });

        // SignUp and LawyerSignUp open a new MainActivity on back, so this one is finished.
        clientSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, SignUp.class));
                finish();
            }
        });

        lawyerSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, LawyerSignUp.class));
                finish();
            }
        });

        // The screens opened by these links leave this activity in the back stack.
        askFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, AskQueryFree.class));
            }
        });

        forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, ForgetPassword.class));
            }
        });

        lawyerForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, LawyerForgetPassword.class));
            }
        });

        searchCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, SearchCity.class));
            }
        });

        ViewGroup vg = findViewById(R.id.root);
        // The FontType object is not kept; only its constructor's work on the root group is used.
        new FontType(mActivity, vg);
    }

    public boolean validateLogin() {
        // The mobile number is trimmed but the password is not, so "   " as a mobile number fails
        // while a password of spaces passes.
        if (mobile.getText().toString().trim().length() != 0 && password.getText().toString().length() != 0) {
            return true;
        }
        Toast.makeText(MainActivity.this, "Empty Field", Toast.LENGTH_SHORT).show();
        return false;
    }

    private void clientLogIn() {
        // The password is captured before the call because the callback stores it after the fields
        // may have changed.
        final String pass = password.getText().toString();
        final ProgressDialog pd = new ProgressDialog(this);
        // A non-cancelable dialog stops a second login from starting until the callback dismisses
        // it.
        pd.setCancelable(false);
        pd.setMessage("Please Wait");
        pd.show();
        APIClient.getCliet().getData(mobile.getText().toString().trim(), pass)
                .enqueue(new Callback<ClientLoginResponse>() {
                    @Override
                    public void onResponse(Call<ClientLoginResponse> call, Response<ClientLoginResponse> response) {
                        pd.dismiss();
                        // Retrofit gives a null body for a non-2xx reply, which is handled the
                        // same as a reply without a success object.
                        ClientLoginResponse loginResponse = response.body();
                        if (loginResponse != null && loginResponse.getSuccess() != null) {
                            ClientLoginResponseModel client = loginResponse.getSuccess();
                            LogInPreferance logIn = LogInPreferance.getInstance(getApplicationContext());
                            logIn.setLogged(true);
                            logIn.setName(client.getName());
                            logIn.setMobileNo(client.getMobile());
                            logIn.setCityName(client.getCity());
                            logIn.setEmailAdd(client.getEmail());
                            logIn.setPassword(pass);
                            startActivity(new Intent(MainActivity.this, Navigation.class));
                            // Finishing keeps back from Navigation from returning to the login
                            // screen.
                            finish();
                        } else {
                            Toast.makeText(MainActivity.this, "Invalid Mobile or Password", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ClientLoginResponse> call, Throwable t) {
                        pd.dismiss();
                        Toast.makeText(MainActivity.this, "Server Issue/No Internet", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void lawyerLogIn() {
        final String pass = password.getText().toString();
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait");
        pd.show();
        // Runs the same flow as the client login but calls LawyerLog and stores the address into
        // LawyerPreference.
        APIClient.getCliet().LawyerLog(mobile.getText().toString().trim(), pass)
                .enqueue(new Callback<LawyerLoginResponse>() {
                    @Override
                    public void onResponse(Call<LawyerLoginResponse> call, Response<LawyerLoginResponse> response) {
                        pd.dismiss();
                        LawyerLoginResponse loginResponse = response.body();
                        if (loginResponse != null && loginResponse.getSuccess() != null) {
                            LawyerLoginResponseModel lawyer = loginResponse.getSuccess();
                            LawyerPreference law = LawyerPreference.getInstance(getApplicationContext());
                            law.setLogged(true);
                            law.setLawName(lawyer.getName());
                            law.setLawMobile(lawyer.getMobile());
                            law.setLawAddress(lawyer.getAddress());
                            law.setLawEmail(lawyer.getEmail());
                            law.setLawPassword(pass);
                            // The lawyer home replaces this screen, so back does not return to
                            // login.
                            startActivity(new Intent(MainActivity.this, LawyerNavigation.class));
                            finish();
                        } else {
                            Toast.makeText(MainActivity.this, "Invalid Mobile or Password", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<LawyerLoginResponse> call, Throwable t) {
                        pd.dismiss();
                        Toast.makeText(MainActivity.this, "Server Issue/No Internet", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
