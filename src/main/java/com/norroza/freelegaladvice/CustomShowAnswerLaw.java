/*
 * Turns a list of answer records into rows showing the advocate's name, the answer and its date.
 * Each row also gets an image that, when tapped, opens the phone dialer with that record's mobile
 * number filled in. Rows are inflated fresh on every getView call, and the list is kept by
 * reference.
 */
package com.norroza.freelegaladvice;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norroza.freelegaladvice.Model.CustomQueryAnswerModel;

import java.util.List;

public class CustomShowAnswerLaw extends BaseAdapter {
    private Context context;
    /**
     * Answer records, read by position; the click handler also reads from this list when it runs.
     */
    private List<CustomQueryAnswerModel>  modelListQueryRes;
    LayoutInflater layoutInflater;
    public CustomShowAnswerLaw(Context context, List<CustomQueryAnswerModel> modelListQueryRes){
        this.context=context;
        this.modelListQueryRes=modelListQueryRes;
        this.layoutInflater= LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return modelListQueryRes.size();
    }

    @Override
    public Object getItem(int i) {
        return modelListQueryRes.get(i);
    }

    @Override
    public long getItemId(int i) {
        // All rows share id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view=layoutInflater.inflate(R.layout.custom_layout_show_answer,null);
        TextView showName=view.findViewById(R.id.advocateNameAnswer);
        TextView showAnswer=view.findViewById(R.id.advocateAnswer);
        TextView showDate=view.findViewById(R.id.advocateDateAnswer);

        // The image with id showAnswer acts as the dial button for this row.
        ImageView callingBell=view.findViewById(R.id.showAnswer);

        showName.setText(modelListQueryRes.get(i).getAdvocateName());
        showAnswer.setText(modelListQueryRes.get(i).getAnswer());
        showDate.setText(modelListQueryRes.get(i).getDate());

        // The listener captures this row's position i, so a tap dials the record at that position
        // as the list stands at tap time.
        callingBell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A mobile of 5551234 gives the URI "tel:5551234".
                Uri number = Uri.parse("tel:" + modelListQueryRes.get(i).getMobile());
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                // NEW_TASK lets the dialer start even when the view's context is not an Activity.
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                v.getContext().startActivity(callIntent);
            }
        });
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
