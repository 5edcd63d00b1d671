/*
 * Turns a list of lawyer records into rows, each showing a name, an "experience , address" line
 * and a photo. Picasso loads the photo into the row's ImageView. After the row is filled, FontType
 * is given the row's root group. Every getView call inflates a new row, and the list is kept by
 * reference.
 */
package com.norroza.freelegaladvice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norroza.freelegaladvice.Model.Top5LawyerListViewModel;
import com.norroza.freelegaladvice.Server.FontType;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CustomTop5Adap extends BaseAdapter {
    private Context context;
    /**
     * Lawyer records, read by position; an index outside the list throws from List.get.
     */
    private List<Top5LawyerListViewModel> modelList;
    private LayoutInflater layoutInflater;
    public CustomTop5Adap(Context context, List<Top5LawyerListViewModel> modelList){
            this.context=context;
            this.modelList=modelList;
            this.layoutInflater= LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int i) {
        return modelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The passed-in view is replaced, so no row is reused.
        view=layoutInflater.inflate(R.layout.custom_top5_list,null);
        TextView name=view.findViewById(R.id.advocatetopName);
        ImageView image=view.findViewById(R.id.advocatetopImage);
        TextView exprience=view.findViewById(R.id.advocatetopExperience);
        name.setText(modelList.get(i).getName());
        // Experience and address are joined with " , ", so "5 years" and "X" show as "5 years ,
        // X".
        exprience.setText(modelList.get(i).getExprience()+" , "+modelList.get(i).getAddress());
        // Picasso fetches the image asynchronously and sets it on the ImageView when it arrives,
        // so the row may show no image at first.
        Picasso.get()
                .load(modelList.get(i).getImage())
                .into(image);


        // The row's root group is looked up here, after all the text is set.
        ViewGroup viewGroup1=view.findViewById(R.id.root);
        // Applies the app font to the row's views
        new FontType(context,viewGroup1);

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
