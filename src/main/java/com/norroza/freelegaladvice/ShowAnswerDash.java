/*
 * Shows a question and its answer, passed in the starting intent as the "DeshQuestion" and
 * "DeshAnswer" extras, each in its own text view. ScrollingMovementMethod lets long text scroll
 * inside the view instead of being cut off.
 */
package com.norroza.freelegaladvice;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ShowAnswerDash extends AppCompatActivity {
    TextView question, answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_answer_dash);


        question = findViewById(R.id.dashboardQuestion);
        answer = findViewById(R.id.dashboardTextAnswer);

        String mQuestion = getIntent().getStringExtra("DeshQuestion");
        String mAnswer = getIntent().getStringExtra("DeshAnswer");
        question.setText(mQuestion);
        question.setMovementMethod(new ScrollingMovementMethod());
        answer.setText(mAnswer);
        answer.setMovementMethod(new ScrollingMovementMethod());


    }
}
