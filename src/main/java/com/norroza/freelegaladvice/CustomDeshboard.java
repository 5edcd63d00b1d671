/*
 * Adapts answered-query records to a list. Each row shows the question, its answer and its date as
 * three text views filled from the model at that position.
 */
package com.norroza.freelegaladvice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norroza.freelegaladvice.Model.ProfileAnswerResponseModel;

import java.util.List;

public class CustomDeshboard extends BaseAdapter {
    private LayoutInflater layoutInflater;
    /**
     * Stored as passed by the constructor, not copied.
     */
    private List<ProfileAnswerResponseModel> modelListDash;
    private Context context;

    public CustomDeshboard(Context context, List<ProfileAnswerResponseModel> modelListDash) {
        this.context = context;
        this.modelListDash = modelListDash;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        return modelListDash.size();          // for return only no. of element --for running for a list
    }

    @Override
    public Object getItem(int position) {
        return modelListDash.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers must identify a row by its position, not its id.
        return 0;
    }

    @Override
    public int getViewTypeCount() {     // no row is recycled (see getItemViewType), so one type will do
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override                       // for inflate xml file(layout)
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored; with a null parent,
        // the root layout params of custom_dash_answer are not applied.
        View recyclerView = layoutInflater.inflate(R.layout.custom_dash_answer, null);
        TextView question = recyclerView.findViewById(R.id.dashQuestion);
        TextView anwsr = recyclerView.findViewById(R.id.deshAnswer);
        TextView date = recyclerView.findViewById(R.id.textDate);

        // All three getters read the same element; a null value leaves that text view empty.
        question.setText(modelListDash.get(position).getQuery());
        anwsr.setText(modelListDash.get(position).getAnswer());
        date.setText(modelListDash.get(position).getDate());

        return recyclerView;
    }
}
