/*
 * Loads the list of top lawyers from the server into a list view and filters it by name as the
 * user types in a search box. getJSONResponse fills modelList1 and creates customLawyerTop over
 * it. The text watcher set up in init builds a new filtered list from modelList1 on each change
 * and passes it to the adapter's updateList, or passes modelList1 back when the box is empty. The
 * request is started before the watcher is attached, but typing only changes the list once a
 * successful response has created the adapter.
 */
package com.norroza.freelegaladvice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norroza.freelegaladvice.Interface.APIClient;
import com.norroza.freelegaladvice.Model.TopLawyerListViewModel;
import com.norroza.freelegaladvice.Response.TopLawyerListViewResponse;
import com.norroza.freelegaladvice.Server.FontType;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopLawyer extends AppCompatActivity {

    private ListView listViewTop;
    private CustomLawyerTop customLawyerTop;
    Activity mActivity = TopLawyer.this;
    EditText search;
    /**
     * Holds the full, unfiltered list; filtering never changes it and always builds a separate
     * list, so clearing the search can restore everything.
     */
    List<TopLawyerListViewModel> modelList1 = new ArrayList<TopLawyerListViewModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_lawyer);

        listViewTop = findViewById(R.id.top_list);
        search = findViewById(R.id.filter);
        getJSONResponse();
        init();
        ViewGroup vg = findViewById(R.id.root);
        new FontType(mActivity,vg);
    }
    private  void init()
    {
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text skips filtering and brings back the full list.
                if (!charSequence.toString().equals("")) {
                    // Filter lawyers by name, ignoring case
                    List<TopLawyerListViewModel> filterName = new ArrayList<>();
                    for (TopLawyerListViewModel c : modelList1) {
                        // Both sides are lowercased, so typing "AR" becomes "ar" and matches a
                        // name such as "Marc" but not "Ben".
                        if (c.getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            filterName.add(c);
                        }
                    }

                    // The adapter exists only after a successful response, so typing before then
                    // changes nothing.
                    if (customLawyerTop != null) {
                        customLawyerTop.updateList(filterName);
                    }
                } else if (customLawyerTop != null) {
                    customLawyerTop.updateList(modelList1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    private void getJSONResponse() {
        // The user cannot dismiss this dialog; the success, empty and failure paths each close it.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please Wait");
        pd.show();
        Call<TopLawyerListViewResponse> TopLawyerListViewModelCall = APIClient.getCliet().getTopList();
        TopLawyerListViewModelCall.enqueue(new Callback<TopLawyerListViewResponse>() {
            @Override
            public void onResponse(Call<TopLawyerListViewResponse> call, Response<TopLawyerListViewResponse> response) {
                TopLawyerListViewResponse topLawyerListViewResponse = response.body();
                // On a null body or list the dialog still closes and a toast is shown.
                if (topLawyerListViewResponse != null && topLawyerListViewResponse.getSuccess() != null) {
                    pd.dismiss();
                    // The list is refilled in place so the search filter always reads the latest
                    // data.
                    modelList1.clear();
                    modelList1.addAll(topLawyerListViewResponse.getSuccess());
                    // A new adapter is created on each successful response, and the text watcher
                    // then works through this new one.
                    customLawyerTop = new CustomLawyerTop(getApplicationContext(), modelList1);
                    listViewTop.setAdapter(customLawyerTop);
                } else {
                    pd.dismiss();
                    Toast.makeText(TopLawyer.this, "No Data Found", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<TopLawyerListViewResponse> call, Throwable t) {
                pd.dismiss();
                // Runs on a network or conversion error; an error status instead reaches
                // onResponse with a null body and shows "No Data Found".
                Toast.makeText(TopLawyer.this, "server Issue", Toast.LENGTH_SHORT).show();

            }
        });
    }
}
