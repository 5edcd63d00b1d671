/*
 * Lawyer home screen: a bottom bar and a side drawer lead to the other lawyer screens, and two
 * separate server calls fill the screen on start. showQuestion loads questions into a list whose
 * rows open DashBoardAnswer. sendApproval sends the mobile number stored in LawyerPreference and
 * uses the reply to decide whether the list layout or the dash layout is visible. The two replies
 * arrive asynchronously, in either order, and touch different views, so neither waits for the
 * other. modelDash is the one list shared by the adapter and the row click handler, which keeps a
 * tapped position matched to its question.
 */
package com.norroza.freelegaladvice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.norroza.freelegaladvice.Interface.APIClient;
import com.norroza.freelegaladvice.Model.DashBoardResponseModel;
import com.norroza.freelegaladvice.Response.DashBoardResponse;
import com.norroza.freelegaladvice.Response.LawyerApproveResponse;
import com.norroza.freelegaladvice.SharedPreferance.LawyerPreference;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LawyerNavigation extends AppCompatActivity {
    BottomNavigationView bottomNavigationView1;
    LinearLayout listLinearLayout, dashLayout;
    CustomQueryDesh customQueryDesh;
    private ListView listViewDash;
    String mobileNo;
    /**
     * Backing list for the adapter. It is cleared and refilled in place, so the click listener's
     * modelDash.get(position) reads the same rows the list shows.
     */
    List<DashBoardResponseModel> modelDash = new ArrayList<>();

    private ActionBarDrawerToggle law_t;
    private DrawerLayout law_dl;

    private NavigationView law_nv;
    final Context context = this;
    /**
     * Set by the first back press and reset by a delayed task two seconds later; see
     * onBackPressed.
     */
    boolean doubleBackToExitPressedOnce = false;

    /**
     * Wires the views and listeners, then starts both server calls. mobileNo is read before
     * sendApproval runs because that request carries it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lawyer_navigation);
        bottomNavigationView1 = findViewById(R.id.bottom_nav_law);

        bottomNavigationView1.setOnNavigationItemSelectedListener(navLawCustom);
        dashLayout = findViewById(R.id.dash);
        listLinearLayout = findViewById(R.id.listLinear);


        law_dl = findViewById(R.id.law_nav_drawer);
        law_t = new ActionBarDrawerToggle(this, law_dl, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        law_dl.addDrawerListener(law_t);
        // syncState makes the toolbar icon match the drawer's current open or closed state. With
        // setDisplayHomeAsUpEnabled this shows the toggle icon, and its taps reach
        // onOptionsItemSelected.
        law_t.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mobileNo = LawyerPreference.getInstance(getApplicationContext()).getLawMobile();

        listViewDash = findViewById(R.id.show_list);
        listViewDash.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes modelDash directly. This works because the adapter built in
                // showQuestion is given this same list.
                String sno = modelDash.get(position).getSno();
                String question = modelDash.get(position).getQuestion();
                String mobile = modelDash.get(position).getMobile();


                Intent intent = new Intent(LawyerNavigation.this, DashBoardAnswer.class);
                // The question's serial number, text and mobile field are passed as string extras
                // under these keys.
                intent.putExtra("ClickedSNo", sno);
                intent.putExtra("ClickedValue", question);
                intent.putExtra("ClickedMobile", mobile);
                startActivity(intent);
            }
        });
        // Both calls are enqueued back to back, so the list may fill before or after the approval
        // reply picks which layout is visible.
        showQuestion();
        sendApproval();


        //////////////navigation drawer
        law_nv = findViewById(R.id.law_nv);


        law_nv.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Every branch ends by returning true, which tells the drawer the item was handled
                // and marks it selected. The share case returns early with the same result.
                switch (item.getItemId()) {
                    case R.id.law_nav_contact:
                        Intent intent1 = new Intent(LawyerNavigation.this, LawyerContactUs.class);
                        startActivity(intent1);

                        break;
                    case R.id.law_nav_about:
                        Intent intent2 = new Intent(LawyerNavigation.this, LawyerAboutUs.class);
                        startActivity(intent2);

                        break;
                    case R.id.law_nav_share:
                        // ACTION_SEND with text/plain, wrapped in a chooser, lets the user pick
                        // any app that accepts shared text each time.
                        Intent intent3 = new Intent(Intent.ACTION_SEND);

                        intent3.setType("text/plain");
                        String shareBody = "You Please Install My Application";
                        intent3.putExtra(Intent.EXTRA_TEXT,shareBody);
                        startActivity(Intent.createChooser(intent3,"Share Via"));


                        return true;

                    case R.id.law_nav_profile:
                        Intent intent4 = new Intent(LawyerNavigation.this, MyProfileLawyer.class);
                        startActivity(intent4);

                        break;
                    case R.id.law_nav_term:
                        Intent intent5 = new Intent(LawyerNavigation.this, LawyerTermCondition.class);
                        startActivity(intent5);

                        break;
                    case R.id.law_nav_logout:
                        // Logout clears the LawyerPreference store, opens MainActivity and
                        // finishes this screen so Back does not return here.
                        Toast.makeText(getApplicationContext(), "You are Successfully logged out", Toast.LENGTH_SHORT).show();
                        LawyerPreference.getInstance(LawyerNavigation.this).setClear();
                        Intent intent6 = new Intent(LawyerNavigation.this, MainActivity.class);
                        startActivity(intent6);
                        finish();

                        break;
                }
                return true;
            }
        });
    }

    //    TO CLOSE/EXIT APP ON BACK PRESS
    @Override
    public void onBackPressed() {
        // The first press only sets the flag and shows a warning; a second press within 2000 ms
        // falls through to the default back action. Example: presses at 0 s and 1.5 s exit.
        // Presses at 0 s and 2.5 s show the toast twice, because the delayed reset cleared the
        // flag at 2 s.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // A Handler created on the UI thread posts the reset back to that thread, so the flag is
        // read and written on one thread.
        new Handler().postDelayed(new Runnable() {


            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }


    ///////for navigation drawer
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle takes the home icon tap and opens or closes the drawer; any other item
        // goes to the default handling.
        if (law_t.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private BottomNavigationView.OnNavigationItemSelectedListener navLawCustom = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Returning true for every item, including home, marks the tapped item as selected.
            // Home is this screen, so it does nothing else.
            switch (item.getItemId()) {
                case R.id.law_home:
                    break;
                case R.id.myProxy:
                    // Target screens are started on top of this one without finishing it, so Back
                    // returns here.
                    Intent intent2 = new Intent(LawyerNavigation.this, LawyerProxy.class);
                    startActivity(intent2);

                    break;
                case R.id.profile:
                    Intent intent3 = new Intent(LawyerNavigation.this, MyProfileLawyer.class);
                    startActivity(intent3);
                    break;
            }
            return true;

        }
    };

    public static void showBadge(Context context, BottomNavigationView
            bottomNavigationView, @IdRes int itemId, String value) {
        // Clears any badge removeBadge can find on the item, then inflates custom_add without
        // attaching it. It sets value as the badge text and adds the badge as a child of the item
        // view.
        removeBadge(bottomNavigationView, itemId);
        BottomNavigationItemView itemView =
                bottomNavigationView.findViewById(itemId);
        View badge = LayoutInflater.from(context).
                inflate(R.layout.custom_add, bottomNavigationView, false);
        TextView text = badge.findViewById(R.id.notificationsBadgeTextView);
        text.setText(value);
        itemView.addView(badge);
    }


    /**
     * Removes the badge that showBadge added to the item view, if there is one.
     */
    public static void removeBadge(BottomNavigationView
                                           bottomNavigationView, @IdRes int itemId) {
        BottomNavigationItemView itemView =
                bottomNavigationView.findViewById(itemId);
        // The lookup uses the badge text view's id inside the item view. A null result means no
        // badge was found, and nothing is removed.
        View badge = itemView.findViewById(R.id.notificationsBadgeTextView);
        if (badge != null) {
            itemView.removeView(badge);
        }
    }

    /**
     * A reply of "ok" shows the question list and hides the dashboard panel; "not ok" does the
     * opposite. Any other value, or no reply body, leaves both views unchanged and shows a toast.
     */
    public void sendApproval() {
        // The request carries mobileNo, read from LawyerPreference in onCreate. Retrofit delivers
        // the callbacks on the main thread, so the views are changed directly.
        Call<LawyerApproveResponse> call = APIClient.getCliet().sendApprove(mobileNo);
        call.enqueue(new Callback<LawyerApproveResponse>() {
            @Override
            public void onResponse(Call<LawyerApproveResponse> call, Response<LawyerApproveResponse> response) {
                LawyerApproveResponse approveResponse = response.body();

                // The literal sits on the left of equalsIgnoreCase, so a null success field gives
                // false and reaches the toast branch instead of throwing. "OK" also matches.
                if (approveResponse != null && "ok".equalsIgnoreCase(approveResponse.getSuccess())) {
                    dashLayout.setVisibility(View.GONE);
                    listLinearLayout.setVisibility(View.VISIBLE);
                } else if (approveResponse != null && "not ok".equalsIgnoreCase(approveResponse.getSuccess())) {
                    dashLayout.setVisibility(View.VISIBLE);
                    listLinearLayout.setVisibility(View.GONE);

                } else {
                    Toast.makeText(LawyerNavigation.this, "Server Issues", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<LawyerApproveResponse> call, Throwable t) {
                // A transport failure leaves both layouts as the XML set them.
                Toast.makeText(LawyerNavigation.this, "Failure", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Loads the questions for the dashboard. When the body or its list field is null the old rows
     * stay; a network failure is ignored without any message.
     */
    public void showQuestion() {
        // Unlike sendApproval, this request carries no lawyer data.
        Call<DashBoardResponse> call = APIClient.getCliet().showDash();
        call.enqueue(new Callback<DashBoardResponse>() {
            @Override
            public void onResponse(Call<DashBoardResponse> call, Response<DashBoardResponse> response) {
                DashBoardResponse DashResponse = response.body();

                if (DashResponse != null && DashResponse.getSuccess() != null) {
                    modelDash.clear();
                    modelDash.addAll(DashResponse.getSuccess());
                    // Each successful reply builds a fresh adapter over the same modelDash, so the
                    // click listener stays in step with what is shown.
                    customQueryDesh = new CustomQueryDesh(getApplicationContext(), modelDash);
                    listViewDash.setAdapter(customQueryDesh);

                }

            }

            @Override
            public void onFailure(Call<DashBoardResponse> call, Throwable t) {

            }
        });

    }
}
