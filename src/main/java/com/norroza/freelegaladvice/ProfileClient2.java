/*
 * Shows a lawyer's profile to a client. On creation it reads three lawyer identifiers from the
 * launching intent, then fetches the lawyer's name and photo with lawyerRes. Two rows switch
 * between a profile panel and an answers panel, and opening the answers panel fetches answers with
 * showProfileAnswer and binds them to a list. The about, cases and court rows and the review menu
 * item each start another screen with Lawyer_id_1. The connect button opens a full-screen dialog
 * where the client picks an issue, then passes its label and lawID on to NextLawyer.
 */
package com.norroza.freelegaladvice;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norroza.freelegaladvice.Interface.APIClient;
import com.norroza.freelegaladvice.Model.ClientProfileResponseModel;
import com.norroza.freelegaladvice.Model.ProfileAnswerResponseModel;
import com.norroza.freelegaladvice.Response.ClientProfileResponse;
import com.norroza.freelegaladvice.Response.ProfileAnswerResponse;
import com.norroza.freelegaladvice.Server.FontType;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileClient2 extends AppCompatActivity {

    TextView p_1_name, aboutLawyer1, caseCategory1, courtList1;
    ImageView p_1_image;
    /**
     * linearLayoutProfile1 and linearLayoutAnswer1 are the tappable rows; showLayout2 and
     * showLayout3 are the panels they switch between. linearList1 and linearImage1 swap between
     * the answers list and the image shown when there are no answers.
     */
    LinearLayout linearLayoutProfile1, linearLayoutAnswer1, showLayout2, showLayout3, linearList1, linearImage1;
    ListView listView;
    /**
     * Three intent extras with near-identical keys: Lawyer_id_1 from "LawyerNO", lawID from
     * "LawyerID", lawMobile from "LawyerNo". Extra keys are case-sensitive, so "LawyerNO" and
     * "LawyerNo" are separate values.
     */
    String lawMobile, Lawyer_id_1, lawID;
    /**
     * Replaced by a new adapter each time answers load, so it always wraps the latest
     * modelListAnswerProfile.
     */
    CustomProfileAnswer customProfileAnswer;

    Button connect;
    /**
     * Holds the checked button of the most recently confirmed issue dialog; it is reassigned on
     * each confirm.
     */
    RadioButton radioButton;
    /**
     * Lets the anonymous listeners build a Dialog and Toasts with the activity as context, since
     * inside them `this` is the listener.
     */
    final Context context = this;
    /**
     * Both lists are cleared before each refill, so a repeated load replaces the rows instead of
     * appending to them.
     */
    List<ClientProfileResponseModel> clientProfile = new ArrayList<>();
    List<ProfileAnswerResponseModel> modelListAnswerProfile = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_client2);

        p_1_name = findViewById(R.id.profile_text_name_1);
        p_1_image = findViewById(R.id.profile_image_1);
        linearLayoutProfile1 = findViewById(R.id.profile_layout_4);
        linearLayoutAnswer1 = findViewById(R.id.profile_layout_5);
        showLayout2 = findViewById(R.id.profile_layout_1_on_1);
        showLayout3 = findViewById(R.id.profile_layout_2_off_1);

        linearList1 = findViewById(R.id.linearList1);
        linearImage1 = findViewById(R.id.linearImage1);

        aboutLawyer1 = findViewById(R.id.profile_about_lawyer_1);
        caseCategory1 = findViewById(R.id.profile_cases_category_1);
        courtList1 = findViewById(R.id.profile_associated_court_1);
        connect = findViewById(R.id.profile_submit_1);
        listView = findViewById(R.id.profile_2_answer_list);

        connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh dialog is built on each tap of connect, so no selection carries over
                // from an earlier opening.
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.custom_dialog_ligalissues);
                final RadioGroup radioGroup = dialog.findViewById(R.id.radioGroupissue);

                Window window = dialog.getWindow();
                // Sizing goes through the dialog's window after setContentView, making the issue
                // picker cover the whole screen.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.CENTER);

                final Button next_issue_1 = dialog.findViewById(R.id.next_issue);
                ImageView custom_image = dialog.findViewById(R.id.custom_image);

                next_issue_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        int selectedId = radioGroup.getCheckedRadioButtonId();

                        // radioButton below is only looked up once a button is checked.
                        if (radioGroup.getCheckedRadioButtonId() == View.NO_ID) {
                            Toast.makeText(context, "Please Select Issue", Toast.LENGTH_SHORT).show();
                        } else {
                            selectedId = radioGroup.getCheckedRadioButtonId();
                            radioButton = dialog.findViewById(selectedId);
                            // The visible label of the checked button is sent as the "CITY" extra,
                            // alongside lawID as "ID".
                            String selectedIssue = (String) radioButton.getText();

                            Intent intent = new Intent(ProfileClient2.this, NextLawyer.class);
                            intent.putExtra("CITY", selectedIssue);
                            intent.putExtra("ID", lawID);
                            startActivity(intent);

                            // Dismissed after starting NextLawyer, so the picker is gone when the
                            // user comes back to this screen.
                            dialog.dismiss();
                        }
                    }
                });

                custom_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

                ViewGroup root = dialog.findViewById(R.id.root);
                // Fonts are applied to each new dialog's own root, because the activity-level
                // FontType call below reaches only the activity's views.
                new FontType(ProfileClient2.this, root);
            }
        });

        // These reads run before onCreate returns, so every click handler above sees the values
        // already filled in.
        Lawyer_id_1 = getIntent().getStringExtra("LawyerNO");
        lawID = getIntent().getStringExtra("LawyerID");
        lawMobile = getIntent().getStringExtra("LawyerNo");

        //click to show the profile layout
        linearLayoutProfile1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The two panel handlers always set opposite visibilities, so at most one panel is
                // visible after any tap.
                showLayout2.setVisibility(View.VISIBLE);
                showLayout3.setVisibility(View.GONE);
            }
        });

        //click to show the answers layout and load the answers
        linearLayoutAnswer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLayout2.setVisibility(View.GONE);
                showLayout3.setVisibility(View.VISIBLE);

                // Answers are fetched again on every tap, and each fetch shows its own progress
                // dialog.
                getLawyerAnswer();
            }
        });


        //setting on click for about lawyer
        aboutLawyer1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ProfileClient2.this, ProfileAbout1.class);
                intent.putExtra("AboutId1", Lawyer_id_1);
                startActivity(intent);
            }
        });

        //setting on click for cases category
        caseCategory1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ProfileClient2.this, ProfileCases1.class);
                intent.putExtra("CasesId1", Lawyer_id_1);
                startActivity(intent);
            }
        });

        //setting on click for court list
        courtList1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ProfileClient2.this, ProfileCourt1.class);
                intent.putExtra("CourtId1", Lawyer_id_1);
                startActivity(intent);
            }
        });

        // Runs once per onCreate, so a recreated activity (for example after rotation) fetches the
        // profile again.
        getLawyerData1();

        ViewGroup root = findViewById(R.id.root);
        new FontType(ProfileClient2.this, root);
    }

    /**
     * Only the profile_review item is handled here. The superclass result is still returned for
     * every item, including the one handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.profile_review) {

            Intent intent = new Intent(ProfileClient2.this, ProfileReviews.class);
            intent.putExtra("ReviewId", Lawyer_id_1);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.profile_review, menu);
        // Returning true makes the inflated review menu appear.
        return true;
    }

    /**
     * Shows a blocking progress dialog and requests the lawyer's profile asynchronously. Retrofit
     * runs the callbacks on the main thread, which lets them update views directly. Every callback
     * branch dismisses the dialog.
     */
    public void getLawyerData1() {

        ProgressDialog progressDialog = new ProgressDialog(ProfileClient2.this);
        // Not cancelable, so only the callbacks below can close it; Back does not.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();

        APIClient.getCliet()
                .lawyerRes(Lawyer_id_1).
                enqueue(new Callback<ClientProfileResponse>() {
                    @Override
                    public void onResponse(Call<ClientProfileResponse> call, Response<ClientProfileResponse> response) {

                        // body() is null for a non-2xx HTTP status, which reaches onResponse
                        // rather than onFailure; like a null or empty list it counts as no data.
                        ClientProfileResponse clientProfileResponse = response.body();

                        if (clientProfileResponse != null && clientProfileResponse.getSuccess() != null && !clientProfileResponse.getSuccess().isEmpty()) {

                            progressDialog.dismiss();

                            clientProfile.clear();
                            clientProfile.addAll(clientProfileResponse.getSuccess());

                            // The check above ensures the success list has at least one element.
                            p_1_name.setText(clientProfile.get(0).getName());
                            // Only the first returned profile is shown. Picasso loads the photo
                            // asynchronously, so the image may appear after the name.
                            Picasso.get().load(clientProfile.get(0).getImage()).into(p_1_image);
                        } else {

                            // With no data the name and image keep their layout defaults, and no
                            // message is shown.
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<ClientProfileResponse> call, Throwable t) {

                        progressDialog.dismiss();
                        // Reached on a network or parsing failure, not on an HTTP error status.
                        Toast.makeText(ProfileClient2.this, "Server Issues", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Loads answers keyed by lawMobile (the "LawyerNo" extra) rather than the lawyer id.
     */
    public void getLawyerAnswer() {

        ProgressDialog progressDialog = new ProgressDialog(ProfileClient2.this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();

        APIClient.getCliet()
                .showProfileAnswer(lawMobile).
                enqueue(new Callback<ProfileAnswerResponse>() {
                    @Override
                    public void onResponse(Call<ProfileAnswerResponse> call, Response<ProfileAnswerResponse> response) {
                        ProfileAnswerResponse profileAnswerResponse = response.body();

                        // Unlike getLawyerData1, an empty success list passes this check. For
                        // example, a success of [] shows linearList1 with no rows rather than the
                        // image.
                        if (profileAnswerResponse != null && profileAnswerResponse.getSuccess() != null) {
                            linearList1.setVisibility(View.VISIBLE);
                            linearImage1.setVisibility(View.GONE);

                            progressDialog.dismiss();
                            modelListAnswerProfile.clear();
                            modelListAnswerProfile.addAll(profileAnswerResponse.getSuccess());
                            // The adapter is given the application context rather than the
                            // activity.
                            customProfileAnswer = new CustomProfileAnswer(getApplicationContext(), modelListAnswerProfile);
                            listView.setAdapter(customProfileAnswer);
                        } else {

                            progressDialog.dismiss();
                            // A null body or a null list swaps the list for the image.
                            linearList1.setVisibility(View.GONE);
                            linearImage1.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ProfileAnswerResponse> call, Throwable t) {

                        // On failure only the dialog closes; the list and image keep their
                        // previous visibility, and no message appears.
                        progressDialog.dismiss();
                    }
                });
    }
}
