/*
 * Screen where a lawyer answers a question picked on the dashboard. The question, its serial
 * number and the client's mobile arrive as Intent extras. The lawyer's own mobile comes from
 * LawyerPreference. The answer can be typed, or dictated through the system speech recognizer,
 * whose result is inserted at the cursor. Submit checks that the field is not blank, then posts
 * the serial, the lawyer's mobile, the question and the answer. On an "ok" reply it moves to
 * LawyerCongratsInfo and passes the client's mobile along.
 */
package com.norroza.freelegaladvice;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norroza.freelegaladvice.Interface.APIClient;
import com.norroza.freelegaladvice.Response.SendDashDataResponse;
import com.norroza.freelegaladvice.SharedPreferance.LawyerPreference;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashBoardAnswer extends AppCompatActivity {
    TextView showQuestion;
    Button buttonSubmit;
    ImageButton voice;
    EditText answerQuery;
    String questionText,mobileDash,showSn0,mobileClient;
    /**
     * Request code that onActivityResult uses to pick out the speech-recognizer result.
     */
    private final int REQ_CODE_SPEECH_INPUT = 200;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board_answer);

        showQuestion=findViewById(R.id.nextPageTextDash);
        answerQuery=findViewById(R.id.answerDash);
        buttonSubmit=findViewById(R.id.submitDash);
        voice=findViewById(R.id.speakLaud);
        // Lets long questions scroll inside the TextView.
        showQuestion.setMovementMethod(new ScrollingMovementMethod());

        // These extras are null if the starting Intent did not set them, and are then sent to the
        // server as null.
        questionText = getIntent().getStringExtra("ClickedValue");
        showSn0=getIntent().getStringExtra("ClickedSNo");
        mobileClient=getIntent().getStringExtra("ClickedMobile");
        LawyerPreference lawyerPreference=LawyerPreference.getInstance(getApplicationContext());

        // The lawyer's mobile stored in preferences identifies who is answering.
        mobileDash=lawyerPreference.getLawMobile();


        showQuestion.setText(questionText);



       buttonSubmit.setOnClickListener(new View.OnClickListener(){
           @Override
           public void onClick(View view) {

               // Nothing is sent unless the answer has some non-whitespace text.
               if (validateAnswer()){
                  sendAnswerDash();
               }
           }
       });
       voice.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               speakLaud();
           }
       });
    }
    /**
     * Returns true when the answer has any non-whitespace character, so "   " fails and shows a
     * toast.
     */
    public boolean validateAnswer() {
        String answer = answerQuery.getText().toString();

        if (answer != null && answer.trim().length() != 0) {

            return true;
        } else {

            Toast.makeText(DashBoardAnswer.this, "Empty Field", Toast.LENGTH_SHORT).show();

            return false;
        }
    }
    /**
     * Sends the answer asynchronously; the answer text is read from the field again at the moment
     * of sending.
     */
    public void sendAnswerDash(){
        String ansDash=answerQuery.getText().toString();

        // The argument order is serial, lawyer mobile, question, answer.
        APIClient.getCliet().sendDash(showSn0,mobileDash,questionText,ansDash).enqueue(new Callback<SendDashDataResponse>() {
            @Override
            public void onResponse(Call<SendDashDataResponse> call, Response<SendDashDataResponse> response) {
                // body() is null for an unsuccessful HTTP response; that, like a missing success
                // value, leaves the screen as it is.
                SendDashDataResponse sendDashDataResponse=response.body();
                // Any reply other than "ok" (case ignored) shows nothing and leaves the user on
                // this screen.
                if (sendDashDataResponse != null && "ok".equalsIgnoreCase(sendDashDataResponse.getSuccess())){
                    Toast.makeText(DashBoardAnswer.this, "Answer Submitted Successfully", Toast.LENGTH_SHORT).show();
                    Intent intent=new Intent(DashBoardAnswer.this,LawyerCongratsInfo.class);
                    // The client's mobile is passed on so the next screen can look up that client.
                    intent.putExtra("MobileInfo",mobileClient);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<SendDashDataResponse> call, Throwable t) {
                // Called when the request could not be completed at all, for example with no
                // network.
                Toast.makeText(DashBoardAnswer.this, "Check your Internet Connectivity", Toast.LENGTH_SHORT).show();

            }
        });
    }
    /**
     * Starts the speech recognizer in free-form mode, using the device locale and a prompt string.
     */
    public void speakLaud(){

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,

                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));

        try {
            // If no app handles speech recognition, startActivityForResult throws
            // ActivityNotFoundException, which is caught below and shown as a toast.
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getApplicationContext(),
                    getString(R.string.speech_not_supported),
                    Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                if (resultCode == RESULT_OK && null != data) {


                    // EXTRA_RESULTS lists candidate transcriptions, best match first, so index 0
                    // is used.
                    ArrayList<String> result = data.getStringArrayListExtra(
                            RecognizerIntent.EXTRA_RESULTS);

                    // The selection ends are -1 when there is no cursor, so they are clamped to 0,
                    // which inserts at the start of the text.
                    int start = Math.max(answerQuery.getSelectionStart(), 0);
                    // min and max below also cover a selection made backwards; for "yes" with the
                    // cursor at 5, " yes" (characters 0 to 4 of the padded string) is inserted at
                    // 5.
                    int end = Math.max(answerQuery.getSelectionEnd(), 0);

                    // Inserts the recognized text at the cursor, replacing any selection
                    answerQuery.getText().replace(Math.min(start, end), Math.max(start, end),
                            " " + result.get(0), 0, result.get(0).length() + 1);

                }
                break;
            }

        }

    }
}
