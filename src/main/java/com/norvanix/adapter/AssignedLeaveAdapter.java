/*
 * Lists leave balances in a RecyclerView, one table row for each LeaveDetails entry, showing the
 * leave type, the allocated count and the pending count. Rows alternate between two background
 * colours taken from mColors in order.
 */
package com.norvanix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvanix.R;
import com.norvanix.model.LeaveDetails;

import java.util.ArrayList;

public class AssignedLeaveAdapter extends RecyclerView.Adapter<AssignedLeaveAdapter.RecyclerViewHolder> {

    private Context context;
    /**
     * Row colours cycle through this array by position, so adding a third colour makes rows repeat
     * every three.
     */
    public String[] mColors = {"#FFB74D", "#AED581"};
    ArrayList<LeaveDetails> leaveList;

    public AssignedLeaveAdapter(Context context, ArrayList<LeaveDetails> list) {
        this.context = context;
        this.leaveList = list;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // inflate layout and get reference to it
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_leave_details, viewGroup, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {

        holder.tvLeaveType.setText(leaveList.get(position).getFldLeaveType());
        holder.tvAssignedLeave.setText(leaveList.get(position).getFldAlloLeaves());
        // The position modulo the array length picks the colour: rows 0, 2 and 4 get "#FFB74D",
        // and rows 1 and 3 get "#AED581".
        holder.tblLeaveDetails.setBackgroundColor(Color.parseColor(mColors[position % mColors.length]));
        // The pending count goes through String.valueOf, so setText always gets text; a bare int
        // would be taken as a resource id.
        holder.tvRemainingLeaves.setText(String.valueOf(leaveList.get(position).getFldPendingLeaves()));


    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of throwing.
        return leaveList != null ? leaveList.size() : 0;
    }

    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView tvLeaveType, tvAssignedLeave, tvRemainingLeaves;
        TableRow tblLeaveDetails;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            // Keeps the root item view alongside the individual cells.
            this.view = itemView;

            tvLeaveType = itemView.findViewById(R.id.tvLeaveType);
            tvAssignedLeave = itemView.findViewById(R.id.tvAssignedLeave);
            tvRemainingLeaves = itemView.findViewById(R.id.tvRemainingLeaves);
            tblLeaveDetails = itemView.findViewById(R.id.tblLeaveDetails);


        }
    }
}
