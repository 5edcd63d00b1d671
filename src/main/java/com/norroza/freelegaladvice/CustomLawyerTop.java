/*
 * Adapts a list of lawyer records into rows showing name, photo, experience, rating and address
 * joined with city, each with a connect button. Tapping the button reads three values from that
 * row's model and starts ProfileClient2 with them as extras. updateList swaps in a new list and
 * tells the list view to redraw.
 */
package com.norroza.freelegaladvice;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norroza.freelegaladvice.Model.TopLawyerListViewModel;
import com.norroza.freelegaladvice.Server.FontType;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CustomLawyerTop extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<TopLawyerListViewModel> modelList1;
    private Context context;
    /**
     * Holds only the button of the row built most recently; each listener is attached as the row
     * is built, so earlier rows keep their own.
     */
    Button connect;
    // ---- FOR CONSTURTOR -------
    public CustomLawyerTop(Context context, List<TopLawyerListViewModel> modelList1) {
        this.context = context;
        this.modelList1 = modelList1;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return modelList1.size();          // for return only no. of element --for running for a list
    }

    @Override
    public Object getItem(int position) {
        return modelList1.get(position);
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored; with a null parent,
        // the root layout params of custom_toplist are not applied.
        View recyclerView = layoutInflater.inflate(R.layout.custom_toplist, null);
        TextView name = recyclerView.findViewById(R.id.lawyer_textName);
        ImageView im = recyclerView.findViewById(R.id.lawyer_image);
        TextView experience = recyclerView.findViewById(R.id.lawyer_textExperience);
        TextView rating = recyclerView.findViewById(R.id.lawyer_rate);
        TextView address = recyclerView.findViewById(R.id.lawyer_address);
        connect = recyclerView.findViewById(R.id.lawyer_button);

        // -------FOR PASS THE DATA TO ANOTHER ACTIVITY -------
        connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures the final position and reads the list only when clicked,
                // so after updateList it reads whatever model now sits at that index.
                String lawyerSno = modelList1.get(position).getSno();
                String lawyerId = modelList1.get(position).getId();
                String lawyerMobile = modelList1.get(position).getMobile();

                Intent intent = new Intent(v.getContext(), ProfileClient2.class);
                // The view's context need not be an Activity, and starting an activity from a
                // non-Activity context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // LawyerNO carries the serial number and LawyerNo the mobile number; extra keys
                // are case-sensitive, so the receiver must use each exact spelling.
                intent.putExtra("LawyerNO", lawyerSno);
                intent.putExtra("LawyerID", lawyerId);
                intent.putExtra("LawyerNo", lawyerMobile);
                v.getContext().startActivity(intent);

            }
        });

        name.setText(modelList1.get(position).getName());
        experience.setText(modelList1.get(position).getExperience());
        rating.setText(     modelList1.get(position).getRating());
        // Joined with a bare comma, so address "A" and city "B" give "A,B"; a null part prints as
        // "null".
        address.setText(modelList1.get(position).getAddress()+","+modelList1.get(position).getCity());

        // Picasso loads the URL asynchronously, so the row is returned before the picture appears.
        Picasso.get().load(modelList1.get(position).getImage()).into(im); //Imageview of url  on imageview

        // ------FOR FONT TYPE CHANGE  --------
        ViewGroup root = recyclerView.findViewById(R.id.root);
        new FontType(context, root);
        return recyclerView;
    }

    // replaces the shown list and refreshes the view
    public void updateList(List<TopLawyerListViewModel> modelList1)
    {
        // Only the reference changes, so the new list is used as passed, and notifyDataSetChanged
        // makes the list view call getCount and getView again.
        this.modelList1 = modelList1;
        notifyDataSetChanged();
    }
}
