/*
 * Shows editable expense lines, each with a name, an amount field and an attached-image slot.
 * Amounts the user types are written back into the shared ExpenseParameters list, and each change
 * is reported to the listener by position. Picking and removing images is handed to
 * FragmentExpenseMaster through its static handlers, after the affected row is recorded in static
 * fields. The expense with id "1" shows the travelingAmt passed to the constructor in a
 * non-focusable field. Each position gets its own view type.
 */
package com.norvanix.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.making.fragment.FragmentExpenseMaster;
import com.norvanix.model.ExpenseParameters;

import java.util.ArrayList;

public class ExpenseParametersAdapter extends RecyclerView.Adapter<ExpenseParametersAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<ExpenseParameters> list;
    int i = 0;
    int daKM = 100;

    /**
     * This callback is told the row position after each amount edit, and on every bind of the
     * "Daily Allowances" row.
     */
    private OnExpenseEventListener listener;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvExpenseName;
        private final EditText etExpenseAmount;
        private final ImageView ivImage, ivRemoveImg;

        LinearLayout llallowances;
        private final TextView tvDA;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvExpenseName = itemView.findViewById(R.id.tvExpenseName);
            etExpenseAmount = itemView.findViewById(R.id.etExpenseValue);
            ivImage = itemView.findViewById(R.id.ivImage);
            ivRemoveImg = itemView.findViewById(R.id.iv_remove_img);


            llallowances = itemView.findViewById(R.id.llallowances);
            tvDA = itemView.findViewById(R.id.tvDA);
        }
    }

    private double travelingAmt;
    String strDA, strTotalKM, strTravelingMode, vehicleType;

    public ExpenseParametersAdapter(Context context, ArrayList<ExpenseParameters> list, OnExpenseEventListener listener, double travelingAmt,
                                    String km, String strTravelingMode, String strDA) {

        this.context = context;
        this.list = list;
        this.listener = listener;

        this.travelingAmt = travelingAmt;
        this.strTotalKM = km;
        this.strTravelingMode = strTravelingMode;
        this.strDA = strDA;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_expense_parameters_syn, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * These static fields are shared by all instances and are read outside this adapter after an
     * image tap; strImagename receives the expense id, not a file name.
     */
    public static int selectPos;
    public static String strImagename;
    public static int adapterPosition;

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final ExpenseParameters expenseParameters = list.get(position);

        // The tag holds the watcher from the previous bind, and it is removed before any setText
        // below. Otherwise filling the field would fire the old watcher, and a reused holder would
        // write amounts into the wrong row.
        if (holder.etExpenseAmount.getTag() instanceof TextWatcher) {
            holder.etExpenseAmount.removeTextChangedListener((TextWatcher) holder.etExpenseAmount.getTag());
        }

        if (expenseParameters != null) {

            // The "Daily Allowances" row takes no amount from the model here; instead the listener
            // is notified on every bind.
            if (expenseParameters.getFldExpName().equals("Daily Allowances")) {
                holder.tvExpenseName.setText(expenseParameters.getFldExpName());
                listener.onExpTextChange(position);
            } else {
                holder.tvExpenseName.setText(expenseParameters.getFldExpName());
                // A zero amount shows as an empty field: 0.0 gives "", while 125.5 gives "125.5".
                holder.etExpenseAmount.setText(String.valueOf(expenseParameters.getAmount()).equals("0.0") ? "" : String.valueOf(expenseParameters.getAmount()));
            }

            // isImgNotEmpty is true whenever the expense name is non-null; it only gates the
            // traveling-amount branch below.
            boolean isImgNotEmpty = expenseParameters.getFldExpName() != null;
            // A non-null, non-empty image name is treated as a file path to decode.
            boolean isGif_Img_Selected = expenseParameters.getFldImageName() != null && !expenseParameters.getFldImageName().isEmpty();


            if (isGif_Img_Selected) {
                // decodeFile returns null for a path it cannot decode, which leaves the image view
                // empty rather than showing the add-image icon.
                Bitmap myBitmap = BitmapFactory.decodeFile(list.get(position).getFldImageName());
                holder.ivImage.setImageBitmap(myBitmap);

            } else
                holder.ivImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_add_image));

            // The remove icon appears only when an image is attached, so the remove handler below
            // always has an image to clear.
            holder.ivRemoveImg.setVisibility(isGif_Img_Selected ? View.VISIBLE : View.GONE);


            // expense id "1" is the traveling amount, which is computed and not editable
            if (isImgNotEmpty && expenseParameters.getFldExpId().equals("1")) {
                holder.etExpenseAmount.setFocusable(false);
                holder.etExpenseAmount.setCursorVisible(false);
                // String.valueOf on the double renders 250 as "250.0", so this row always shows a
                // decimal point.
                holder.etExpenseAmount.setText(String.valueOf(travelingAmt));
            }


            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The message is queued before adapterPosition and strImagename are set; a
                    // handler on this UI thread runs only after this click returns, so it sees
                    // both values.
                    FragmentExpenseMaster.handler.sendEmptyMessage(0);
                    adapterPosition = position;
                    strImagename = expenseParameters.getFldExpId();
                }
            });


        }

        TextWatcher amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                double amount;
                try {
                    // Empty text counts as 0, and unparsable input such as "12.3.4" is caught and
                    // also stored as 0, so the model never keeps a stale amount.
                    amount = s.toString().length() > 0 ? Double.parseDouble(holder.etExpenseAmount.getText().toString().trim()) : 0;
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                // The write uses the position captured at bind time, which stays correct only
                // while the list is not reordered without a rebind.
                list.get(position).setAmount(amount);

                listener.onExpTextChange(position);
            }
        };
        holder.etExpenseAmount.addTextChangedListener(amountWatcher);
        // Storing the watcher in the tag lets the next bind of this holder detach it.
        holder.etExpenseAmount.setTag(amountWatcher);

        // After confirmation, the static Exp_Id is set before the handler is signalled. The image
        // name is then cleared and the row rebound, which restores the add-image icon and hides
        // the remove icon.
        holder.ivRemoveImg.setOnClickListener(view ->
                Class_Global.showWarningDialog(context, "Do you really want to remove Image?", dialog -> {
                    FragmentExpenseMaster.Exp_Id = list.get(position).getFldExpId();
                    FragmentExpenseMaster.handlerremoveimaag.sendEmptyMessage(0);
                    list.get(position).setFldImageName(null);
                    notifyItemChanged(position);
                }, true
                )
        );

    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;

    }

    /**
     * Returns the same list the adapter edits, so callers see typed amounts without copying.
     */
    public ArrayList<ExpenseParameters> getList() {
        return list;
    }

    public interface OnExpenseEventListener {
        void onExpTextChange(int position);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives each row its own holder pool, so holders,
        // and the watchers tagged on them, are not reused across rows.
        return position;
    }
}
