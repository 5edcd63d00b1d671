/*
 * Fills one row per entry of the given list, inflated from custom_recycler_item. Each holder looks
 * up its image and name views once, and binding sets them from the entry at that position.
 */
package com.norroza.freelegaladvice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Adapter for the horizontal category strip: a picture and a name per item.
 */
public class CustomRecyclerAdap extends RecyclerView.Adapter<CustomRecyclerAdap.MyViewHolder> {
    private ArrayList<ArraylistView> horizontalList;

    public CustomRecyclerAdap(ArrayList<ArraylistView> horizontalList) {
        // The caller's list is kept as it is, not copied, so the item count always follows it.
        this.horizontalList = horizontalList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_recycler_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The entry's drawable id is unboxed and shown in the image view.
        holder.image.setImageResource(horizontalList.get(position).getImage());
        holder.name.setText(horizontalList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return horizontalList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.recycleImage);
            name = itemView.findViewById(R.id.recycleName);
        }
    }
}
