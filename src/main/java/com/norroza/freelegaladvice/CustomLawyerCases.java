/*
 * Lists lawyer-side client profile records, each row showing only the value returned by
 * getEnterfield in a single text view.
 */
package com.norroza.freelegaladvice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norroza.freelegaladvice.Model.LawyerClientProfileResponseModel;

import java.util.List;

public class CustomLawyerCases  extends BaseAdapter {
    private LayoutInflater layoutInflater;
    /**
     * Stored as passed by the constructor, not copied.
     */
    private List<LawyerClientProfileResponseModel> modelsCases;
    private Context context;

    public CustomLawyerCases(Context context,  List<LawyerClientProfileResponseModel> modelsCases) {
        this.context = context;
        this.modelsCases = modelsCases;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return modelsCases.size();
    }

    @Override
    public Object getItem(int position) {
        return modelsCases.get(position);
    }

    @Override
    public int getViewTypeCount() {     // no row is recycled (see getItemViewType), so one type will do
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers must identify a row by its position, not its id.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored; with a null parent,
        // the root layout params of cases_lawyer_custom are not applied.
        View recycleView = layoutInflater.inflate(R.layout.cases_lawyer_custom,null);
        TextView casesName = recycleView.findViewById(R.id.casesName);
        casesName.setText(modelsCases.get(position).getEnterfield());
        return recycleView;
    }
}
