/*
 * Lets the user tick device images from a list, up to a limit. Ticked images are copied into the
 * static finallist shared with GallerynewActivity, and that activity is signalled through its
 * static handler after each change. The running tally countIs is static too, and the constructor
 * clears finallist but leaves countIs as it is. Each item stores its check state as the string
 * "true", "false" or "", where "" hides the checkbox.
 */
package com.norvanix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvanix.R;
import com.norvanix.making.activity.GallerynewActivity;
import com.norvanix.model.Imageselector;

import java.util.ArrayList;

public class GalleryCategorynewAdapter extends RecyclerView.Adapter<GalleryCategorynewAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<Imageselector> list;
    /**
     * A tick is kept only while the incremented countIs stays below this value.
     */
    public int img_count;
    /**
     * Static, so the tally outlives any single adapter; creating a new adapter does not reset it.
     */
    public static int countIs = 0;
    public static ArrayList<Imageselector> finallist = new ArrayList<>();
    Imageselector imageselector;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView image;
        CheckBox checkbox;

        public MyViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            checkbox = itemView.findViewById(R.id.checkbox);
        }
    }

    public GalleryCategorynewAdapter(Context context, ArrayList<Imageselector> list, int image_count) {
        this.context = context;
        this.list = list;
        this.img_count = image_count;
        // Empties the shared selection so a newly opened gallery starts with nothing picked.
        finallist.clear();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with a null parent drops the item root's layout parameters from its XML.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_gallery_new_category1, null);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // An item with an empty URI hides both its image and its checkbox, so it cannot be
        // selected.
        if (!list.get(position).getStrImageUri().equalsIgnoreCase("")) {
            Glide.with(context).load(list.get(position).getStrImageUri()).into(holder.image);
        } else {
            holder.image.setVisibility(View.GONE);
            holder.checkbox.setVisibility(View.GONE);

        }
        String checkstatus = list.get(position).getCheckstatus();
        // "false" in any letter case unchecks, any other non-empty value checks, and "" hides the
        // checkbox.
        if (!checkstatus.equals("")) {
            if (checkstatus.equalsIgnoreCase("false")) {
                holder.checkbox.setChecked(false);
            } else {
                holder.checkbox.setChecked(true);
            }
        } else {
            holder.checkbox.setVisibility(View.GONE);
        }


        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position != RecyclerView.NO_POSITION) {

                    // A tap toggles the box and runs onCheckedChanged before this click listener,
                    // so the string saved here reflects the state after any refusal over the
                    // limit.
                    list.get(position).setCheckstatus(String.valueOf(holder.checkbox.isChecked()));
                }
            }
        });
        /*************************
         *  it is used to check check box and it will be of use to selection of images.
         **************/
        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    // With img_count 3, the first tick makes countIs 1 and is kept, the second
                    // makes it 2 and is kept, and the third reaches 3, falls into the else branch
                    // and is unticked.
                    countIs = countIs + 1;
                    if (countIs < img_count) {
                        String strImagerpath = list.get(position).getStrImagepath();
                        String strImageuri = list.get(position).getStrImageUri();
                        imageselector = new Imageselector();
                        imageselector.setStrImageUri(strImageuri);
                        imageselector.setStrImagepath(strImagerpath);
                        imageselector.setCheckstatus("true");
                        // The position is recorded so that unticking can find and drop this copy
                        // from finallist.
                        imageselector.setPosition(position);
                        finallist.add(imageselector);

                        list.get(position).setCheckstatus("true");
                        holder.checkbox.setChecked(true);
                        //to send the data to GallerynewActivity.java
                        GallerynewActivity.handlernew.sendEmptyMessage(0);
                    } else {
                        // Rolls the tally back to one below the limit; the toast then reports that
                        // value, so for img_count 3 it says 2.
                        countIs = img_count - 1;
                        holder.checkbox.setChecked(false);
                        Toast.makeText(context, "Image Selection Limit is :" + countIs, Toast.LENGTH_SHORT).show();
                    }


                } else {
                    countIs = countIs - 1;
                    if (countIs < img_count) {
                        // Removes the finallist entries recorded for this item's position.
                        for (int i = 0; i < finallist.size(); i++) {
                            if (finallist.get(i).getPosition() == position) {
                                finallist.remove(i);
                            }
                        }
                        holder.checkbox.setChecked(false);
                        //to send the data to GallerynewActivity.java
                        GallerynewActivity.handlernew.sendEmptyMessage(0);
                    } else {
                        countIs = img_count;
                        holder.checkbox.setChecked(false);
                        Toast.makeText(context, "Image Selection Limit is " + img_count, Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });


    }


    @Override
    public long getItemId(int position) {
        // Item ids are simply positions, so they change if items move.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position keeps holders from being shared between rows.
        return position;
    }

    @Override
    public int getItemCount() {
        // Unlike the other lists here, a null list is not guarded and makes this throw.
        return list.size();
    }
}
