/*
 * Lists query-and-answer pairs fetched for the lawyer mobile stored in LawyerPreference, and lets
 * a row be opened in full. On start it reads the mobile, requests the pairs and fills modelDash.
 * Both the list adapter and the row click handler use modelDash, so a tapped position maps to its
 * query and answer. Tapping a row opens ShowAnswerDash with both texts as extras.
 */
package com.norroza.freelegaladvice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.norroza.freelegaladvice.Interface.APIClient;
import com.norroza.freelegaladvice.Model.ProfileAnswerResponseModel;
import com.norroza.freelegaladvice.Response.ShowAnswerDashBoardResponse;
import com.norroza.freelegaladvice.SharedPreferance.LawyerPreference;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LawyerProxy extends AppCompatActivity {
    private ListView listViewAns;
    String mobileAns;
    List<ProfileAnswerResponseModel> modelDash = new ArrayList<>();
    CustomDeshboard customDeshboard;
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lawyer_proxy);

        listViewAns = findViewById(R.id.deshList);
        listViewAns.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes modelDash, the same list handed to CustomDeshboard in
                // showQuestion.
                String query = modelDash.get(position).getQuery();
                String answer = modelDash.get(position).getAnswer();


                Intent intent = new Intent(LawyerProxy.this, ShowAnswerDash.class);
                intent.putExtra("DeshQuestion", query);
                intent.putExtra("DeshAnswer", answer);
                startActivity(intent);
            }
        });

        // The mobile is set before showQuestion, which sends it with the request.
        mobileAns = LawyerPreference.getInstance(getApplicationContext()).getLawMobile();
        showQuestion();

    }

    /**
     * When the reply body or its list field is null the old list stays; failures are ignored
     * without any message.
     */
    public void showQuestion() {
        // Results are requested by the stored mobile, so an empty or cleared preference sends
        // whatever value getLawMobile returns.
        Call<ShowAnswerDashBoardResponse> call = APIClient.getCliet().showAnswer(mobileAns);
        call.enqueue(new Callback<ShowAnswerDashBoardResponse>() {
            @Override
            public void onResponse(Call<ShowAnswerDashBoardResponse> call, Response<ShowAnswerDashBoardResponse> response) {
                ShowAnswerDashBoardResponse showAnswerResponse = response.body();

                if (showAnswerResponse != null && showAnswerResponse.getSuccess() != null) {
                    modelDash.clear();
                    modelDash.addAll(showAnswerResponse.getSuccess());
                    // Each non-null reply rebuilds the adapter over the refilled list, so the
                    // click handler and the shown rows stay in step.
                    customDeshboard = new CustomDeshboard(getApplicationContext(), modelDash);
                    listViewAns.setAdapter(customDeshboard);

                }

            }

            @Override
            public void onFailure(Call<ShowAnswerDashBoardResponse> call, Throwable t) {

            }
        });

    }
}
