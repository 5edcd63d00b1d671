/*
 * Adapts answered-query records to a list for the profile screen. Each row is filled with the
 * question, answer and date of the model at that position.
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

public class CustomProfileAnswer extends BaseAdapter {
    /**
     * Stored as passed by the constructor, not copied.
     */
    private List<ProfileAnswerResponseModel>modelListAnswerProfile;
    LayoutInflater layoutInflater;
    private Context context;

    // ---- FOR CONTSURTOR ----
    public CustomProfileAnswer(Context context, List<ProfileAnswerResponseModel> modelListAnswerProfile) {
        this.context = context;
        this.modelListAnswerProfile = modelListAnswerProfile;
        this.layoutInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return modelListAnswerProfile.size();          // for return only no. of element --for running for a list
    }
    @Override
    public Object getItem(int position) {

        return modelListAnswerProfile.get(position);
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored; with a null parent,
        // the root layout params of custom_profile_answer are not applied.
        View recyclerView = layoutInflater.inflate(R.layout.custom_profile_answer, null);
        TextView question = recyclerView.findViewById(R.id.dashAnswer);
        TextView anwsr = recyclerView.findViewById(R.id.profileAnswer);
        TextView date = recyclerView.findViewById(R.id.profiletextDate);

        // The question goes into the view with id dashAnswer and the answer into profileAnswer; a
        // null value leaves that text view empty.
        question.setText(modelListAnswerProfile.get(position).getQuery());
        anwsr.setText(modelListAnswerProfile.get(position).getAnswer());
        date.setText(modelListAnswerProfile.get(position).getDate());

        return recyclerView;
    }


}
