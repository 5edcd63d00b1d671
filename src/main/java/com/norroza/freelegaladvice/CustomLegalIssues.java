package com.norroza.freelegaladvice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norroza.freelegaladvice.Model.ClientListViewModel;
import com.norroza.freelegaladvice.Server.FontType;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Adapter for legal issue categories that shows a name and a remote image on each row.
 */
public class CustomLegalIssues extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<ClientListViewModel> modelList;
    private Context context;

    // ---- FOR CONSTURTOR -------
    public CustomLegalIssues(Context context, List<ClientListViewModel> modelList) {
        this.context = context;
        this.modelList = modelList;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list is held by reference; updateIssueList swaps it.
        return modelList.size();          // for return only no. of element --for running for a list
    }

    @Override
    public Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row has id 0.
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
        // A new row is inflated on every call, so the font setup below runs again for each row.
        View recyclerView = layoutInflater.inflate(R.layout.custom_legallist, null);
        TextView name = recyclerView.findViewById(R.id.legalIssueName);
        ImageView im = recyclerView.findViewById(R.id.legalIssueImage);

        name.setText(modelList.get(position).getName());
        // Picasso loads the image URL into this row's own view.
        Picasso.get().load(modelList.get(position).getImage()).into(im); //Imageview of url  on imageview

        // ------FOR FONT TYPE CHANGE  --------
        ViewGroup root = recyclerView.findViewById(R.id.root);
        new FontType(context, root);
        return recyclerView;
    }

    // replaces the shown list and refreshes the view
    public void updateIssueList(List<ClientListViewModel> modelList)
    {
        this.modelList = modelList;
        notifyDataSetChanged();


    }
}
