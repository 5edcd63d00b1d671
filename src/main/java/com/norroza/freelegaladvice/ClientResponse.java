/*
 * Displays one question and its answer, handed over through the starting Intent's "Question" and
 * "Answer" extras, each in its own scrollable text view.
 */
package com.norroza.freelegaladvice;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ClientResponse extends AppCompatActivity {
    TextView Ques, Ans;
    String Question, Answer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_response);
        Ques = findViewById(R.id.client_response);
        Ans = findViewById(R.id.client_answer);
        // ------ FOR INTENT DATA RECIVE --------
        Answer = getIntent().getStringExtra("Answer");
        Question= getIntent().getStringExtra("Question");
        Ques.setText(Question);
        // The scrolling movement method lets a long text scroll inside the fixed-size view instead
        // of being cut off.
        Ques.setMovementMethod(new ScrollingMovementMethod());
        Ans.setText(Answer);
        Ans.setMovementMethod(new ScrollingMovementMethod());
    }
}
