/*
 * Lists tour-plan dates as cards in a RecyclerView. Tapping a card opens a full-width dialog with
 * no title showing that plan's date, route, town and remark; the dialog can be closed only with
 * its OK text. The dialogGallery field points to the newest dialog, while each card's OK button
 * dismisses through its own local reference. The private showdilog builds the same dialog for the
 * first plan in the list.
 */
package com.norvanix.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvanix.R;
import com.norvanix.model.TourPlan;

import java.util.ArrayList;

public class MonthlyDateAdapter extends RecyclerView.Adapter<MonthlyDateAdapter.MyViewHolder> {

    Context context;
    ArrayList<TourPlan> tourPlans;
    /**
     * Reassigned on every tap. Each card dialog's OK handler dismisses the dialog it belongs to.
     */
    Dialog dialogGallery;


    public MonthlyDateAdapter(ArrayList<TourPlan> tourPlanArrayList, Context context) {
        this.tourPlans = tourPlanArrayList;
        this.context = context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_monthly_date, parent, false);
        return new MyViewHolder(view);


    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        TourPlan tourPlan = tourPlans.get(position);
        holder.tvMonthdate.setText((tourPlan.getTourDate()));

        holder.cv_monthDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The chained assignment gives the OK listener a final local to capture,
                // independent of later changes to the field.
                final Dialog dialog = dialogGallery = new Dialog(context);
                dialogGallery.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Back presses and outside touches do not close the dialog; only OK does.
                dialogGallery.setCancelable(false);
                dialogGallery.setContentView(R.layout.custom_dialog_tour_details);


                TextView tvOkButton = dialogGallery.findViewById(R.id.tvOkButton);
                TextView tvDate = dialogGallery.findViewById(R.id.tvDate);
                TextView tvTaluka = dialogGallery.findViewById(R.id.tvTaluka);
                TextView tvTown = dialogGallery.findViewById(R.id.tvTown);
                TextView tvRemark = dialogGallery.findViewById(R.id.tvRemark);

                tvOkButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // The details are read when the card is tapped, using the position captured at
                // bind time.
                tvDate.setText(tourPlans.get(position).getTourDate());
                // The taluka field shows the plan's route value.
                tvTaluka.setText(tourPlans.get(position).getTourRoute());
                tvTown.setText(tourPlans.get(position).getTourTown());
                tvRemark.setText(tourPlans.get(position).getTourRemark());


                // The width is set after setContentView, so the dialog spans the screen width
                // instead of wrapping its content; a null window just keeps the default size.
                Window window = dialogGallery.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(layoutParams);
                }

                dialogGallery.show();

            }
        });
    }

    /**
     * Shows the details of entry 0, so it needs a non-empty list; an empty one throws
     * IndexOutOfBoundsException.
     */
    private void showdilog() {
        dialogGallery = new Dialog(context);
        dialogGallery.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogGallery.setCancelable(false);
        dialogGallery.setContentView(R.layout.custom_dialog_tour_details);
        TextView tvOkButton = dialogGallery.findViewById(R.id.tvOkButton);
        TextView tvDate = dialogGallery.findViewById(R.id.tvDate);
        TextView tvTaluka = dialogGallery.findViewById(R.id.tvTaluka);
        TextView tvTown = dialogGallery.findViewById(R.id.tvTown);
        TextView tvRemark = dialogGallery.findViewById(R.id.tvRemark);

        tvOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses whatever dialogGallery holds at the moment of the tap, which is this
                // dialog only if no card tap has replaced it since.
                dialogGallery.dismiss();
            }
        });

        tvDate.setText(tourPlans.get(0).getTourDate());
        tvTaluka.setText(tourPlans.get(0).getTourRoute());
        tvTown.setText(tourPlans.get(0).getTourTown());
        tvRemark.setText(tourPlans.get(0).getTourRemark());


        Window window = dialogGallery.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }

        dialogGallery.show();
    }

    @Override
    public int getItemCount() {
        // A null list yields no cards instead of throwing.
        return tourPlans != null ? tourPlans.size() : 0;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the card and its date label so each bind can update the text and attach a click
         * handler.
         */
        private final TextView tvMonthdate;
        CardView cv_monthDetails;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvMonthdate = itemView.findViewById(R.id.tvMonthdate);
            cv_monthDetails = itemView.findViewById(R.id.cv_monthDetails);
        }
    }
}
