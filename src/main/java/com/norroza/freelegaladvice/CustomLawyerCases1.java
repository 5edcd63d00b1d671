/*
 * Lists client profile records, each row showing only the value returned by getField in a single
 * text view of cases_lawyer_custom_1.
 */
package com.norroza.freelegaladvice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norroza.freelegaladvice.Model.ClientProfileResponseModel;

import java.util.List;

public class CustomLawyerCases1  extends BaseAdapter {
    private LayoutInflater layoutInflater;
    /**
     * Stored as passed by the constructor, not copied.
     */
    private List<ClientProfileResponseModel> modelsCases1;
    private Context context;

    public CustomLawyerCases1(Context context,  List<ClientProfileResponseModel> modelsCases1) {
        this.context = context;
        this.modelsCases1 = modelsCases1;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return modelsCases1.size();
    }

    @Override
    public Object getItem(int position) {
        return modelsCases1.get(position);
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
        // the root layout params of the row layout are not applied.
        View recycleView = layoutInflater.inflate(R.layout.cases_lawyer_custom_1,null);
        TextView casesName1 = recycleView.findViewById(R.id.casesName1);
        casesName1.setText(modelsCases1.get(position).getField());
       return recycleView;
    }
}
