/*
 * Shows a list of taluka names, one text row each, in a RecyclerView. The adapter keeps the
 * caller's list reference, so names the caller adds appear once the caller notifies the adapter.
 */
package com.norvanix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvanix.R;

import java.util.ArrayList;

public class AddTalukaOnTourPlan extends RecyclerView.Adapter<AddTalukaOnTourPlan.MyViewHolder> {


    Context context;
    ArrayList<String> addtalukaarraylist;


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_addedTaluka;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_addedTaluka = itemView.findViewById(R.id.tv_addedTaluka);
        }
    }

    public AddTalukaOnTourPlan(ArrayList<String> addedtalukaarraylist, Context context) {
        this.addtalukaarraylist = addedtalukaarraylist;
        this.context = context;

    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_addtaluka, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final String talukaname = addtalukaarraylist.get(position);
        // Every bind writes the name to standard output, including rebinds during scrolling.
        System.out.println("taluka==" + talukaname);
        holder.tv_addedTaluka.setText(talukaname);



    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any talukas exist.
        return addtalukaarraylist != null ? addtalukaarraylist.size() : 0;

    }
}
