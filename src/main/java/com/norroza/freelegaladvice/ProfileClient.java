/*
 * Shows a lawyer's profile screen: a header with name and photo, two tabs, links to sub-screens
 * and a button that starts a connection flow. onCreate binds the views, reads three intent extras,
 * wires every click listener and then calls getLawyerData, which fills the header from the first
 * entry of the lawyer response. The answer tab calls getLawyerAnswer on each tap to load answers
 * for the mobile number into a list, or show an image when there are none. The About, Cases and
 * Court links and the review menu item each pass lawyer_id and top on to another activity under
 * their own extra keys.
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
import com.norroza.freelegaladvice.Model.LawyerClientProfileResponseModel;
import com.norroza.freelegaladvice.Model.ProfileAnswerResponseModel;
import com.norroza.freelegaladvice.Response.LawyerClientProfileResponse;
import com.norroza.freelegaladvice.Response.ProfileAnswerResponse;
import com.norroza.freelegaladvice.Server.FontType;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileClient extends AppCompatActivity {

    TextView p_name;
    ImageView p_image;
    LinearLayout linearLayoutProfile, linearLayoutAnswer;
    LinearLayout showLayout1, showLayout2;
    TextView aboutLawyer, caseCategory, courtList;
    /**
     * Three separate extras: lawyer_id ("LawyerId") feeds the profile request and the sub-screens,
     * lawID ("LawyerID", differing only in case) goes to NextLawyer2, and lawMobile ("Mobile")
     * keys the answer request.
     */
    String lawyer_id, lawID, lawMobile;
    /**
     * Sent with the lawyer request and forwarded to each sub-screen; it is 1 when the "Top" extra
     * is missing.
     */
    Integer top;
    /**
     * Reassigned on each Next tap to the radio button checked at that moment in the open dialog.
     */
    RadioButton radioButton1;
    Button connectTo;
    LinearLayout linearList, linearImage;
    String mobileDash;
    ListView listView;

    CustomProfileAnswer customProfileAnswer;

    /**
     * Kept as a field because inside the anonymous listeners and callbacks "this" is the listener,
     * not the activity.
     */
    final Context context = this;

    /**
     * Holds the last successful profile response; only its first entry is read, to fill the
     * header.
     */
    List<LawyerClientProfileResponseModel> lawyerProfile = new ArrayList<>();
    /**
     * Backing list for the answer adapter; cleared and refilled on each answer load.
     */
    List<ProfileAnswerResponseModel> modelListAnswerProfile = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_profile_client );

        p_name = findViewById( R.id.profile_text_name );
        p_image = findViewById( R.id.profile_image );
        linearLayoutProfile = findViewById( R.id.profile_layout_2 );
        linearLayoutAnswer = findViewById( R.id.profile_layout_3 );
        showLayout1 = findViewById( R.id.profile_layout_1_on );
        showLayout2 = findViewById( R.id.profile_layout_2_off );
        linearList = findViewById( R.id.linearList );
        linearImage = findViewById( R.id.linearImage );
        aboutLawyer = findViewById( R.id.profile_about_lawyer );
        caseCategory = findViewById( R.id.profile_cases_category );
        courtList = findViewById( R.id.profile_associated_court );
        listView = findViewById( R.id.profile_answer_list );

        lawyer_id = getIntent().getStringExtra( "LawyerId" );
        top = getIntent().getIntExtra( "Top", 1 );

        lawID = getIntent().getStringExtra( "LawyerID" );

        lawMobile = getIntent().getStringExtra( "Mobile" );

        connectTo = findViewById( R.id.profile_submit );
        // Each tap builds a fresh dialog from custom_dialog_ligalissues, so the radio selection
        // does not carry over between openings.
        connectTo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog( context );
                dialog.setContentView( R.layout.custom_dialog_ligalissues );

                RadioGroup radioGroup = dialog.findViewById( R.id.radioGroupissue );

                Window window = dialog.getWindow();
                // Stretches the dialog window to the full screen width and height, centred.
                window.setLayout( WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT );
                window.setGravity( Gravity.CENTER );

                Button button = dialog.findViewById( R.id.next_issue );
                ImageView imageView = dialog.findViewById( R.id.custom_image );

                button.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // View.NO_ID is returned while nothing in the group is selected, so the
                        // toast keeps the user in the dialog until an issue is picked.
                        if (radioGroup.getCheckedRadioButtonId() == View.NO_ID) {
                            // no radio buttons are checked
                            Toast.makeText( context, "Please Select Issue", Toast.LENGTH_SHORT ).show();
                        } else {
                            // one of the radio buttons is checked
                            int selectedId = radioGroup.getCheckedRadioButtonId();

                            radioButton1 = dialog.findViewById( selectedId );

                            // The button's label is the issue value passed on, so the labels in
                            // the layout are what NextLawyer2 receives as "CASE".
                            String selectedIssue = (String) radioButton1.getText();

                            Intent intent = new Intent( ProfileClient.this, NextLawyer2.class );
                            intent.putExtra( "CASE", selectedIssue );
                            intent.putExtra( "ID", lawID );
                            startActivity( intent );
                            // Dismissed after startActivity, so coming back from NextLawyer2 shows
                            // the profile without the dialog.
                            dialog.dismiss();
                        }
                    }
                } );

                imageView.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                } );
                // The root is looked up after show(), and FontType is given the dialog's own view
                // tree rather than the activity's.
                dialog.show();
                ViewGroup view1 = dialog.findViewById( R.id.root );
                new FontType( context, view1 );
            }
        } );

        // The Profile and Answer tabs switch between two panels, one visible and one gone; only
        // the Answer tab starts a network load.
        linearLayoutProfile.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLayout1.setVisibility( View.VISIBLE );
                showLayout2.setVisibility( View.GONE );
            }
        } );

        linearLayoutAnswer.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLayout1.setVisibility( View.GONE );
                showLayout2.setVisibility( View.VISIBLE );
                // Runs on every tap of the tab, so each switch back to answers requests them again
                // behind a new progress dialog.
                getLawyerAnswer();
            }
        } );

        aboutLawyer.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( ProfileClient.this, ProfileAbout.class );
                intent.putExtra( "AboutId", lawyer_id );
                intent.putExtra( "AboutTop", top );
                startActivity( intent );
            }
        } );

        caseCategory.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each target gets its own extra keys (CasesId/CasesTop here; AboutId, CourtId and
                // ReviewId for the others), and these two are the keys ProfileCases reads.
                Intent intent = new Intent( ProfileClient.this, ProfileCases.class );
                intent.putExtra( "CasesId", lawyer_id );
                intent.putExtra( "CasesTop", top );
                startActivity( intent );
            }
        } );

        courtList.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent( ProfileClient.this, ProfileCourt.class );
                intent.putExtra( "CourtId", lawyer_id );
                intent.putExtra( "CourtTop", top );
                startActivity( intent );
            }
        } );

        // Started last, after all listeners are set; the header stays unfilled until the response
        // arrives.
        getLawyerData();

        // Passes the activity's view tree under R.id.root to FontType.
        ViewGroup view = findViewById( R.id.root );
        new FontType( context, view );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the review item is handled here; every item, this one included, still goes on to
        // super.
        if (item.getItemId() == R.id.profile_review) {
            Intent intent = new Intent( ProfileClient.this, ProfileReviews.class );
            intent.putExtra( "ReviewId", lawyer_id );
            intent.putExtra( "ReviewTop", top );
            startActivity( intent );
        }
        return super.onOptionsItemSelected( item );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate( R.menu.profile_review, menu );
        // Returning true makes the inflated menu visible.
        return true;
    }

    public void getLawyerData() {
        final ProgressDialog progressDialog = new ProgressDialog( ProfileClient.this );
        progressDialog.setCancelable( false );
        progressDialog.setMessage( "Please Wait" );
        progressDialog.show();

        // The same request ProfileCases sends with the same id and top; here only the first entry
        // is used.
        Call<LawyerClientProfileResponse> responseCall = APIClient.getCliet().lawyer( lawyer_id, top );
        responseCall.enqueue( new Callback<LawyerClientProfileResponse>() {
            @Override
            public void onResponse(Call<LawyerClientProfileResponse> call, Response<LawyerClientProfileResponse> response) {

                LawyerClientProfileResponse lawyerClientProfileResponse = response.body();
                // A missing body (error status), a null list or an empty one is treated as no data.
                if (lawyerClientProfileResponse != null && lawyerClientProfileResponse.getSuccess() != null && !lawyerClientProfileResponse.getSuccess().isEmpty()) {
                    progressDialog.dismiss();
                    lawyerProfile.clear();
                    lawyerProfile.addAll( lawyerClientProfileResponse.getSuccess() );

                    // Index 0 exists because the guard above rejects an empty list; any further
                    // entries are ignored.
                    p_name.setText( lawyerProfile.get( 0 ).getName() );
                    // Picasso loads the image URL asynchronously and sets it on p_image when done.
                    Picasso.get().load( lawyerProfile.get( 0 ).getImage() ).into( p_image );
                } else {
                    // With no data the header keeps whatever it showed before and no message
                    // appears.
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<LawyerClientProfileResponse> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText( ProfileClient.this, "Server Issues", Toast.LENGTH_SHORT ).show();
            }
        } );
    }

    public void getLawyerAnswer() {
        final ProgressDialog progressDialog = new ProgressDialog( ProfileClient.this );
        progressDialog.setCancelable( false );
        progressDialog.setMessage( "Please Wait" );
        progressDialog.show();

        // Answers are looked up by the mobile number extra, not by lawyer_id.
        Call<ProfileAnswerResponse> responseCall = APIClient.getCliet().showProfileAnswer( lawMobile );
        responseCall.enqueue( new Callback<ProfileAnswerResponse>() {
            @Override
            public void onResponse(Call<ProfileAnswerResponse> call, Response<ProfileAnswerResponse> response) {

                ProfileAnswerResponse profileAnswerResponse = response.body();
                // A non-null list, even empty, shows the list and hides the image; a null list or
                // a missing body (error status) does the reverse.
                if (profileAnswerResponse != null && profileAnswerResponse.getSuccess() != null) {
                    progressDialog.dismiss();
                    linearList.setVisibility( View.VISIBLE );
                    linearImage.setVisibility( View.GONE );
                    modelListAnswerProfile.clear();
                    modelListAnswerProfile.addAll( profileAnswerResponse.getSuccess() );

                    // A new adapter is built on each load, given the application context rather
                    // than the activity.
                    customProfileAnswer = new CustomProfileAnswer( getApplicationContext(), modelListAnswerProfile );
                    listView.setAdapter( customProfileAnswer );

                } else {
                    progressDialog.dismiss();
                    linearList.setVisibility( View.GONE );
                    linearImage.setVisibility( View.VISIBLE );
                }
            }

            @Override
            public void onFailure(Call<ProfileAnswerResponse> call, Throwable t) {
                // On failure the dialog closes but neither panel's visibility changes, so the
                // previous state stays on screen.
                progressDialog.dismiss();
            }
        } );
    }
}
