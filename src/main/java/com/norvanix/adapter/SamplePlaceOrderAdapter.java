/*
 * Shows each assigned sample product as an order row and keeps a local cart table in step with the
 * quantities typed into it. On bind, a row shows the saved cart entry loaded by the detail's
 * fldAssignSampleOrderDetId if one exists, otherwise the assigned detail itself. Typing an order
 * quantity is debounced for 500 ms on a Timer thread, then checked on the UI thread. A valid
 * quantity recomputes the remaining quantity and amount and inserts or updates the cart row, while
 * an empty field or the delete button removes it. Each row's watcher is kept in the EditText tag
 * so the next bind of that holder can detach it before setting text.
 */
package com.norvanix.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.greendaodb.TblSampleCartProducts;
import com.norvanix.greendaodb.TblSampleCartProductsDao;
import com.norvanix.making.activity.Act_Home;
import com.norvanix.model.AssignSampleDetail;
import com.norvanix.utils.Utilities;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SamplePlaceOrderAdapter extends RecyclerView.Adapter<SamplePlaceOrderAdapter.RecyclerViewHolder> {

    /**
     * Cast to Act_Home for the delete dialog and for runOnUiThread, so it has to be that activity
     * or those paths throw ClassCastException.
     */
    Context context;
    /**
     * Held by reference; the watcher and delete actions change the order quantity and final fields
     * of these items in place.
     */
    ArrayList<AssignSampleDetail> assignSampleDetailArrayList;
    /**
     * Cart rows are keyed by fldAssignSampleOrderDetId, so each assigned detail has at most one
     * cart row.
     */
    TblSampleCartProductsDao tblSampleCartProductsDao;

    public SamplePlaceOrderAdapter(ArrayList<AssignSampleDetail> assignSampleDetailArrayList, Context context, TblSampleCartProductsDao tblSampleCartProductsDao) {
        this.assignSampleDetailArrayList = assignSampleDetailArrayList;
        this.context = context;
        this.tblSampleCartProductsDao = tblSampleCartProductsDao;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_sample_place_order, parent, false);
        RecyclerViewHolder myViewHolder = new RecyclerViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {

        final AssignSampleDetail assignSampleDetail = assignSampleDetailArrayList.get(position);
        // A null result means this product is not in the cart yet, which picks the else branch
        // below.
        TblSampleCartProducts tblSampleCartProducts = tblSampleCartProductsDao.load(assignSampleDetail.getFldAssignSampleOrderDetId());

        // Detaches the watcher left by this holder's previous bind before the setText calls below;
        // otherwise that old watcher would fire for the new text and could write it to another
        // product's cart row.
        if (holder.etOrderQty.getTag() instanceof TextWatcher) {
            holder.etOrderQty.removeTextChangedListener((TextWatcher) holder.etOrderQty.getTag());
        }
        // Saved cart values are preferred so a quantity entered earlier survives scrolling and
        // rebinding; etActualAvailQty keeps the starting stock that later edits are measured
        // against.
        if (tblSampleCartProducts != null) {
            holder.etAvailQty.setText(tblSampleCartProducts.getFldFinalAvailQty());
            holder.etActualAvailQty.setText(tblSampleCartProducts.getFldActualAvailQty());
            // Double.parseDouble throws on a null or non-numeric amount; the value is shown
            // rounded to two places.
            holder.etAmount.setText(Class_Global.round(Double.parseDouble(tblSampleCartProducts.getFldFinalAmount()),2));
            holder.etOrderQty.setText(tblSampleCartProducts.getFldOrderQty());
            holder.tvProductName.setText(tblSampleCartProducts.getFldProductName());
            holder.tvRatePerProduct.setText("( " + tblSampleCartProducts.getFldPacking() + tblSampleCartProducts.getFldUnit() + " )");
        } else {
            holder.etAvailQty.setText(assignSampleDetail.getFldAvailQty());
            holder.etActualAvailQty.setText(assignSampleDetail.getFldAvailQty());
            holder.etAmount.setText(Class_Global.round(Double.parseDouble(assignSampleDetail.getFldAmount()),2));
            holder.etOrderQty.setText(assignSampleDetail.getFldOrderQty());
            holder.tvProductName.setText(assignSampleDetail.getFldProductName());
            holder.tvRatePerProduct.setText("( " + assignSampleDetail.getFldPacking() + assignSampleDetail.getFldUnit() + " )");
        }

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder((Act_Home) context)
                        .setMessage("Are you sure you want to delete?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    // Deletes the cart row and clears the in-memory quantity, so
                                    // the rebind from notifyDataSetChanged falls back to the
                                    // detail's values for this row.
                                    tblSampleCartProductsDao.deleteByKey(assignSampleDetail.getFldAssignSampleOrderDetId());
                                    assignSampleDetail.setFldOrderQty("");
                                    notifyDataSetChanged();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        })
                        .show();

            }
        });

        // A new watcher is built on each bind, and each watcher owns its own Timer.
        TextWatcher orderQtyWatcher = new TextWatcher() {
            private Timer timer;
            private final long DELAY = 500; // in ms

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                try {

                    // The text is captured now, so the delayed check works on the value after this
                    // particular change.
                    final String ActaulQty = holder.etOrderQty.getText().toString().trim();
                    // Debounce: a pending check from an earlier keystroke is cancelled. For
                    // example, typing "1" then "2" within 500 ms validates only "12".
                    if (timer != null) timer.cancel();
                    timer = new Timer();
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {

                                    ((Act_Home) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {


                                            // Rejects any non-empty text with a leading zero, so
                                            // both "0" and "05" are cleared. Clearing fires this
                                            // watcher again with empty text, which removes the
                                            // cart row in the else branch below.
                                            if (!ActaulQty.equals("") && ActaulQty.startsWith("0")) {
                                                holder.etOrderQty.setText("");
                                                Toast.makeText(context, "Order quantity cannot be 0 or blank!", Toast.LENGTH_SHORT).show();
                                                return;
                                            }

                                            // Restores the shown stock to the original before
                                            // subtracting, so a second edit is measured against
                                            // the full stock, not the already reduced figure.
                                            holder.etAvailQty.setText(holder.etActualAvailQty.getText().toString());
                                            int availQty = Integer.parseInt(holder.etAvailQty.getText().toString().trim());

                                            if (!ActaulQty.equals("")) {

                                                int orderQty = Integer.parseInt(ActaulQty);
                                                // Example: with 10 available, 12 is rejected and
                                                // cleared, while 7 goes on to the calculation.
                                                if (orderQty > availQty) {
                                                    Toast.makeText(context, "Qty cannot be greater than available Qty!", Toast.LENGTH_SHORT).show();
                                                    holder.etOrderQty.setText("");
                                                } else if (availQty == 0) {
                                                    Toast.makeText(context, "This product is out of stock!", Toast.LENGTH_SHORT).show();
                                                    holder.etOrderQty.setText("");
                                                } else {
                                                    // The actual available text is passed along and
                                                    // stored as the cart row's fldActualAvailQty when a
                                                    // new row is created.
                                                    calculateAmountAvailQty(holder.etAvailQty, holder.etAmount, assignSampleDetail, holder.etOrderQty, holder.etActualAvailQty.getText().toString());
                                                }

                                            } else {
                                                // An emptied field takes the product out of the cart
                                                // and clears its in-memory quantity.
                                                tblSampleCartProductsDao.deleteByKey(assignSampleDetail.getFldAssignSampleOrderDetId());
                                                assignSampleDetail.setFldOrderQty("");
                                            }


                                        }
                                    });
                                }
                            },
                            DELAY
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Added only after the setText calls above, so binding itself does not trigger the
        // watcher.
        holder.etOrderQty.addTextChangedListener(orderQtyWatcher);
        // Stored in the tag so the next bind can find and remove it.
        holder.etOrderQty.setTag(orderQtyWatcher);

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (assignSampleDetailArrayList != null) {
            return assignSampleDetailArrayList.size();
        } else
            return 0;
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the adapter position.
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // Using the position as the view type gives every row its own type, so a holder is only
        // reused for the same position.
        return position;
    }

    /**
     * Remaining stock is fldAvailQty minus the order, truncated to int, and the amount is
     * fldBaseMrp times the order. Example: 10 available, order 3, base MRP 25.5 gives 7 remaining
     * and 76.5.
     */
    private void calculateAmountAvailQty(EditText etAvailQty, EditText etAmount, AssignSampleDetail assignSampleDetail, EditText etOrderQty, String ActaulQty) {

        double totalAvailQty = Double.parseDouble(assignSampleDetail.getFldAvailQty());
        double amount = Double.parseDouble(etAmount.getText().toString().trim());

        double orderQty = Double.parseDouble(etOrderQty.getText().toString().trim());
        double fldBaseMRP = Double.parseDouble(assignSampleDetail.getFldBaseMrp());
        double totalAmount = (fldBaseMRP * orderQty);

        int finalAvailQty = (int) (totalAvailQty - orderQty);

        etAvailQty.setText(String.valueOf(finalAvailQty));
        // The shown amount is rounded to two places, while the unrounded total is stored on the
        // detail.
        etAmount.setText(String.valueOf(Utilities.round(totalAmount, 2)));

        assignSampleDetail.setFldFinalAvailQty(String.valueOf(finalAvailQty));
        assignSampleDetail.setFldFinalAmount(String.valueOf(totalAmount));
        // The quantity is stored as an integer string, so 3.0 becomes "3".
        assignSampleDetail.setFldOrderQty(String.valueOf((int) orderQty));

        insertUpdateDataInDatabase(assignSampleDetail, etOrderQty, ActaulQty);

    }

    /**
     * Loads the cart row by detail id and updates it, or creates it from the detail when none
     * exists; availQty is the actual available text from the row.
     */
    private void insertUpdateDataInDatabase(AssignSampleDetail assignSampleDetail, EditText etOrderQty, String availQty) {

        TblSampleCartProducts tblSampleCartProducts = tblSampleCartProductsDao.load(assignSampleDetail.getFldAssignSampleOrderDetId());
        if (tblSampleCartProducts != null) {
            tblSampleCartProducts.setFldFinalAmount(assignSampleDetail.getFldFinalAmount());
            tblSampleCartProducts.setFldFinalAvailQty(assignSampleDetail.getFldFinalAvailQty());
            tblSampleCartProducts.setFldOrderQty(assignSampleDetail.getFldOrderQty());

            // An empty quantity field removes the row instead of updating it.
            if (etOrderQty.getText().toString().trim().isEmpty()) {
                tblSampleCartProductsDao.deleteByKey(tblSampleCartProducts.getFldAssignSampleOrderDetId());
            } else
                tblSampleCartProductsDao.update(tblSampleCartProducts);

        } else {
            // A new cart row copies the detail's fields plus the computed final values;
            // insertOrReplace writes it under the same detail id key.
            TblSampleCartProducts tblSampleCartProducts1 = new TblSampleCartProducts();
            tblSampleCartProducts1.setFldActualAvailQty(availQty);
            tblSampleCartProducts1.setFldAmount(assignSampleDetail.getFldAmount());
            tblSampleCartProducts1.setFldFinalAmount(assignSampleDetail.getFldFinalAmount());
            tblSampleCartProducts1.setFldAssignSampleOrderId(assignSampleDetail.getFldAssignSampleOrderId());
            tblSampleCartProducts1.setFldFinalAvailQty(assignSampleDetail.getFldFinalAvailQty());
            tblSampleCartProducts1.setFldOrderQty(assignSampleDetail.getFldOrderQty());
            tblSampleCartProducts1.setFldAssignSampleOrderDetId(assignSampleDetail.getFldAssignSampleOrderDetId());
            tblSampleCartProducts1.setFldIsSettled(assignSampleDetail.getFldIsSettled());
            tblSampleCartProducts1.setFldBaseMrp(assignSampleDetail.getFldBaseMrp());
            tblSampleCartProducts1.setFldPacking(assignSampleDetail.getFldPacking());
            tblSampleCartProducts1.setFldProductDetId(assignSampleDetail.getFldProductDetId());
            tblSampleCartProducts1.setFldQty(assignSampleDetail.getFldQty());
            tblSampleCartProducts1.setFldUnit(assignSampleDetail.getFldUnit());
            tblSampleCartProducts1.setFldProductName(assignSampleDetail.getFldProductName());
            tblSampleCartProducts1.setFldAvailQty(assignSampleDetail.getFldAvailQty());
            tblSampleCartProducts1.setFldProductId(assignSampleDetail.getFldProductId());

            tblSampleCartProductsDao.insertOrReplace(tblSampleCartProducts1);
        }
    }


    /**
     * Caches the row's views so binding does not look them up again.
     */
    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        View view;
        EditText etAvailQty, etAmount;
        EditText etOrderQty, etActualAvailQty;
        TextView tvProductName, tvRatePerProduct;
        TableRow tblLeaveDetails;
        ImageView ivDelete;
        FrameLayout flList;

        public RecyclerViewHolder(View itemView) {
            super(itemView);

            view = itemView;
            // Holds the starting stock, kept apart from etAvailQty, which shows what remains after
            // the order.
            etActualAvailQty = itemView.findViewById(R.id.etActualAvailQty);
            etAvailQty = itemView.findViewById(R.id.etAvailQty);
            etAmount = itemView.findViewById(R.id.etAmount);
            etOrderQty = itemView.findViewById(R.id.etOrderQty);
            tvProductName = itemView.findViewById(R.id.tvProductName);
            tvRatePerProduct = itemView.findViewById(R.id.tvRatePerProduct);
            ivDelete = itemView.findViewById(R.id.ivDelete);
            flList = itemView.findViewById(R.id.flList);
        }

    }


}
