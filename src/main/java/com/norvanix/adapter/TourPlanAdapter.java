/*
 * Shows tour plans as rows with the date, a comma-separated route wrapped two entries per line,
 * the town and a remark. Edit and close taps are passed to a RecyclerViewClickInterface as the
 * row's current adapter position, and the caller acts on the shared list.
 */
package com.norvanix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvanix.R;
import com.norvanix.model.TourPlan;
import com.norvanix.utils.RecyclerViewClickInterface;

import java.util.ArrayList;

public class TourPlanAdapter extends RecyclerView.Adapter<TourPlanAdapter.MyViewHolder> {

    /**
     * Held by reference; the click callbacks index into this same list by position.
     */
    ArrayList<TourPlan> tourPlans;
    Context context;
    /**
     * Receives edit and delete taps as adapter positions.
     */
    private RecyclerViewClickInterface recyclerViewClickInterface;

    public TourPlanAdapter(ArrayList<TourPlan> tourPlanArrayList, RecyclerViewClickInterface recyclerViewClickInterface) {
        tourPlans = tourPlanArrayList;
        this.recyclerViewClickInterface = recyclerViewClickInterface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_tour_plan, parent, false);
        TourPlanAdapter.MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        TourPlan tourPlan = tourPlans.get(position);

        holder.tvDate.setText(tourPlan.getTourDate());

        // Entries are split on commas and not trimmed, and a null route throws
        // NullPointerException. Example: "A,B,C,D,E" becomes "A, B,\nC, D,\nE".
        String str = tourPlan.getTourRoute();
        String[] splStr = str.split(",");
        StringBuilder taluka = new StringBuilder();
        // Two route entries per line
        for (int i = 0; i < splStr.length; i++) {
            taluka.append(splStr[i]);
            int num = i + 1;

            // After every second entry the separator ends the line; the last-entry checks keep a
            // separator from trailing the final entry.
            if (num % 2 == 0 && i != splStr.length - 1) {
                taluka.append(",\n");
            } else {
                if (i != splStr.length - 1) {
                    taluka.append(", ");
                }
            }


        }

        holder.tvTaluka.setText(taluka.toString());
        holder.tvTown.setText(tourPlan.getTourTown());

        holder.tvRemark.setText(tourPlan.getTourRemark());

    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (tourPlans != null)
            return tourPlans.size();
        else
            return 0;
    }

    /**
     * An inner class so the click listeners can reach tourPlans and the callback.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvDate;
        private final TextView tvTaluka;
        private final TextView tvTown, tvRemark;
        private ImageView ivEdit;
        private ImageView ivClose;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvDate = itemView.findViewById(R.id.tvDate);
            tvTaluka = itemView.findViewById(R.id.tvTaluka);
            tvTown = itemView.findViewById(R.id.tvTown);
            tvRemark = itemView.findViewById(R.id.tvRemark);
            ivEdit = itemView.findViewById(R.id.ivEdit);
            ivClose = itemView.findViewById(R.id.ivClose);

            // Listeners are set once per holder, and the position is read at tap time so it
            // follows moves and removals.
            ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // NO_POSITION means the row has no current adapter position, such as while it
                    // is being removed, so the tap is ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    System.out.println("Id :" + tourPlans.get(position).getFldTourPlanId());
                    System.out.println("Id :" + tourPlans.get(position).getTourRouteId());
                    recyclerViewClickInterface.onClickTourPlanEdit(position);
                }
            });

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is passed without the NO_POSITION check used for edit, so the
                    // callback can receive RecyclerView.NO_POSITION.
                    recyclerViewClickInterface.onClickTourPlanDelete(getAdapterPosition());
                }
            });

        }

    }

}
