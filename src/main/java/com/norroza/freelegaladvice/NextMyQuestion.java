/*
 * Shows one of the user's questions together with the lawyer answers to it. onCreate reads the
 * question text and its key from the intent extras, shows the text in a scrollable label, and
 * calls getAnswerLawyer. getAnswerLawyer loads the answers for that key into modelListQueryRes and
 * binds them through CustomShowAnswerLaw. Tapping a row opens ClientResponse with the question and
 * that row's answer, looked up in modelListQueryRes by position, so the adapter and the click
 * handler must share this one list.
 */
package com.norroza.freelegaladvice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norroza.freelegaladvice.Interface.APIClient;
import com.norroza.freelegaladvice.Model.CustomQueryAnswerModel;
import com.norroza.freelegaladvice.Response.CustomQueryAnswer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NextMyQuestion extends AppCompatActivity {
    TextView showQuestion;
    String questionText,questionSno;
    ListView listView;
    CustomShowAnswerLaw customShowAnswerLaw;
    /**
     * Cleared and refilled in place on each load, so a row position is always an index into the
     * list the adapter shows.
     */
    List<CustomQueryAnswerModel> modelListQueryRes = new ArrayList<>();
    final Context context = this;
    LinearLayout linearLayout1,linearLayout2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_my_question);
        showQuestion=findViewById(R.id.nextPageText);
        listView=findViewById(R.id.listViewQuestion);
        linearLayout1=findViewById(R.id.linearListNext);
        linearLayout2=findViewById(R.id.linearImageNext);
        // questionText is the text that is displayed. questionSno is only used as the request key.
        questionText = getIntent().getStringExtra("ListViewClickedValue");
        questionSno = getIntent().getStringExtra("ListViewClickedString");
        showQuestion.setText(questionText);
        // Lets a long question scroll inside its label instead of being cut off.
        showQuestion.setMovementMethod(new ScrollingMovementMethod());
        getAnswerLawyer();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NextMyQuestion.this, ClientResponse.class);
                intent.putExtra("Question",questionText);
                intent.putExtra("Answer",modelListQueryRes.get(position).getAnswer());
                startActivity(intent);
            }
        });
    }
    /**
     * Shows a non-cancelable progress dialog while the answers load. A non-null answer list shows
     * the list layout, otherwise (also on an error reply with no body) the image layout is shown.
     */
    public void getAnswerLawyer() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();
        Call<CustomQueryAnswer> call = APIClient.getCliet().showLawyerAnswer(questionSno);
        call.enqueue(new Callback<CustomQueryAnswer>() {
            @Override
            public void onResponse(Call<CustomQueryAnswer> call, Response<CustomQueryAnswer> response) {
                CustomQueryAnswer customQueryAnswer = response.body();
                if (customQueryAnswer != null && customQueryAnswer.getSuccess() != null) {
                    progressDialog.dismiss();
                    linearLayout1.setVisibility(View.VISIBLE);
                    linearLayout2.setVisibility(View.GONE);
                    modelListQueryRes.clear();
                    modelListQueryRes.addAll(customQueryAnswer.getSuccess());
                    // A new adapter is built on each successful load, over the same list object.
                    customShowAnswerLaw = new CustomShowAnswerLaw(getApplicationContext(), modelListQueryRes);
                    listView.setAdapter(customShowAnswerLaw);
                }else {
                    progressDialog.dismiss();
                    linearLayout1.setVisibility(View.GONE);
                    linearLayout2.setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onFailure(Call<CustomQueryAnswer> call, Throwable t) {
                // On a network failure only the dialog is dismissed. Neither layout is toggled and
                // no message is shown.
                progressDialog.dismiss();
            }
        });

    }
}
