/*
 * Lists lawyer-side client profile records, each row showing only the court value in a single text
 * view of court_law_custom.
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

public class CustomLawyerCourt extends BaseAdapter {
    private LayoutInflater layoutInflater;
    /**
     * Stored as passed by the constructor, not copied.
     */
    private List<LawyerClientProfileResponseModel> modelsCourt;
    private Context context;

    public CustomLawyerCourt(Context context,  List<LawyerClientProfileResponseModel> modelsCourt) {
        this.context = context;
        this.modelsCourt = modelsCourt;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return modelsCourt.size();
    }

    @Override
    public Object getItem(int position) {
        return modelsCourt.get(position);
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
        // A fresh row is inflated on every call and convertView is ignored; the text view is
        // looked up under the id casesName in this layout.
        View recycleView = layoutInflater.inflate(R.layout.court_law_custom,null);
        TextView courtName = recycleView.findViewById(R.id.casesName);
        courtName.setText(modelsCourt.get(position).getCourt());
        return recycleView;
    }
}
