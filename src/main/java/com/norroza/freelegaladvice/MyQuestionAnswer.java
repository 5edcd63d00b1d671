/*
 * Lists the questions the signed-in user has asked and opens one of them when tapped. onCreate
 * reads the mobile number saved at login, wires the list's click handler and then calls
 * showQuestion. showQuestion shows a blocking progress dialog and asks the API for that number's
 * questions. A reply with a list fills modelQues and shows the list panel; otherwise the image
 * panel is shown instead. The click handler reads from the same modelQues, so row positions match
 * the adapter's data once a reply with a list has arrived.
 */
package com.norroza.freelegaladvice;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.norroza.freelegaladvice.Interface.APIClient;
import com.norroza.freelegaladvice.Model.MyQuestionResponseModel;
import com.norroza.freelegaladvice.Response.MyQuestionResponse;
import com.norroza.freelegaladvice.SharedPreferance.LogInPreferance;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyQuestionAnswer extends AppCompatActivity {

    /**
     * Mobile number from the login preferences; it is the only value sent with the question
     * request.
     */
    String mobileNo;

    CustomQuestionAns customQuestionAns;
    private ListView listView;
    /**
     * Backing list shared by the adapter and the click handler; it is cleared and refilled on each
     * reply that has a list, never replaced.
     */
    List<MyQuestionResponseModel> modelQues = new ArrayList<>();
    final Context context = this;
    /**
     * linearList and linearImage are switched as a pair: after any reply, one is VISIBLE and the
     * other GONE.
     */
    LinearLayout linearList;
    LinearLayout linearImage;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_my_question_answer );

        // Must be read before showQuestion runs, since the request is built from this value.
        mobileNo = LogInPreferance.getInstance( getApplicationContext() ).getMobileNo();

        listView = findViewById( R.id.questionAns );
        linearList = findViewById( R.id.linearListQues );
        linearImage = findViewById( R.id.linearImageQues );


        listView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes modelQues directly, e.g. tapping the third row reads
                // modelQues.get(2).
                String questionText = modelQues.get(position).getQuestion();
                String questionSno = modelQues.get(position).getSno();


                    // NextMyQuestion receives the question text and its serial number under these
                    // two extra keys.
                    Intent intent=new Intent(MyQuestionAnswer.this,NextMyQuestion.class);
                    intent.putExtra("ListViewClickedValue",questionText);
                    intent.putExtra("ListViewClickedString",questionSno);

                    startActivity( intent );
            }
        } );


        showQuestion();
    }

    /**
     * The request runs asynchronously; the dialog is not cancelable, so the screen stays blocked
     * until onResponse or onFailure dismisses it.
     */
    public void showQuestion()
    {

        final ProgressDialog progressDialog = new ProgressDialog( this );
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait");
        progressDialog.show();

        Call<MyQuestionResponse>  call = APIClient.getCliet().showQuery(mobileNo);
        call.enqueue(new Callback<MyQuestionResponse>() {
            @Override
            public void onResponse(Call<MyQuestionResponse> call, Response<MyQuestionResponse> response) {
                MyQuestionResponse resource = response.body();
                // A null body (an error reply) or a null list counts as "no questions" and falls
                // through to the image panel.
                if(resource != null && resource.getSuccess() != null)
                {
                    progressDialog.dismiss();
                    linearList.setVisibility( View.VISIBLE );
                    linearImage.setVisibility( View.GONE );
                    // Clearing first keeps a repeated call from appending a second copy of the
                    // questions.
                    modelQues.clear();
                    modelQues.addAll(resource.getSuccess());

                    // A new adapter is built over the same list object on each reply.
                    customQuestionAns = new CustomQuestionAns(getApplicationContext(),modelQues);

                    listView.setAdapter(customQuestionAns);


                }
                else {
                    progressDialog.dismiss();
                    linearList.setVisibility( View.GONE );
                    linearImage.setVisibility( View.VISIBLE );
                }

            }

            // On a network failure only the dialog is dismissed; both panels keep the visibility
            // the layout gave them.
            @Override
            public void onFailure(Call<MyQuestionResponse> call, Throwable t) {
                progressDialog.dismiss();

            }
        });
    }

}
