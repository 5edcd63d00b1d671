/*
 * Lists legal issues fetched from the server and lets the user narrow them by typing. onCreate
 * starts the asynchronous fetch, attaches the text filter, and wires row taps to a bottom dialog
 * whose button moves on to TopLawyer. The fetch callback owns modelList: it replaces its contents
 * and builds a fresh CustomLegalIssues adapter over it. The filter later reads modelList and
 * pushes either a filtered list or modelList itself into that adapter. Because the fetch is
 * asynchronous, the filter and tap handlers can run before any data exists.
 */
package com.norroza.freelegaladvice;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norroza.freelegaladvice.Interface.APIClient;
import com.norroza.freelegaladvice.Model.ClientListViewModel;
import com.norroza.freelegaladvice.Response.ClientListViewResponse;
import com.norroza.freelegaladvice.Server.FontType;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllLegalIssues extends AppCompatActivity {

    private ListView listView;
    private CustomLegalIssues customLegalIssues;
    /**
     * Holds the last successful fetch result; the filter always searches this full list, not the
     * subset currently shown.
     */
    List<ClientListViewModel> modelList = new ArrayList<>();
    final Context context = this;
    EditText theFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_legal_issues);

        listView = findViewById(R.id.legalList);
        theFilter = findViewById(R.id.editlegal);

        // The request is only queued here and its result arrives later on the callback, so
        // setUpFilter runs before the list is filled.
        getJSONResponse();
        setUpFilter();



        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The same dialog is built on every tap whatever the position, so the chosen row
                // is not passed on to the next screen.
                final Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.dialog_custom_button);
                Window window = dialog.getWindow();
                // Full width, content height and bottom gravity make the dialog sit along the
                // lower edge of the screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);

                Button yesBtn = dialog.findViewById(R.id.next_page);

                yesBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            Intent intent = new Intent(AllLegalIssues.this,TopLawyer.class);
                            startActivity(intent);
                            // finish() removes this list from the back stack, so Back from
                            // TopLawyer does not return to it.
                            finish();
                    }
                });

                dialog.show();
            }
        });

        ViewGroup viewGroup = findViewById(R.id.root);
        // Applies the font to the views under the root group.
        new FontType(context,viewGroup);

    }

    private void getJSONResponse() {
        // The dialog cannot be cancelled, so the screen stays blocked until a callback path below
        // dismisses it; each of the three paths does.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();

        APIClient.getCliet().getIssueData()
                .enqueue(new Callback<ClientListViewResponse>() {
                    @Override
                    public void onResponse(Call<ClientListViewResponse> call, Response<ClientListViewResponse> response) {

                        ClientListViewResponse r = response.body();

                        // Retrofit also calls onResponse for HTTP error codes, where body() is
                        // null, so those replies land in the No Data Found branch rather than in
                        // onFailure.
                        if (r != null && r.getSuccess() !=null) {
                            progressDialog.dismiss();
                            modelList.clear();
                            modelList.addAll(r.getSuccess());
                            // Each successful fetch replaces any previous adapter with a new one,
                            // built on getApplicationContext() rather than the activity.
                            customLegalIssues = new CustomLegalIssues(getApplicationContext(), modelList);
                            listView.setAdapter(customLegalIssues);
                        }
                        else {
                            progressDialog.dismiss();
                            Toast.makeText(AllLegalIssues.this, "No Data Found", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFailure(Call<ClientListViewResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(AllLegalIssues.this, "server Issue", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void setUpFilter() {

        theFilter.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s1, int start, int before, int count) {

                // Empty text skips filtering and restores the full list.
                if(!s1.toString().equals("")){
                    List<ClientListViewModel> searchList=new ArrayList<>();
                    for (ClientListViewModel result:modelList){
                        // Case-insensitive substring match: typing "law" keeps a name like "Family
                        // Law" because both sides are lowercased before contains().
                        if (result.getName().toLowerCase().contains(s1.toString().toLowerCase()))
                            searchList.add(result);
                    }
                    // The adapter is null until the first successful fetch.
                    if (customLegalIssues != null)
                        customLegalIssues.updateIssueList(searchList);
                } else if (customLegalIssues != null) {
                    customLegalIssues.updateIssueList(modelList);
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s1, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable editable) {}
        });
    }
}
