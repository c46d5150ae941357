/*
 * Lists the products already saved in the sample order cart and lets a row's quantity be rechecked
 * or the row be removed. Binding fills each row straight from its TblSampleCartProducts entity,
 * with the delete icon shown and the quantity field made non-focusable. A quantity change is
 * debounced for 500 ms and validated on the UI thread against the entity's fldAvailQty. An
 * accepted value recomputes the remaining stock and amount on the entity and writes it back with
 * the DAO. Deleting removes the row from the DAO and asks FragmentSampleOrderCart to reload the
 * cart before the list is rebound. The current watcher lives in a holder field so each bind can
 * detach the previous one.
 */
package com.norvanix.adapter;

import android.app.Activity;
import android.app.AlertDialog;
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
import com.norvanix.making.fragment.FragmentSampleOrderCart;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SamplePlaceOrderCartAdapter extends RecyclerView.Adapter<SamplePlaceOrderCartAdapter.RecyclerViewHolder> {

    /**
     * Cast to Act_Home for the delete dialog and for runOnUiThread.
     */
    Activity context;
    TblSampleCartProductsDao tblSampleCartProductsDao;
    /**
     * These entities are edited in place and saved back with update, so the list and the stored
     * rows stay in step.
     */
    List<TblSampleCartProducts> tblSampleCartProductsList;

    public SamplePlaceOrderCartAdapter(List<TblSampleCartProducts> tblSampleCartProductsList, Activity context, TblSampleCartProductsDao tblSampleCartProductsDao) {
        this.tblSampleCartProductsList = tblSampleCartProductsList;
        this.context = context;
        this.tblSampleCartProductsDao = tblSampleCartProductsDao;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_sample_place_order, parent, false);
        RecyclerViewHolder myViewHolder = new RecyclerViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {

        final TblSampleCartProducts tblSampleCartProducts = tblSampleCartProductsList.get(position);

        // Cart rows always offer deletion.
        holder.ivDelete.setVisibility(View.VISIBLE);
        // Detaches the previous bind's watcher before the text below is set, so it cannot react to
        // another item's values.
        if (holder.orderQtyWatcher != null) {
            holder.etOrderQty.removeTextChangedListener(holder.orderQtyWatcher);
        }
        // The quantity field cannot take keyboard focus on this screen.
        holder.etOrderQty.setFocusable(false);

        if (tblSampleCartProducts != null) {
            holder.etAvailQty.setText(tblSampleCartProducts.getFldFinalAvailQty());
            // The amount is shown as stored, without the two-place rounding applied after an edit.
            holder.etAmount.setText(tblSampleCartProducts.getFldFinalAmount());
            holder.etOrderQty.setText(tblSampleCartProducts.getFldOrderQty());
            holder.tvProductName.setText(tblSampleCartProducts.getFldProductName());
            holder.tvRatePerProduct.setText("( " + tblSampleCartProducts.getFldPacking() + tblSampleCartProducts.getFldUnit() + " )");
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
                                    // Removes the row by its detail id, then has
                                    // FragmentSampleOrderCart reload the cart for this activity
                                    // before all rows are rebound.
                                    tblSampleCartProductsDao.deleteByKey(tblSampleCartProducts.getFldAssignSampleOrderDetId());
                                    FragmentSampleOrderCart.getSampleProductsInCart(context);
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

        // Kept on the holder so the next bind can remove it.
        holder.orderQtyWatcher = new TextWatcher() {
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

                    // Snapshot of the text after this change, used by the delayed check.
                    final String ActaulQty = holder.etOrderQty.getText().toString().trim();

                    // Debounce: a check still pending from an earlier change is cancelled, so only
                    // the last change within 500 ms is validated.
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new Timer();
                    // Captured so the task can cancel its own Timer once it fires, which ends that
                    // Timer's background thread.
                    final Timer currentTimer = timer;
                    timer.schedule(
                            new TimerTask() {
                                @Override
                                public void run() {
                                    currentTimer.cancel();

                                    ((Act_Home) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            // Parsed as a double and then truncated, so "10.0"
                                            // gives 10 and "7.9" gives 7.
                                            int availQty = (int) Double.parseDouble(tblSampleCartProducts.getFldAvailQty().trim());
                                            System.out.println("availQty" + availQty);

                                            // Stock is checked before the typed value, so a
                                            // product with no stock is cleared whatever was
                                            // entered.
                                            if (availQty == 0) {
                                                Toast.makeText(context, "This product is out of stock!", Toast.LENGTH_SHORT).show();
                                                holder.etOrderQty.setText("");
                                                return;
                                            }
                                            // Only an empty value or exactly "0" is rejected here;
                                            // "05" passes and parses as 5.
                                            if (ActaulQty.isEmpty() || ActaulQty.equals("0")) {
                                                holder.etOrderQty.setText("");
                                                Toast.makeText(context, "Order quantity cannot be 0 or blank!", Toast.LENGTH_SHORT).show();
                                                return;
                                            } else {
                                                int orderQty = Integer.parseInt(ActaulQty);
                                                System.out.println("orderQty" + orderQty);

                                                // Example: with 10 available, 12 is rejected and
                                                // cleared, while 4 is applied.
                                                if (orderQty > availQty) {
                                                    Toast.makeText(context, "Qty cannot be greater than available Qty!", Toast.LENGTH_SHORT).show();
                                                    holder.etOrderQty.setText("");
                                                } else {
                                                    calculateAmountAvailQty(holder.etAvailQty, holder.etAmount, tblSampleCartProducts, holder.etOrderQty);
                                                }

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
        holder.etOrderQty.addTextChangedListener(holder.orderQtyWatcher);

    }

    @Override
    public int getItemCount() {
        if (tblSampleCartProductsList != null) {
            return tblSampleCartProductsList.size();
        } else
            return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        return position;
    }

    /**
     * Remaining stock is fldAvailQty minus the order, truncated to int, and the amount is
     * fldBaseMrp times the order. Example: 10 available, order 4, base MRP 12.25 gives 6 remaining
     * and 49.0.
     */
    private void calculateAmountAvailQty(EditText etAvailQty, EditText etAmount, TblSampleCartProducts assignSampleDetail, EditText etOrderQty) {

        double totalAvailQty = Double.parseDouble(assignSampleDetail.getFldAvailQty());
        double amount = Double.parseDouble(etAmount.getText().toString().trim());

        double orderQty = Double.parseDouble(etOrderQty.getText().toString().trim());
        double fldBaseMRP = Double.parseDouble(assignSampleDetail.getFldBaseMrp());
        double totalAmount = (fldBaseMRP * orderQty);

        int finalAvailQty = (int) (totalAvailQty - orderQty);

        etAvailQty.setText(String.valueOf(finalAvailQty));
        // Shown rounded to two places, while the unrounded total is stored on the entity.
        etAmount.setText(String.valueOf(Class_Global.round(totalAmount, 2)));

        assignSampleDetail.setFldFinalAvailQty(String.valueOf(finalAvailQty));
        assignSampleDetail.setFldFinalAmount(String.valueOf(totalAmount));
        // Stored as an integer string, so 4.0 becomes "4".
        assignSampleDetail.setFldOrderQty(String.valueOf((int) orderQty));

        insertUpdateDataInDatabase(assignSampleDetail);

    }

    /**
     * Each setter writes a field's own value back, so the update call is what persists the values
     * set by calculateAmountAvailQty; a null entity is skipped.
     */
    private void insertUpdateDataInDatabase(TblSampleCartProducts assignSampleDetail) {

        if (assignSampleDetail != null) {
            assignSampleDetail.setFldFinalAmount(assignSampleDetail.getFldFinalAmount());
            assignSampleDetail.setFldFinalAvailQty(assignSampleDetail.getFldFinalAvailQty());
            assignSampleDetail.setFldOrderQty(assignSampleDetail.getFldOrderQty());

            tblSampleCartProductsDao.update(assignSampleDetail);
        }
    }


    /**
     * Caches the row's views and the watcher currently attached to the quantity field.
     */
    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {

        View view;
        EditText etAvailQty, etAmount;
        EditText etOrderQty;
        TextView tvProductName, tvRatePerProduct;
        TableRow tblLeaveDetails;
        ImageView ivDelete;
        TextWatcher orderQtyWatcher;
        FrameLayout flList;

        public RecyclerViewHolder(View itemView) {
            super(itemView);

            view = itemView;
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
