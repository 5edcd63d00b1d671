/*
 * Turns a list of the user's question records into list rows. Each getView call inflates a new row
 * showing the issue name and the question text for that position. The list is kept by reference,
 * so the count follows whatever the caller later does to it.
 */
package com.norroza.freelegaladvice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norroza.freelegaladvice.Model.MyQuestionResponseModel;

import java.util.List;

public class CustomQuestionAns  extends BaseAdapter {
    private Context context;
    /**
     * Backing records, read by position in getCount, getItem and getView; a position outside the
     * list throws from List.get.
     */
    private List<MyQuestionResponseModel>  modelListQuestion;
    LayoutInflater layoutInflater;
    public CustomQuestionAns(Context context, List<MyQuestionResponseModel> modelListQuestion){
        this.context=context;
        this.modelListQuestion=modelListQuestion;
        this.layoutInflater= LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return modelListQuestion.size();
    }

    @Override
    public Object getItem(int i) {
        return modelListQuestion.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so the id cannot identify a row.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Any convertView passed in is replaced, so every row is built anew.
        view=layoutInflater.inflate(R.layout.custome_question_answer,null);
        TextView issueNameQues=view.findViewById(R.id.issuenameQues);
        TextView queryOfUser=view.findViewById(R.id.queryofUser);
        issueNameQues.setText(modelListQuestion.get(i).getIssue());


        queryOfUser.setText(modelListQuestion.get(i).getQuestion());
        return view;
    }

    /**
     * Every row is left out of recycling, so none is reused for another position.
     */
    @Override
    public int getItemViewType(int position) {

        return IGNORE_ITEM_VIEW_TYPE;
    }

    /**
     * One type will do, since no row is recycled.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }
}
