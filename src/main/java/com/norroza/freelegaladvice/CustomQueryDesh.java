/*
 * Adapts a list of dashboard question records to list rows. Each getView call inflates a new row
 * and fills the query, the issue, and a date-slash-serial label from the record at that position.
 * The list is kept by reference, so later changes the caller makes to it show up in the count and
 * rows.
 */
package com.norroza.freelegaladvice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norroza.freelegaladvice.Model.DashBoardResponseModel;

import java.util.List;

public class CustomQueryDesh extends BaseAdapter {
    private Context context;
    /**
     * Backing records: getCount and getItem read this list directly, so an index at or past its
     * size throws from List.get.
     */
    private List<DashBoardResponseModel> modelListDash;
    private LayoutInflater layoutInflater;
    public CustomQueryDesh(Context context, List<DashBoardResponseModel> modelListDash){
        this.context=context;
        this.modelListDash=modelListDash;
        this.layoutInflater= LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return modelListDash.size();
    }

    @Override
    public Object getItem(int i) {
        return modelListDash.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart; use the position or getItem to
        // identify a row.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The passed-in view is overwritten, so each call builds a new row with no parent
        // attached.
        view=layoutInflater.inflate(R.layout.custom_deshboard_question,null);
        TextView queryText=view.findViewById(R.id.queryofUserDash);
        TextView issueText=view.findViewById(R.id.caseOfUserDash);
        TextView dateText=view.findViewById(R.id.dateOfUserDash);
        queryText.setText(modelListDash.get(i).getQuestion());
        issueText.setText(modelListDash.get(i).getIssue());
        // Date and serial are joined by a slash, so date "D" and serial 7 show as "D/7".
        dateText.setText(modelListDash.get(i).getDate()+"/"+modelListDash.get(i).getSno());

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
