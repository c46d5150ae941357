/*
 * Collects a list of gift products and quantities to hand out to the outlet whose id arrives in
 * the fragment arguments, then submits that list to the server. A dialog lets the user type a
 * product name; after a pause it searches the server, and picking a match fetches that product's
 * total quantity and then its given and available quantities. Confirming the dialog validates the
 * entered assign quantity against those values and adds or replaces a row in giftsLists, which the
 * RecyclerView adapter shows with edit and remove icons. Submit serializes giftsLists to JSON and
 * posts it with the outlet and user ids. The dialog views, the selected product fields and the
 * quantity strings are shared fragment fields that the dialog, the network callbacks and the
 * adapter all read and write.
 */
package com.norvanix.making.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.model.AssignGiftQty;
import com.norvanix.model.BaseRetroResponse;
import com.norvanix.model.DoctorGifts;
import com.norvanix.model.GiftsList;
import com.norvanix.model.GiftsQuantity;
import com.norvanix.utils.Class_ConnectionDetector;
import com.norvanix.utils.MyRetrofit;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Network callbacks and dialog listeners write straight into the field-held views, so the most
 * recently opened dialog's fields are the ones that get filled in.
 */
public class FragmentGifts extends Fragment {

    Button btnSubmit, btnAdd, btnCancel;
    RecyclerView rvDoctorGift;
    LinearLayout llGiftsDetails;

    /**
     * Replaced each time a gift dialog is built; the dialog buttons dismiss whichever dialog this
     * field holds when they are clicked.
     */
    private AlertDialog alertDialog;

    /**
     * Re-bound to the newest dialog's views on every inflateGiftsDetailDialog call, because the
     * search and quantity callbacks write into these fields.
     */
    AutoCompleteTextView atvProductName;
    ProgressBar pbFarmerCallSearch;
    private TextInputEditText etTotalQty, etAvailableQty, etGivenQty, etAssignQty;
    Class_ConnectionDetector cd;
    SharedPreferences prefs;
    String user_id, user_name;
    View rootView;
    /**
     * Autocomplete results of the latest product search. While it is non-empty the debounce step
     * skips searching and clears it instead, so this list also acts as a flag for when to search.
     */
    List<DoctorGifts> doctorBrandList = new ArrayList<>();
    /**
     * Declared here but not read or written anywhere in this fragment.
     */
    List<GiftsQuantity> totalGiftsArrayList = new ArrayList<>();
    /**
     * Rows to submit. The adapter holds this same list object, so removing from it inside the
     * adapter changes what addGiftsForm sends.
     */
    ArrayList<GiftsList> giftsLists = new ArrayList<>();
    RecyclerView.LayoutManager layoutManager;
    DoctorGiftsAdapter doctorGiftsAdapter;
    ArrayAdapter<DoctorGifts> doctorBrandListArrayAdapter;
    /**
     * assignGiftId and totalQty are filled by productGetQuantity. givenQty starts at "0" and is
     * overwritten by productAssignQuantity, and may come back null from the server; the add button
     * turns null or empty back into "0" before it is used.
     */
    String assignGiftId = "", type, assignQty, totalQty = "", givenQty = "0";
    int availQty = 0;
    /**
     * strGiftId and strGiftName name the product chosen in the dropdown or loaded from an edited
     * row. productName mirrors the trimmed text typed into the field. doctorId is read from the
     * "fld_outlet_id" argument in init.
     */
    String productName = "", strGiftId = "", doctorId = "", strGiftName, jsonStringGiftsLists;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_gift, container, false);
        // Used only by the submit button to skip submitting while there is no connection.
        cd = new Class_ConnectionDetector(getActivity());

        init();
        return rootView;
    }

    // init design
    private void init() {
        // user_id from these preferences goes into the quantity lookups and the submit request; an
        // empty string is used when the key is missing.
        prefs = getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
        user_id = prefs.getString("user_id", "");

        rvDoctorGift = rootView.findViewById(R.id.rvDoctorGifts);
        llGiftsDetails = (LinearLayout) rootView. findViewById(R.id.llGiftsDetails);
        btnSubmit = (Button)rootView. findViewById(R.id.btnSubmit);

        // The same RecyclerView setup is repeated whenever a row is added, where a fresh adapter
        // and layout manager are attached.
        rvDoctorGift.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        rvDoctorGift.setLayoutManager(layoutManager);
        rvDoctorGift.setItemAnimator(new DefaultItemAnimator());

        doctorGiftsAdapter = new DoctorGiftsAdapter(giftsLists);
        rvDoctorGift.setAdapter(doctorGiftsAdapter);

        // Tapping the details area opens a new add dialog; giftsLists.size() is passed as the
        // position, but add mode never reads it.
        llGiftsDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inflateGiftsDetailDialog("add",giftsLists.size());
            }
        });

        // On a first creation giftsLists is still empty from its initializer, so the else branch
        // runs. Either way an add dialog opens as soon as the view is created.
        if(giftsLists != null && giftsLists.size()>0){
            doctorGiftsAdapter = new DoctorGiftsAdapter(giftsLists);
            rvDoctorGift.setHasFixedSize(true);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            rvDoctorGift.setLayoutManager(mLayoutManager);
            rvDoctorGift.setItemAnimator(new DefaultItemAnimator());
            rvDoctorGift.setAdapter(doctorGiftsAdapter);
            doctorGiftsAdapter.notifyDataSetChanged();
            inflateGiftsDetailDialog("add",giftsLists.size());
        }else{
            inflateGiftsDetailDialog("add",0);
        }
        // Read after the first dialog is opened, but before any quantity lookup can run, so
        // doctorId is set by the time a product is picked.
        Bundle bundle = getArguments();
        if (bundle != null) {
            doctorId = bundle.getString("fld_outlet_id");
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting is ignored while the list is empty or there is no connection; no
                // message is shown in those cases.
                if(giftsLists != null && giftsLists.size()>0){
                    if (cd.isConnectingToInternet()) {
                        // Focus is taken away before the request. addGiftsForm later calls
                        // setEnabled(true) on the button, which does not reverse this.
                        btnSubmit.setFocusable(false);
                        addGiftsForm();
                    }
                }
            }
        });
    }

    /**
     * Shows each GiftsList row with edit and remove actions. It keeps the list it is given rather
     * than a copy, so changes it makes reach the fragment's giftsLists.
     */
    class DoctorGiftsAdapter extends RecyclerView.Adapter<MyViewHolder> {
        ArrayList<GiftsList> giftsLists;

        public DoctorGiftsAdapter(ArrayList<GiftsList> giftsLists) {
            this.giftsLists = giftsLists;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_doctor_gift, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Total and given quantities are strings and go straight to setText. Available and
            // assign quantities are ints, so they go through String.valueOf; passing an int to
            // setText would be read as a resource id.
            holder.tvProductName.setText(giftsLists.get(position).getProductName());
            holder.tvTotalQty.setText(giftsLists.get(position).getTotalQty());
            holder.tvGivenQty.setText(giftsLists.get(position).getGivenQty());
            holder.tvAvail.setText(String.valueOf(giftsLists.get(position).getAvailableQty()));
            holder.tvAssign.setText(String.valueOf(giftsLists.get(position).getAssignQty()));

            // position is the value captured when this row was bound. Every removal calls
            // notifyDataSetChanged, which rebinds all rows with their new positions.
            holder.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removing row 0 when it was the only row empties the list, and the fragment
                    // then pops itself off the back stack. Removing any other row only refreshes
                    // the list.
                    if(position == 0){
                        giftsLists.remove(position);
                        notifyDataSetChanged();

                        if(giftsLists.size() > 0){
                        }else{
                            getActivity().getSupportFragmentManager().popBackStack();
                        }
                    }else{
                        giftsLists.remove(position);
                        notifyDataSetChanged();
                    }

                }
            });
           // Opens the dialog in edit mode for this row; the row itself is replaced only when that
           // dialog's add button passes validation.
           holder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   inflateGiftsDetailDialog("Edit", position);
                   notifyDataSetChanged();
                }
            });
        }
        @Override
        public int getItemCount() {
            return giftsLists != null ? giftsLists.size() : 0;
        }

        /**
         * Returning the position makes each position its own view type, so RecyclerView does not
         * reuse a holder from one position at another.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    /**
     * Builds and shows one add or edit dialog. position is read only in "Edit" mode, where it
     * picks the row to prefill and replace. A new view and dialog are created on each call, and
     * the fragment's view fields are re-pointed to them.
     */
    private void inflateGiftsDetailDialog(String action, int position) {
        View view = (LayoutInflater.from(getActivity())).inflate(
                R.layout.custom_gifts_details, null);

        // If any lookup or listener setup throws, the exception is printed and the dialog is still
        // built and shown below.
        try {
            atvProductName = view.findViewById(R.id.atvProductName);
            pbFarmerCallSearch = view.findViewById(R.id.pbFarmerCallSearch);
            etTotalQty = view.findViewById(R.id.etTotalQty);
            etAvailableQty = view.findViewById(R.id.etAvailableQty);
            etGivenQty = view.findViewById(R.id.etGivenQty);
            etAssignQty = view.findViewById(R.id.etAssignQty);
            btnAdd = view.findViewById(R.id.btnAdd);
            btnCancel = view.findViewById(R.id.btnCancel);

            // Edit mode copies the row's values into the fields. Product id and name come from
            // the row until a new pick.
            if(action.equals("Edit")){
                strGiftId = giftsLists.get(position).getProductId();
                strGiftName = giftsLists.get(position).getProductName();
                // Keeping the row's given quantity here lets the no-gifts-remaining check and the
                // replaced row use it without a new server lookup.
                givenQty = giftsLists.get(position).getGivenQty();
                atvProductName.setText(giftsLists.get(position).getProductName());
                etTotalQty.setText(giftsLists.get(position).getTotalQty());
                etGivenQty.setText(giftsLists.get(position).getGivenQty());
                int availableQty = giftsLists.get(position).getAvailableQty();
                etAvailableQty.setText(String.valueOf(availableQty));
                etAssignQty.setText(String.valueOf(giftsLists.get(position).getAssignQty()));
            }

            pbFarmerCallSearch.setVisibility(View.GONE);
            atvProductName.addTextChangedListener(new TextWatcher() {
                // Each dialog's watcher owns its own timer, so typing in one dialog does not
                // cancel a pending search started by another.
                private Timer timer = new Timer();
                private final long DELAY = 500;

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

                @Override
                public void afterTextChanged(final Editable editable) {
                    try {
                        // The progress bar appears on every keystroke; each branch of the delayed
                        // step hides it, or performSearch hides it when its response arrives.
                        pbFarmerCallSearch.setVisibility(View.VISIBLE);

                        // Stored in the shared field so the delayed step and the add button see
                        // the latest typed text.
                        productName = atvProductName.getText().toString().trim();

                        // debounce: search only after typing pauses
                        timer.cancel();
                        // A cancelled Timer cannot take new tasks, so each keystroke cancels the
                        // old timer and schedules on a fresh one. Only a task whose 500 ms passes
                        // with no new keystroke runs.
                        final Timer current = new Timer();
                        timer = current;
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Stops the timer's background thread once its one task has fired.
                                current.cancel();
                                try {
                                    // The timer runs on a background thread, so view updates and
                                    // the search request are posted to the UI thread.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Three or more characters start a search only when no
                                            // results are cached. For example, a pause after "abc"
                                            // searches; a pause after "abcd" finds the list
                                            // filled, clears it and hides the progress bar; the
                                            // next pause after more typing searches again. Picking
                                            // a dropdown item also changes the text, which clears
                                            // the list in the same way.
                                            if (productName.length() > 2 && doctorBrandList.size() == 0) {
                                                performSearch(productName.trim().toLowerCase());
                                            } else if (productName.equals("")) {
                                                etTotalQty.setText("");
                                                etGivenQty.setText("");
                                                etAvailableQty.setText("");
                                                etAssignQty.setText("");

                                                pbFarmerCallSearch.setVisibility(View.GONE);
                                                doctorBrandList.clear();
                                            }else{
                                                pbFarmerCallSearch.setVisibility(View.GONE);
                                                doctorBrandList.clear();
                                            }
                                        }
                                    });

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, DELAY);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The position here indexes doctorBrandListArrayAdapter, which performSearch built
            // from the latest results.
            atvProductName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                    strGiftId = doctorBrandListArrayAdapter.getItem(position).getFldGiftProductId();
                    strGiftName = doctorBrandListArrayAdapter.getItem(position).getFldGiftProductName();
                    productName = doctorBrandListArrayAdapter.getItem(position).getFldGiftProductName();

                    Class_Global.hideKeyboard(getActivity());
                    atvProductName.dismissDropDown();

                    // The quantity fields are cleared first and then filled in by
                    // productGetQuantity and productAssignQuantity.
                    etTotalQty.setText("");
                    etGivenQty.setText("");
                    etAvailableQty.setText("");
                    etAssignQty.setText("");

                    etAssignQty.setFocusable(true);

                    // Starts the two-step lookup: total quantity for this product and user, then
                    // the given and available quantities.
                    productGetQuantity(strGiftId, user_id);
                }
            });

            // Checks run in order: quantities loaded, gifts remaining, assign quantity entered,
            // product named, non-zero, within available. A non-numeric quantity throws into the
            // catch below, which shows an error message.
            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    assignQty = etAssignQty.getText().toString().trim();
                    String getTotalQty = etTotalQty.getText().toString().trim();
                    String getAvailableQty = etAvailableQty.getText().toString().trim();

                    try {
                        if (!getTotalQty.isEmpty()) {
                            // A given quantity that is null or empty, including a null set by
                            // productAssignQuantity, counts as "0" for the checks and the saved
                            // row.
                            if(givenQty != null && !givenQty.isEmpty()){
                            }else{
                               givenQty = "0";
                            }
                            // This is a string comparison. For example, total "10" and given "10"
                            // blocks the add, while total "10" and given "4" lets it continue.
                            if(givenQty.equalsIgnoreCase(getTotalQty)){
                                etAssignQty.setFocusable(false);
                                Toast.makeText(getActivity(), "No Gifts Remaining..!", Toast.LENGTH_LONG).show();
                            }else{
                                etAssignQty.setFocusable(true);
                                if (!assignQty.isEmpty()) {
                                    int assignQtyInt = Integer.parseInt(assignQty);
                                    String fldProductId = "";
                                    // After the loop, fldProductId equals strGiftId only if some
                                    // row already holds that product id. The add branch below uses
                                    // this to reject a product that is already in the list.
                                    if(giftsLists != null && giftsLists.size()>0){
                                        for (int i = 0; i < giftsLists.size(); i++) {
                                            fldProductId = giftsLists.get(i).getProductId();
                                            if (strGiftId.equals(fldProductId)) {
                                                break;
                                            }
                                        }
                                    }
                                    if (productName != null && !productName.isEmpty()) {

                                        // Zero shows the same message as a quantity that is too
                                        // large.
                                        if(assignQtyInt != 0){
                                            // Example: with 8 available, an assign quantity of 5
                                            // is accepted and 9 is rejected. An empty available
                                            // field makes parseInt throw, and the catch below
                                            // reports the error.
                                            if(assignQtyInt <= Integer.parseInt(getAvailableQty)){
                                                if (action.equals("Edit")) {
                                                    // Edit mode removes the old row and appends the new
                                                    // one, so the edited row moves to the end of the
                                                    // list. It skips the duplicate check, which lets the
                                                    // row keep its own product.
                                                    giftsLists.remove(position);

                                                    if(givenQty != null && !givenQty.isEmpty()){
                                                    }else{
                                                        givenQty = "0";
                                                    }
                                                    // The new row takes the dialog's total and available
                                                    // values and the current strGiftId and strGiftName,
                                                    // which may come from a new pick made in this
                                                    // dialog.
                                                    giftsLists.add(new GiftsList(strGiftId, strGiftName, getTotalQty, givenQty, Integer.parseInt(getAvailableQty), assignQtyInt));
                                                    alertDialog.dismiss();

                                                }else{
                                                    if (strGiftId.equals(fldProductId)) {
                                                        Toast.makeText(getActivity(), "Already Gift Added..!", Toast.LENGTH_LONG).show();
                                                    }else{
                                                        if(givenQty != null && !givenQty.isEmpty()){
                                                        }else{
                                                            givenQty = "0";
                                                        }
                                                        giftsLists.add(new GiftsList(strGiftId, strGiftName, getTotalQty, givenQty, Integer.parseInt(getAvailableQty), assignQtyInt));
                                                        alertDialog.dismiss();
                                                    }
                                                }
                                                // Runs after both edit and add, including when the
                                                // duplicate toast was shown and nothing changed. A
                                                // new adapter wraps the same list, so the view shows
                                                // its current contents.
                                                doctorGiftsAdapter = new DoctorGiftsAdapter(giftsLists);
                                                rvDoctorGift.setHasFixedSize(true);
                                                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                                                rvDoctorGift.setLayoutManager(mLayoutManager);
                                                rvDoctorGift.setItemAnimator(new DefaultItemAnimator());
                                                rvDoctorGift.setAdapter(doctorGiftsAdapter);
                                                doctorGiftsAdapter.notifyDataSetChanged();
                                            }else{
                                                Toast.makeText(getActivity(), "Please Enter Equal or Less Qty..!", Toast.LENGTH_LONG).show();
                                            }
                                        }else{
                                            Toast.makeText(getActivity(), "Please Enter Equal or Less Qty..!", Toast.LENGTH_LONG).show();
                                        }
                                    }else{
                                        Toast.makeText(getActivity(), "Please Enter ProductName", Toast.LENGTH_LONG).show();
                                    }
                                }else{
                                    Toast.makeText(getActivity(), "Please Enter Assign Qty..!", Toast.LENGTH_LONG).show();
                                    etAssignQty.requestFocus();
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), "Please Enter ProductName / No Gifts Assigned For Selected Products..!", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Closes the dialog without changing giftsLists.
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        // With cancel turned off, Add (when validation passes) and Cancel are the only ways to
        // close the dialog.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setView(view);
        // Assigned before show(), so by the time any button can be clicked the listeners above
        // find this dialog in the field.
        alertDialog = alertDialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        // allow the soft keyboard for the dialog's text fields
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        alertDialog.show();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvProductName, tvTotalQty, tvGivenQty, tvAvail, tvAssign;
        ImageView ivEdit, ivClose;

        public MyViewHolder(View view) {
            super(view);
            tvProductName = view.findViewById(R.id.tvProductName);
            tvTotalQty = view.findViewById(R.id.tvTotalQty);
            tvGivenQty = view.findViewById(R.id.tvGivenQty);
            tvAvail = view.findViewById(R.id.tvAvail);
            tvAssign = view.findViewById(R.id.tvAssign);
            ivEdit = view.findViewById(R.id.ivEdit);
            ivClose = view.findViewById(R.id.ivClose);
        }
    }

    // method to search gift products by name
    public void performSearch(final String strSearchText) {
        // The request is asynchronous; the results fill doctorBrandList and the dropdown of
        // whichever dialog atvProductName currently points to.
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("searchText", strSearchText);

            retrofit2.Call<BaseRetroResponse<List<DoctorGifts>>> call = MyRetrofit.getRetrofitAPI().getDoctorGifts(map);
            call.enqueue(new Callback<BaseRetroResponse<List<DoctorGifts>>>() {
                @Override
                public void onResponse(retrofit2.Call<BaseRetroResponse<List<DoctorGifts>>> call, Response<BaseRetroResponse<List<DoctorGifts>>> response) {
                    // Cleared before the status is checked, so a failed search leaves nothing
                    // cached and the next pause with three or more characters searches again.
                    doctorBrandList.clear();
                    pbFarmerCallSearch.setVisibility(View.GONE);
                    // A missing body or a false status shows the server's message when it has one,
                    // or the generic error string otherwise.
                    if (response.body() == null || !response.body().getStatus()) {
                        String message = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty() ?
                                response.body().getMessage() : getResources().getString(R.string.error_message);
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    } else {
                        // The cache is replaced with the returned list. A null or empty result
                        // falls through to the toast below, and a null result also turns off the
                        // next debounce check's size test path by making it throw inside the
                        // catch.
                        doctorBrandList = response.body().getResult();
                        // validate list
                        if (doctorBrandList != null && doctorBrandList.size() > 0) {
                            // The dropdown shows each DoctorGifts item using its toString; a pick
                            // is turned back into an id and name in the item-click listener.
                            doctorBrandListArrayAdapter = new ArrayAdapter<DoctorGifts>(getActivity(), R.layout.support_simple_spinner_dropdown_item, doctorBrandList);
                            doctorBrandListArrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                            atvProductName.setAdapter(doctorBrandListArrayAdapter);
                            doctorBrandListArrayAdapter.notifyDataSetChanged();
                                atvProductName.showDropDown();
                        } else {
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<BaseRetroResponse<List<DoctorGifts>>> call, Throwable t) {
                    // On a network failure the progress bar stays visible and doctorBrandList
                    // keeps its earlier contents.
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * First step of the quantity lookup. It posts the product id and user id, and on success
     * stores the assignment detail id and total quantity, shows the total, and then calls
     * productAssignQuantity.
     */
    public void productGetQuantity(final String strGiftId, String userId) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("giftProductId", strGiftId);
            map.put("userId", userId);

            retrofit2.Call<BaseRetroResponse<GiftsQuantity>> call = MyRetrofit.getRetrofitAPI().getTotalGifts(map);
            call.enqueue(new Callback<BaseRetroResponse<GiftsQuantity>>() {
                @Override
                public void onResponse(retrofit2.Call<BaseRetroResponse<GiftsQuantity>> call, Response<BaseRetroResponse<GiftsQuantity>> response) {
                    if (response.body() == null || !response.body().getStatus()) {
                        String message = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty() ?
                                response.body().getMessage() : getResources().getString(R.string.error_message);
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    } else {
                        GiftsQuantity giftsQuantity = response.body().getResult();
                        if(giftsQuantity != null){
                            // assignGiftId is kept in its field, but nothing in this fragment
                            // reads it afterwards.
                            assignGiftId = giftsQuantity.getFldAssignGiftProductDetId();
                            // A null total ends the chain here, leaving the given and available
                            // fields empty; the add button then reports that no gifts are
                            // assigned.
                            if(giftsQuantity.getFldQty() != null){
                                totalQty = giftsQuantity.getFldQty();
                                etTotalQty.setText(totalQty);
                                productAssignQuantity(strGiftId, totalQty, doctorId);
                            }else{
                                Toast.makeText(getActivity(),"No Qty Assign For Particular Product",Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }

                @Override
                public void onFailure(retrofit2.Call<BaseRetroResponse<GiftsQuantity>> call, Throwable t) {
                    t.printStackTrace();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Second step of the quantity lookup. It sends the product id, the total from the first step
     * and the user id, and fills the given and available fields. The doctorId parameter is
     * accepted but not put into the request.
     */
    public void productAssignQuantity(String strGiftId, final String totalQuantity, String doctorId) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("giftProductId", strGiftId);
            map.put("totalQty", totalQuantity);
            map.put("userId", user_id);

            retrofit2.Call<BaseRetroResponse<AssignGiftQty>> call = MyRetrofit.getRetrofitAPI().getAssignGifts(map);
            call.enqueue(new Callback<BaseRetroResponse<AssignGiftQty>>() {
                @Override
                public void onResponse(retrofit2.Call<BaseRetroResponse<AssignGiftQty>> call, Response<BaseRetroResponse<AssignGiftQty>> response) {
                    if (response.body() == null || !response.body().getStatus()) {
                        String message = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty() ?
                                response.body().getMessage() : getResources().getString(R.string.error_message);
                        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                    } else {
                        AssignGiftQty assignGiftQty = response.body().getResult();

                        if(assignGiftQty != null) {
                            // Overwrites the shared givenQty, which the add button later compares
                            // against the total and stores in the new row.
                            givenQty = assignGiftQty.getFldGivenQty();
                            // With no given quantity on record, everything counts as still
                            // available. For example, total "20" with an empty given value shows
                            // available "20" and given "0".
                            if(givenQty != null && !givenQty.isEmpty()){
                                etGivenQty.setText(givenQty);

                                etAvailableQty.setText(String.valueOf(assignGiftQty.getFldAvailQty()));
                            }else{
                                etAvailableQty.setText(String.valueOf(totalQuantity));
                                etGivenQty.setText("0");
                            }
                        }else{
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<BaseRetroResponse<AssignGiftQty>> call, Throwable t) {
                    t.printStackTrace();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the whole list in one request and leaves the fragment when the server reports success.
     * A non-cancelable progress dialog blocks the screen until a response or a failure arrives.
     */
    private void addGiftsForm() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage(getString(R.string.apiMessageSubmit));
        dialog.setCancelable(false);
        dialog.show();

        Gson gson = new GsonBuilder().create();
        // Gson turns each GiftsList into a JSON object using its field names, and the resulting
        // array is sent as a single string parameter.
        JsonArray jsonArray = gson.toJsonTree(giftsLists).getAsJsonArray();
        jsonStringGiftsLists = jsonArray.toString();

        HashMap<String, String> map = new HashMap<>();
        map.put("jsonStringGiftsLists", jsonStringGiftsLists);
        map.put("doctorId", doctorId);
        map.put("userId", user_id);

        try {
            retrofit2.Call<BaseRetroResponse<String>> call = MyRetrofit.getRetrofitAPI().addGiftsForm(map);
            call.enqueue(new Callback<BaseRetroResponse<String>>() {
                @Override
                public void onResponse(retrofit2.Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                    // The progress dialog is dismissed first in every callback path, so it cannot
                    // stay on screen after a reply.
                    dialog.dismiss();
                    try {
                        if (response.body() == null || !response.body().getStatus()) {
                            String message = response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty() ?
                                    response.body().getMessage() : "Something Went Wrong..!";
                            // The button is re-enabled on both failure and success, so another
                            // submit can be made after either outcome.
                            btnSubmit.setEnabled(true);
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        } else {
                            String message = response.body().getMessage() != null && !response.body().getMessage().isEmpty() ?
                                    response.body().getMessage() : "Something Went Wrong..!";
                            btnSubmit.setEnabled(true);
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                            // Leaves the fragment only after a successful submit; on failure the
                            // list stays so it can be sent again.
                            getActivity().getSupportFragmentManager().popBackStack();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailure(retrofit2.Call<BaseRetroResponse<String>> call, Throwable t) {
                    dialog.dismiss();
                    Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while creating or queueing the call, which would otherwise
            // leave the progress dialog showing.
            dialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        // Class_Global's background hook is called before the framework's onResume; onPause below
        // calls its counterpart before super.onPause.
        Class_Global.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        Class_Global.getOnPouseBackground();
        super.onPause();
    }
}
