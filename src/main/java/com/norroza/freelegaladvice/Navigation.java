/*
 * Home screen with a side drawer: a horizontal strip of entries from MyData, a list of top lawyers
 * loaded from the API, and buttons that lead to other screens. onCreate builds the strip, wires
 * the drawer and its menu, starts getJSONResponse and sets the list's click handler, which reads
 * modelList2 as filled by that request. The action-bar menu opens the top-lawyer screen or a
 * dialog where a legal issue is picked and passed to NextLawyer. Logging out from the drawer
 * clears the saved login, starts MainActivity and finishes this screen. Leaving by back takes two
 * presses within two seconds.
 */
package com.norroza.freelegaladvice;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.norroza.freelegaladvice.Interface.APIClient;
import com.norroza.freelegaladvice.Model.Top5LawyerListViewModel;
import com.norroza.freelegaladvice.Response.Top5LawyerListViewResponse;
import com.norroza.freelegaladvice.Server.FontType;
import com.norroza.freelegaladvice.SharedPreferance.LogInPreferance;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Navigation extends AppCompatActivity {


    /**
     * One ArraylistView per MyData entry, kept in array order.
     */
    private ArrayList<ArraylistView> horizontalList;
    private RecyclerView horizontal_recycler_view;
    private CustomRecyclerAdap horizontalAdapter;
    private CustomTop5Adap customTop5Adap;
    Button query;
    /**
     * Written by the drawer listener with the id of the item just picked.
     */
    int id;
    private ListView listViewTop;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    Activity mActivity = this;
    private NavigationView navigationView;
    TextView lawyer,cases;
    final Context context = this;
    /**
     * Sent unchanged as the "Top" extra with every lawyer row opened from this screen.
     */
    Integer top = 1;
    RadioButton radioButton;
    /**
     * Filled by getJSONResponse and read by the list click handler by row position.
     */
    List<Top5LawyerListViewModel> modelList2 = new ArrayList<>();
    /**
     * Set by the first back press and cleared by a delayed task two seconds later.
     */
    boolean doubleBackToExitPressedOnce = false;
    LinearLayout linearLayout,issue;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView(R.layout.activity_navigation);



        lawyer = findViewById( R.id.viewAllLawyer );
        cases = findViewById( R.id.viewAll );
        query = findViewById( R.id.query );
        issue = findViewById(R.id.search_issue);

        // Each of these three handlers only starts another screen; this activity stays on the back
        // stack under it.
        query.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent( Navigation.this, NextQuery.class );
                startActivity( intent );

            }
        } );

        lawyer.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Navigation.this,  TopLawyer.class );
                startActivity( intent );

            }
        } );


        cases.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Navigation.this,  AllLegalIssues.class );
                startActivity( intent );

            }
        } );



        this.horizontal_recycler_view = this.findViewById(R.id.recycle);

        this.horizontalList = new ArrayList<ArraylistView>();

        // nameArray and drawableArray are read at the same index, so drawableArray must be at
        // least as long as nameArray.
        for (int i = 0; i < MyData.nameArray.length; i++) {
            horizontalList.add(new ArraylistView(MyData.nameArray[i], MyData.drawableArray[i]));

        }

        horizontalAdapter = new CustomRecyclerAdap(horizontalList);


        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(Navigation.this, LinearLayoutManager.HORIZONTAL, false);
        horizontal_recycler_view.setLayoutManager(horizontalLayoutManagaer);
        // With nested scrolling off, the strip does not pass its scrolls to a scrolling parent.
        horizontal_recycler_view.setNestedScrollingEnabled( false );
        horizontal_recycler_view.setAdapter(horizontalAdapter);

        drawerLayout=findViewById(R.id.drawer);
        // The toggle is added as a drawer listener and synced so the action-bar icon matches the
        // drawer's open state; onOptionsItemSelected passes it each item first.
        drawerToggle=new ActionBarDrawerToggle(this,drawerLayout,R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        navigationView= findViewById(R.id.nv);

        navigationView.getMenu().findItem(id).setChecked(true);

        // Each branch starts a screen or shows a toast. The share branch returns at once, the
        // others break to the shared return true, which marks the picked item as selected.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                id = menuItem.getItemId();

                switch (id)
                {
                    case R.id.nav_gallery:

                        Intent intent = new Intent( Navigation.this, MyQuestionAnswer.class );
                        startActivity( intent );

                        break;

                    case R.id.nav_slideshow:
                        Intent intent3 = new Intent( Navigation.this,Booking.class );
                        startActivity( intent3 );

                        break;

                    case R.id.nav_about:

                        Intent intent1 = new Intent( Navigation.this,AboutUs.class );
                        startActivity( intent1 );

                        break;

                    case R.id.nav_term:

                        Intent intent2 = new Intent( Navigation.this,TermAndCondition.class );
                        startActivity( intent2 );

                        break;

                    case R.id.nav_share:
                        // Opens the system chooser so the user picks an app to send the plain-text
                        // message.
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "You Please Install My Application");
                        startActivity(Intent.createChooser(shareIntent, "Share Via"));
                        return true;

                    case R.id.nav_send:
                        Toast.makeText( Navigation.this,"rate us",Toast.LENGTH_SHORT ).show();

                        break;
                    case R.id.nav_home:
                            Intent intent4 = new Intent( Navigation.this,ClientProfile.class );
                        startActivity( intent4 );

                        break;

                    case R.id.nav_tools:
                        Toast.makeText( context,"You are Successfully logged out",Toast.LENGTH_SHORT ).show();
                        // The saved login is cleared before MainActivity starts, and finish
                        // removes this screen so back does not return to it.
                        LogInPreferance.getInstance(Navigation.this).setClear();

                        Intent intents = new Intent(Navigation.this, MainActivity.class);
                        startActivity(intents);
                        finish();

                        break;

                }


                return true;
            }
        });

        listViewTop = findViewById(R.id.listViewLawyer);
        getJSONResponse();


        listViewTop.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes modelList2; three fields of that lawyer go to ProfileClient.
                // "LawyerId" carries the serial number and "LawyerID" the id, keys that differ
                // only in case.
                String sno = modelList2.get(position).getSNo();
                String lawyerId = modelList2.get(position).getId();
                String mobile = modelList2.get(position).getMobile();

                    Intent intent=new Intent(Navigation.this, ProfileClient.class);
                    intent.putExtra("LawyerId",sno);
                    intent.putExtra("LawyerID",lawyerId);
                    intent.putExtra("Top",top);
                    intent.putExtra("Mobile",mobile);

                    startActivity( intent );
            }
        } );

        //call method to initialize custom font
        ViewGroup viewGroup = findViewById( R.id.drawer );

        // The constructor applies the custom font to the whole drawer view tree.
        new FontType( mActivity, viewGroup );

    }



    /**
     * First press sets the flag, shows a hint and posts a task that clears it after 2000 ms; a
     * second press before then reaches the default back handling. E.g. presses at 0 ms and 1500 ms
     * leave the screen, while presses at 0 ms and 2500 ms only show the hint twice.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // A Handler built with no Looper argument uses this thread's looper, the main thread here,
        // so the reset runs on the UI thread.
        new Handler().postDelayed(new Runnable() {


            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The drawer toggle gets first claim on the item, so the home icon opens or closes the
        // drawer and goes no further.
        if(drawerToggle.onOptionsItemSelected(item))
            return true;


        switch (item.getItemId()){
            case R.id.setting:

                Intent intent = new Intent( Navigation.this, TopLawyer.class );
                startActivity( intent );

                break;


            case R.id.category:

                // A new dialog is built on each tap of this item, sized to fill the whole window.
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.custom_dialog_ligalissues);


                final RadioGroup radioGroup = dialog.findViewById(R.id.radioGroupissue);

                Window window = dialog.getWindow();
                window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.CENTER);

                final Button button = dialog.findViewById(R.id.next_issue);

                ImageView imageView = dialog.findViewById(R.id.custom_image);

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // NO_ID means no button in the group is checked, so nothing is sent and
                        // the dialog stays open.
                        if (radioGroup.getCheckedRadioButtonId() == View.NO_ID)
                        {
                            Toast.makeText(context, "Please Select Issue", Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            int selectId = radioGroup.getCheckedRadioButtonId();

                            // The checked id is looked up among the dialog's own views, and that
                            // button's label becomes the issue text.
                            radioButton = dialog.findViewById(selectId);

                            String selectedIssue = (String) radioButton.getText();

                            Intent intent=new Intent(Navigation.this, NextLawyer.class );
                            // The issue label goes under the "CITY" key, which NextLawyer reads as
                            // its issue.
                            intent.putExtra("CITY",selectedIssue);

                            startActivity( intent );

                            dialog.dismiss();
                        }




                    }
                });

                // The image works as a close button for the dialog.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();

                    }
                });

                dialog.show();

                break;
        }

        // Reached after the switch for every item the toggle did not take, including the two
        // handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.content_menu, menu);

        return true;
    }

    /**
     * Called once, from onCreate; the non-cancelable dialog blocks the screen until either
     * callback dismisses it.
     */
    private void getJSONResponse() {

        final ProgressDialog progressDialog = new ProgressDialog( this );
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();


        //call the apiclient
        Call<Top5LawyerListViewResponse> call = APIClient.getCliet().getTop5List();

        // enque is used to wait for response or perform a callback

        call.enqueue(new Callback<Top5LawyerListViewResponse>() {
            @Override
            public void onResponse(Call<Top5LawyerListViewResponse> call, Response<Top5LawyerListViewResponse> response) {

                Top5LawyerListViewResponse resource = response.body();

                // A null body or list gives a "No Data Found" toast, and the previous list contents
                // are left as they were.
                if(resource != null && resource.getSuccess() != null)
                {

                    progressDialog.dismiss();
                    // Cleared then refilled so the click handler and the new adapter read the same
                    // list.
                    modelList2.clear();
                    modelList2.addAll(resource.getSuccess());


                    customTop5Adap = new CustomTop5Adap(getApplicationContext(),modelList2);

                    listViewTop.setAdapter(customTop5Adap);

                    customTop5Adap.notifyDataSetChanged();

                }
                else {

                    progressDialog.dismiss();
                    Toast.makeText( Navigation.this, "No Data Found", Toast.LENGTH_SHORT ).show();

                }
            }

            // On a network failure the search_issue layout is made visible and the lawyer list
            // stays empty.
            @Override
            public void onFailure(Call<Top5LawyerListViewResponse> call, Throwable t) {

                progressDialog.dismiss();
                issue.setVisibility( View.VISIBLE );


            }
        });

    }



}
