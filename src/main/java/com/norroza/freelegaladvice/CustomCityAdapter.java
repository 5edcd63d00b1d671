/*
 * Feeds a list of city models to a list view, one row per model, each row showing only the city
 * name.
 */
package com.norroza.freelegaladvice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norroza.freelegaladvice.Model.CityListViewModel;

import java.util.List;

public class CustomCityAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;

    /**
     * Stored as passed by the constructor, not copied.
     */
    private List<CityListViewModel> modelListCity;
    private Context context;
    // ---- FOR CONSTURTOR -------

    public CustomCityAdapter(Context context, List<CityListViewModel> modelListCity) {
        this.context = context;
        this.modelListCity = modelListCity;
        this.layoutInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return modelListCity.size();          // for return only no. of element --for running for a list
    }

    @Override
    public Object getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
        return modelListCity.get(position);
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
        // the layout params on the root of custom_city are not applied.
        View recyclerView = layoutInflater.inflate(R.layout.custom_city, null);
        TextView name = recyclerView.findViewById(R.id.city_text);
        name.setText(modelListCity.get(position).getCityName());
        return recyclerView;
    }
}
