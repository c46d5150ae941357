/*
 * Shows a paged, searchable list of farmers for the user id stored in preferences, switchable
 * between the user's route and all farmers. Every load goes through getFarmerList, which posts the
 * search box text, route id, list type and the startLimit offset to the farmer-details endpoint,
 * then replaces the list when the offset is 0 or appends to it otherwise. The Route and All tabs,
 * the refresh icon, the debounced search box and the scroll listener each reset or advance
 * startLimit before calling it, and Flag decides whether the route id is sent. The inner adapter
 * draws each farmer and offers call, SMS and WhatsApp actions, plus edit and remark screens that
 * open when Act_Home.strStatus is "1" and show a punch-in prompt when it is "0".
 */
package com.norvanix.making.fragment;

import android.animation.Animator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.making.activity.Act_Home;
import com.norvanix.model.BaseRetroResponse;
import com.norvanix.model.Famerlistmodel;
import com.norvanix.utils.CustomPopupMenu;
import com.norvanix.utils.DateTimeUtils;
import com.norvanix.utils.MyRetrofit;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the list state as plain fields shared by the tab, refresh, scroll and search listeners, so
 * each entry point must set startLimit and Flag before calling getFarmerList.
 */
public  class Fragmentfarmerlist extends Fragment {
    private  ViewPager viewPager;
    RecyclerView recyclerView;
    RecycleFarmerAdapter farmerAdapter;
    LinearLayoutManager layoutManager;
    TextView fabAddFarmer;
    private TabLayout tabLayout;
    AutoCompleteTextView atv_farmer_name;
    /**
     * user_id and str_RouteId come from the "NORVANIX" preferences and are "" when absent.
     * startLimit 0 means replace the list, and any other value means append.
     */
    String user_id = "", str_RouteId = "", searchfarmerName = "";
    int startLimit = 0;
    /**
     * Lets an empty search box still trigger a reload; it starts true, the search handler sets it
     * true after a search of three or more characters and false after the box is emptied.
     */
    boolean isAutoCompleteTextSearched = true;
    /**
     * Sent to the server as listType; "route" for the Route tab and "all" for the All tab.
     */
    String listType = "route";
    TextView tvAll,tvRoute;
    ImageView imageAll,imageRoute,imgRefresh;
    LinearLayout linearLayoutAll,linearLayoutRoute;
    /**
     * 0 means the Route tab is active and str_RouteId is sent, 1 means the All tab is active and
     * an empty route id is sent; refresh, paging and search all branch on it.
     */
    int Flag = 0 ;
    /**
     * The one list instance that every adapter created here wraps, so clear and addAll on it
     * change what the adapter shows.
     */
    private List<Famerlistmodel> farmerDetailsList;
    /**
     * Tab label passed to the remark screen as "RouteType"; "Route" or "All" to match the selected
     * tab.
     */
    String Route = "Route";
    /**
     * Guards paging: set true when the scroll listener asks for the next page and set back to
     * false by every outcome of getFarmerList, so a fast scroll cannot queue a second request for
     * the same offset.
     */
    boolean isLoading = false;
    /**
     * Set when a page comes back empty and reset when startLimit returns to 0, so no further pages
     * are requested after the end is reached.
     */
    boolean isLastPage = false;
    /**
     * Debounce timer for the search box; each keystroke cancels the pending task and schedules a
     * new one.
     */
    private Timer searchTimer;
    /**
     * Registered as a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires; the callback only unboxes the grant result and does
     * nothing with it.
     */
    private final ActivityResultLauncher<String> callPhonePermissionResult =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> isGranted.booleanValue());


    /**
     * Preferences are read before init because init ends with the first getFarmerList call, which
     * sends user_id and str_RouteId.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_farmerlist,container,false);
        SharedPreferences preferences = getActivity().getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
        user_id = preferences.getString("user_id","");
        str_RouteId = preferences.getString("RouteId","");
        Route = "Route";
        init(v);
        return v;
    }

    @Override
    public void onDestroyView() {
        // Stops a pending search task so it does not run getActivity().runOnUiThread after the
        // view has gone.
        if (searchTimer != null) {
            searchTimer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Binds the views, wires the listeners and starts the first route-based load; the RecyclerView
     * and farmerDetailsList are set up after the tab listeners are registered but before any of
     * them can fire.
     */
    private void init(View myview) {
        fabAddFarmer = myview.findViewById(R.id.fabAddFarmer);
        atv_farmer_name = myview.findViewById(R.id.atv_dealer_name);
        tvRoute = myview.findViewById(R.id.tvRoute);
        tvAll = myview.findViewById(R.id.tvAll);
        imageAll = myview.findViewById(R.id.imageAll);
        imageRoute = myview.findViewById(R.id.imageRoute);
        imgRefresh = myview.findViewById(R.id.imgRefresh);
        linearLayoutAll = myview.findViewById(R.id.linearLayoutAll);
        linearLayoutRoute = myview.findViewById(R.id.linearLayoutRoute);

        // Opens the farmer registration screen with no arguments, in new-farmer mode, and keeps
        // this list on the back stack.
        fabAddFarmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment Fragment_Farmer_Registration = new Fragment_Farmer_Registration();
                FragmentTransaction fragmentManager = getFragmentManager().beginTransaction();
                fragmentManager.replace(R.id.content_frame, Fragment_Farmer_Registration);
                fragmentManager.addToBackStack(null);
                fragmentManager.commit();
            }
        });

        // Switches to the All tab: resets the offset and list, rebuilds the adapter over the
        // emptied list, swaps the tab colors and icons, then loads without a route id.
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the box fires the TextWatcher; while isAutoCompleteTextSearched is true
                // this also schedules one more reload about 2.5 seconds later.
                atv_farmer_name.setText("");
                Flag = 1 ;
                startLimit = 0;
                listType = "all";
                // Emptied before the new adapter is attached, so the previous tab's rows disappear
                // at once instead of staying until the response arrives.
                farmerDetailsList.clear();
                // The field is reassigned, not just the RecyclerView's manager, because the scroll
                // listener reads item counts from the field.
                layoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                farmerAdapter = new RecycleFarmerAdapter(getActivity(), farmerDetailsList);
                recyclerView.setAdapter(farmerAdapter);

                tvAll.setTextColor(Color.WHITE);
                tvRoute.setTextColor(Color.BLACK);


                tvAll.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rect_round_select_button));
                tvRoute.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rect_round_unselect_button));

                imageAll.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.check_uncheck_new));
                imageRoute.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.check_icon_new));
                getFarmerList("", "");

                // Set after the request is sent, but before any response can run, so remark
                // screens opened from the All list receive "All".
                Route = "All";
            }
        });
        // Mirror of the All tab: Flag 0, listType "route", colors and icons swapped back, and the
        // list is reloaded with the stored route id.
        tvRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                atv_farmer_name.setText("");
                Flag = 0;
                startLimit = 0;
                listType = "route";
                farmerDetailsList.clear();
                layoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                farmerAdapter = new RecycleFarmerAdapter(getActivity(), farmerDetailsList);
                recyclerView.setAdapter(farmerAdapter);
                Route = "Route";

                tvAll.setTextColor(Color.BLACK);
                tvRoute.setTextColor(Color.WHITE);


                tvAll.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rect_round_unselect_button));
                tvRoute.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.rect_round_select_button));

                imageAll.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.check_icon_new));
                imageRoute.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.check_uncheck_new));
                getFarmerList("", str_RouteId);
            }
        });

        // The list and adapter are created here before the first getFarmerList call, which clears
        // and fills farmerDetailsList.
        recyclerView = myview.findViewById(R.id.recycleFarmer);
        farmerDetailsList = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        farmerAdapter = new RecycleFarmerAdapter(getActivity(), farmerDetailsList);
        recyclerView.setAdapter(farmerAdapter);

        // Empties the visible list at once, then reloads from offset 0 for whichever tab Flag says
        // is active, keeping the current search text.
        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                farmerDetailsList.clear(); // Clear the existing list
                farmerAdapter.notifyDataSetChanged();
                startLimit = 0; // Reset start limit to fetch the initial data
                if (Flag == 0) {
                    getFarmerList("", str_RouteId); // Fetch farmer list based on route
                } else {
                    getFarmerList("", ""); // Fetch farmer list without route
                }
            }
        });


        // Pages in more farmers when the last row comes into view.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isScrolling = false;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: 20 rows loaded, 8 on screen, first visible at 12 gives 8 + 12 >= 20, so
                // the next page is requested with startLimit 20, then 40 on the following one.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                // The size check stops paging while fewer than 10 rows are shown, and
                // firstVisibleItemPosition of -1 (no rows laid out) is excluded.
                if (!isLoading) {
                    // Check if the user has scrolled to the bottom
                    if (!isLastPage && visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition>= 0 && farmerDetailsList.size()>= 10) {
                        isLoading = true;
                        // Advance the startLimit by 20 and call getFarmerList
                        startLimit += 20;
                        if (Flag == 0) {
                            getFarmerList("", str_RouteId);
                        } else {
                            getFarmerList("", "");
                        }
                    }
                }
            }
            // Records whether the user is actively dragging; idle and settling both count as not
            // scrolling.
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolling = false;
                } else if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    isScrolling = true;
                } else if (RecyclerView.SCROLL_STATE_SETTLING == newState) {
                    isScrolling = false;
                }
            }
        });

        // Debounces typing: 500 ms after the last change, and then another 2000 ms, the list is
        // reloaded from offset 0 with the box's current text.
        atv_farmer_name.addTextChangedListener(new TextWatcher() {
            private final long DELAY = 500; // 500 ms delay
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // && binds tighter than ||, so this runs for any non-empty text, or for empty text
                // only while isAutoCompleteTextSearched is still true.
                if (s != null && s.length() > 0 || isAutoCompleteTextSearched) {
                    try {
                        final String strSearchText = atv_farmer_name.getText().toString().trim();

                        // Cancelling the previous Timer drops its pending task, so only the last
                        // keystroke within 500 ms leads to a reload; delayed Handler posts already
                        // made are not affected.
                        if (searchTimer != null) {
                            searchTimer.cancel();
                        }
                        searchTimer = new Timer();
                        searchTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                try {
                                    // TimerTask runs on a background thread, so the list fields
                                    // and views are touched only after switching back to the UI
                                    // thread.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // One or two characters do nothing; three or more
                                            // reload only if something is already listed. Example:
                                            // typing "ram" gives length 3, which reloads from
                                            // offset 0 about 2.5 seconds after the last key.
                                            if (strSearchText.length() > 2 && farmerDetailsList.size() != 0) {
                                                startLimit = 0;
                                                isAutoCompleteTextSearched = true;

                                                // Created inside runOnUiThread, so this Handler
                                                // posts to the main thread's looper.
                                                Handler handler = new Handler();
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (Flag == 0) {
                                                            getFarmerList("", str_RouteId);
                                                        } else {
                                                            getFarmerList("", "");
                                                        }
                                                    }
                                                }, 2000);
                                            } else if (strSearchText.length() == 0) {
                                                // An emptied box reloads the unfiltered list and
                                                // turns the flag off, so further empty-text events
                                                // skip the reload until a search of three or more
                                                // characters sets it again.
                                                startLimit = 0;
                                                isAutoCompleteTextSearched = false;

                                                Handler handler = new Handler();
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (Flag==0) {
                                                            getFarmerList("", str_RouteId);
                                                        } else {
                                                            getFarmerList("", "");
                                                        }
                                                    }
                                                }, 2000);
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
            }
        });


        // First load for the Route tab, matching the initial Flag of 0 and listType "route".
        getFarmerList("",str_RouteId);
    }

    /**
     * Clears the paging guard so the scroll listener may request another page.
     */
    private void onDataLoaded() {
        isLoading = false;
    }

    /**
     * Sends one page request and updates farmerDetailsList from the reply; the farmer name sent is
     * read from the search box at call time. Each of the three outcomes (response, failure,
     * exception while sending) dismisses the dialog and clears isLoading.
     */
    private void getFarmerList(String searchfarmerName, String RouteId) {

        // Non-cancelable so the user cannot change tab or scroll into another page request while
        // this one is in flight.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        // A fresh load from offset 0 starts paging over, undoing an earlier end-of-list mark.
        if (startLimit == 0) {
            isLastPage = false;
        }
        String farmerName = atv_farmer_name.getText().toString();
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", user_id);
        map.put("routeId", RouteId);
        map.put("farmerName", farmerName);
        map.put("startLimit", String.valueOf(startLimit));
        map.put("listType", String.valueOf(listType));

        System.out.println("StartLimit is  :" + startLimit);

        try {
            // enqueue runs the call asynchronously, and Retrofit on Android delivers the callbacks
            // on the main thread, so they can touch the views directly.
            MyRetrofit.getRetrofitAPI().getfarmerDetails(map).enqueue(new Callback<BaseRetroResponse<ArrayList<Famerlistmodel>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Famerlistmodel>>> call, Response<BaseRetroResponse<ArrayList<Famerlistmodel>>> response) {
                    dialog.dismiss();

                    // Success requires both a parsed body and a true status; anything else is
                    // shown as a warning.
                    if (response.body() != null && response.body().getStatus()) {
                        ArrayList<Famerlistmodel> FamerListModels = response.body().getResult();
                        System.out.println("Size is  :" + FamerListModels.size());
                        // An empty page leaves the current list untouched, stops further paging
                        // and shows a warning.
                        if (FamerListModels.size() > 0) {
                            // Offset 0 replaces the rows and attaches a new adapter and layout
                            // manager, which also returns the list to the top.
                            if (startLimit == 0) {
                                farmerDetailsList.clear();
                                farmerDetailsList.addAll(FamerListModels);
                                layoutManager = new LinearLayoutManager(getActivity());
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setItemAnimator(new DefaultItemAnimator());
                                farmerAdapter = new RecycleFarmerAdapter(getActivity(), farmerDetailsList);
                                recyclerView.setAdapter(farmerAdapter);
                            } else {
                                // A later page is appended to the same list the adapter wraps, so
                                // notifyDataSetChanged redraws it with the new rows.
                                farmerDetailsList.addAll(FamerListModels);
                                farmerAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty page at offset 0 leaves the current rows in place because
                            // the clear only happens inside the non-empty branch.
                            isLastPage = true;
                            Class_Global.showWarningDialog(getActivity(), "No record found for farmers", null);
                        }
                    } else {
                        // Uses the server's message when it is present and non-empty; otherwise a
                        // fixed fallback text is shown.
                        String msg = (response.body() != null && (!(response.body().getMessage() == null))
                                && (!response.body().getMessage().isEmpty())) ? response.body().getMessage() : "Unable to get farmer details";
                        Class_Global.showWarningDialog(getActivity(), msg, null);
                    }
                    // Reset here, after the list is updated, so the scroll listener cannot request
                    // the next page until this one has landed.
                    isLoading = false;
                }

                // Network or parsing failure: the Throwable's message is shown as the warning.
                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Famerlistmodel>>> call, Throwable t) {
                    dialog.dismiss();
                    Class_Global.showWarningDialog(getActivity(), t.getMessage(), null);
                    isLoading = false;
                }
            });
        } catch (Exception e) {
            // Covers errors thrown while building or enqueuing the call, before any callback
            // exists.
            dialog.dismiss();
            Class_Global.showWarningDialog(getActivity(), e.getMessage(), null);
            isLoading = false;
        }
    }

    /**
     * Builds a map describing the call, then dials the farmer's number through Class_Global,
     * passing the launcher so the CALL_PHONE permission can be requested.
     */
    private void startCallIntent(Famerlistmodel farmerDetails) {

        HashMap<String, String> map = new HashMap<>();
        map.put("strUserId", user_id);
        map.put("strCallToId", farmerDetails.getFldFarmerId());
        map.put("strMobNo", farmerDetails.getFldMobileNo());
        map.put("strType", "Farmer");
        map.put("strTime", DateTimeUtils.getCurrentTime("hh:mm aa"));

        Class_Global.startCall(getActivity(), callPhonePermissionResult, farmerDetails.getFldMobileNo());
    }

    /**
     * Opens an SMS to the farmer's number through Class_Global.
     */
    private void startSmsIntent(Famerlistmodel farmerDetails) {
        Class_Global.startSms(getActivity(), farmerDetails.getFldMobileNo());
    }

    /**
     * Opens a WhatsApp chat with the farmer's number through Class_Global.
     */
    private void startWhatsAppIntent(Famerlistmodel farmerDetails) {
        Class_Global.startWhatsAppChat(getActivity(), farmerDetails.getFldMobileNo());
    }

    /**
     * Caches the row views from xml_farmereditrow so binding does not repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCall,imgPinLocation, iv_more_options,imagesuccess;
        TextView tvFarmerName, tvFarmerAddress, tv_owner_mobile,tv_visitsStatus,tvlastDateTime;
        LinearLayout llFarmerEdit,LinearLayoutviewMain,ll_add_remark;
        ImageView ivPdfView;


        ViewHolder(View itemView) {
            super(itemView);
            imgPinLocation = itemView.findViewById(R.id.imgPinLocation);
            iv_more_options = itemView.findViewById(R.id.iv_more_options);
            imagesuccess = itemView.findViewById(R.id.imagesuccess);
            LinearLayoutviewMain = itemView.findViewById(R.id.LinearLayoutviewMain);
            tv_visitsStatus = itemView.findViewById(R.id.tv_visitsStatus);
            tvFarmerName = itemView.findViewById(R.id.tv_name);
            tvFarmerAddress = itemView.findViewById(R.id.tv_address);
            llFarmerEdit = itemView.findViewById(R.id.ll_edit);
            ll_add_remark = itemView.findViewById(R.id.ll_add_remark);
            tv_owner_mobile = itemView.findViewById(R.id.tv_owner_mobile);
            tvlastDateTime = itemView.findViewById(R.id.tv_lastDateTime);
            ivPdfView = itemView.findViewById(R.id.ivPdfView);
        }
    }

    /**
     * Non-static so its listeners can call the fragment's call, SMS and WhatsApp helpers and use
     * its fragment manager and Route field.
     */
    private class RecycleFarmerAdapter extends RecyclerView.Adapter<ViewHolder> {
        /**
         * Shares the fragment's list object, so the fragment changes rows by editing that list and
         * then notifying or replacing the adapter.
         */
        List<Famerlistmodel> farmerDetailsList;
        Context context;
        /**
         * One timestamp for the whole adapter, so a click on any row's mobile, edit or remark view
         * blocks clicks on every row for the next 1 to 2 seconds.
         */
        private long mLastClickTime = 0;


        public RecycleFarmerAdapter(Context context, List<Famerlistmodel> farmerDetailsArrayList) {
            this.context = context;
            this.farmerDetailsList = farmerDetailsArrayList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xml_farmereditrow, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Fills a row and attaches new listeners on each bind, so every listener closes over the
         * farmer at this position.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final Famerlistmodel farmerDetails = farmerDetailsList.get(position);
            holder.tvFarmerName.setText(farmerDetails.getFldFarmerName());
            // Address is shown as district name, comma, taluka name.
            holder.tvFarmerAddress.setText(farmerDetails.getFldDistName() + "," + farmerDetails.getTalukaName());
            holder.tv_owner_mobile.setText(farmerDetails.getFldMobileNo());
            // Both branches set visibility because rows are recycled; without the GONE branch a
            // reused row would keep a previous farmer's Visited banner.
            if(farmerDetails.getFld_visit_status().equals("1")){
                holder.imagesuccess.setVisibility(View.VISIBLE);
                holder.LinearLayoutviewMain.setVisibility(View.VISIBLE);
                holder.LinearLayoutviewMain.setBackgroundColor(ContextCompat.getColor(context, R.color.colorIcon));
                holder.tv_visitsStatus.setTextColor(Color.WHITE);
                holder.tv_visitsStatus.setText("Visited");
            }else{
                holder.imagesuccess.setVisibility(View.GONE);
                holder.LinearLayoutviewMain.setVisibility(View.GONE);

            }

            holder.tv_owner_mobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Prevent rapid clicks by introducing a time delay
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    // Stored after the 1000 ms check, so the edit view's 2000 ms check also sees
                    // this click.
                    mLastClickTime = SystemClock.elapsedRealtime();

                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated without a parent because the view becomes the PopupWindow's
                    // content, sized by the wrap_content values below.
                    View popupView = inflater.inflate(R.layout.icon_menu, null);

                    // Create the popup window
                    final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    ImageView iconAction1 = popupView.findViewById(R.id.icon_action1);
                    ImageView iconAction2 = popupView.findViewById(R.id.icon_action2);
                    ImageView iconAction3 = popupView.findViewById(R.id.icon_action3);

                    // Load the zoom in/out animation for the icons
                    Animation zoomInOutAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_in_out);
                    // The same Animation instance drives all three icons, so they pulse together.
                    iconAction1.startAnimation(zoomInOutAnimation);
                    iconAction2.startAnimation(zoomInOutAnimation);
                    iconAction3.startAnimation(zoomInOutAnimation);

                    // Each icon starts its action first, then plays the closing animation and
                    // dismisses the popup when that animation ends.
                    iconAction1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startCallIntent(farmerDetails);

                            // Apply the destroy bubble animation when an icon is clicked
                            Animation destroyBubbleAnimation = AnimationUtils.loadAnimation(context, R.anim.destroy_bubble);
                            iconAction1.startAnimation(destroyBubbleAnimation);

                            // Listen to the end of the animation and dismiss the popup
                            destroyBubbleAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    popupWindow.dismiss();
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }
                            });
                        }
                    });

                    iconAction2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startSmsIntent(farmerDetails);

                            // Apply the destroy bubble animation when an icon is clicked
                            Animation destroyBubbleAnimation = AnimationUtils.loadAnimation(context, R.anim.destroy_bubble);
                            iconAction2.startAnimation(destroyBubbleAnimation);

                            // Listen to the end of the animation and dismiss the popup
                            destroyBubbleAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    popupWindow.dismiss();
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }
                            });
                        }
                    });

                    iconAction3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startWhatsAppIntent(farmerDetails);

                            // Apply the destroy bubble animation when an icon is clicked
                            Animation destroyBubbleAnimation = AnimationUtils.loadAnimation(context, R.anim.destroy_bubble);
                            iconAction3.startAnimation(destroyBubbleAnimation);

                            // Listen to the end of the animation and dismiss the popup
                            destroyBubbleAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    popupWindow.dismiss();
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }
                            });
                        }
                    });

                    // Load the rotate animation and apply it to the popup window
                    Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_animation);
                    // Rotates the whole popup content as it appears.
                    popupView.startAnimation(rotateAnimation);

                    // Dismiss the popup when clicked outside
                    popupWindow.setOutsideTouchable(true);
                    // Focusable plus outside-touchable lets a tap outside or the back key close
                    // the popup; the drop-down call below shifts it up by the anchor's height so
                    // it covers the tapped number instead of appearing under it.
                    popupWindow.setFocusable(true);

                    // Show the popup below the view that was clicked
                    popupWindow.showAsDropDown(v, 0, -v.getHeight());
                }
            });

            // Opens the registration screen in update mode for this farmer, but only after an IN
            // punch; the view is disabled for 2 seconds per click.
            holder.llFarmerEdit.setOnClickListener(new View.OnClickListener() {
                // Per-listener flag; a new listener is created on every bind, so it lasts only as
                // long as that bind.
                private boolean isButtonEnabled = true;

                @Override
                public void onClick(View v) {
                    // Prevent rapid clicks by introducing a time delay
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    if (isButtonEnabled) {
                        isButtonEnabled = false;
                        holder.llFarmerEdit.setEnabled(false);

                        // "1" means punched in and opens the form; "0" offers to punch in; any
                        // other value opens nothing, yet the 2-second disable still applies.
                        if ("1".equals(Act_Home.strStatus)) {


                            Bundle farmerlistBundle = new Bundle();
                            // Read from the adapter list by the bound position rather than the
                            // captured farmerDetails.
                            farmerlistBundle.putParcelable("farmer", farmerDetailsList.get(position));
                            farmerlistBundle.putString("is_update", "yes");
                            System.out.println("Idddddddddd :" + farmerDetailsList.get(position).getFld_route_id());

                            Fragment fragment = new Fragment_Farmer_Registration();
                            fragment.setArguments(farmerlistBundle);
                            FragmentTransaction fragmentManager = getFragmentManager().beginTransaction();
                            fragmentManager.replace(R.id.content_frame, fragment);
                            fragmentManager.addToBackStack(null);
                            fragmentManager.commit();
                        } else if ("0".equals(Act_Home.strStatus)) {
                            // Only the positive "IN" button acts: it sends message 0 to Act_Home's
                            // handler and marks the in/out status as "In"; "Later" and cancel do
                            // nothing.
                            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            Act_Home.handlerShowInpunchOutpunch.sendEmptyMessage(0);
                                            Act_Home.strInoutStatus = "In";
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            };
                            new AlertDialog.Builder(getActivity()).setMessage("Currently you don't have done IN Punch, Do it Now?")
                                    .setPositiveButton("IN", listener).setNegativeButton("Later", listener).setCancelable(true).setTitle("Exit").show();
                        }

                        // Re-enable the button after 2 seconds
                        new Handler().postDelayed(new Runnable() {
                            // Re-enables the view 2000 ms after the click, the same span as the
                            // time guard above.
                            @Override
                            public void run() {
                                isButtonEnabled = true;
                                holder.llFarmerEdit.setEnabled(true);
                            }
                        }, 2000);
                    }
                }
            });

            // Opens the remark screen for this farmer with its id, assigned route id and the
            // current tab label, under the same punch-in rule and 2-second disable as the edit
            // view.
            holder.ll_add_remark.setOnClickListener(new View.OnClickListener() {
                private boolean isButtonEnabledAddRemarl = true;
                @Override
                public void onClick(View v) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    if (isButtonEnabledAddRemarl) {
                        isButtonEnabledAddRemarl = false;
                        holder.ll_add_remark.setEnabled(false);
                        // "1" opens the remark screen and "0" shows the punch-in prompt; other
                        // values do nothing.
                        if ("1".equals(Act_Home.strStatus)) {

                            Bundle farmerlistBundle = new Bundle();
                            farmerlistBundle.putString("farmer_id", farmerDetails.getFldFarmerId());
                            farmerlistBundle.putString("fld_assign_route_id", farmerDetails.getFld_assign_route_id());

                            // Reads the fragment's Route field at click time, so it reflects the
                            // tab that is selected when the remark view is tapped, not the one
                            // selected at bind time.
                            farmerlistBundle.putString("RouteType", Route);

                            Fragment fragment = new Fragmentfarmerremark();
                            fragment.setArguments(farmerlistBundle);

                            FragmentTransaction fragmentManager = getFragmentManager().beginTransaction();
                            fragmentManager.replace(R.id.content_frame, fragment);
                            fragmentManager.addToBackStack(null);
                            fragmentManager.commit();
                        } else if ("0".equals(Act_Home.strStatus)) {

                            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            Act_Home.handlerShowInpunchOutpunch.sendEmptyMessage(0);
                                            Act_Home.strInoutStatus = "In";
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            };
                            new AlertDialog.Builder(getActivity()).setMessage("Currently you don't have done IN Punch, Do it Now?")
                                    .setPositiveButton("IN", listener).setNegativeButton("Later", listener).setCancelable(true).setTitle("Exit").show();

                        }

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isButtonEnabledAddRemarl = true;
                                holder.ll_add_remark.setEnabled(true);
                            }
                        }, 2000);
                    }


                }
            });
            // Initialize the PopupMenu
            holder.iv_more_options.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds the call, SMS and WhatsApp menu; each item starts the same helper the
                    // popup icons use and returns true to mark it handled.
                    CustomPopupMenu popupMenu = new CustomPopupMenu(getActivity(), view); // Use custom PopupMenu
                    MenuInflater inflater = popupMenu.getMenuInflater();
                    inflater.inflate(R.menu.more_options_menu, popupMenu.getMenu());

                    // Set custom icons for each menu item
                    popupMenu.getMenu().findItem(R.id.menu_call).setIcon(R.drawable.ic_call_n);
                    popupMenu.getMenu().findItem(R.id.menu_sms).setIcon(R.drawable.ic_sms);
                    popupMenu.getMenu().findItem(R.id.menu_whatsapp).setIcon(R.drawable.ic_whatsapp);

                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            switch (item.getItemId()) {
                                case R.id.menu_call:
                                    startCallIntent(farmerDetails);
                                    return true;
                                case R.id.menu_sms:
                                    startSmsIntent(farmerDetails);
                                    return true;
                                case R.id.menu_whatsapp:
                                    startWhatsAppIntent(farmerDetails);
                                    return true;
                                default:
                                    return false;
                            }
                        }
                    });
                    // The reveal runs on the tapped icon itself, not on the menu.
                    startCircularReveal(view);
                    popupMenu.show();
                }
            });
            // Plays on every bind, so rows grow in again as they scroll back into view.
            setFadeAnimation(holder.itemView);

        }
        /**
         * Counts the shared list, so it changes as soon as the fragment clears or fills it.
         */
        @Override
        public int getItemCount() {
            return farmerDetailsList.size();
        }

        /**
         * Builds a spannable with the name in bold, a line break, then "(Mob. number)"; the values
         * go into the HTML string unescaped.
         */
        private SpannableString concatNameAndAddress(String fldDealerName, String fldMobileNo) {
            Spanned spanned = Html.fromHtml("<b>" + fldDealerName + "</b>" + " <br>" + "(Mob. " + fldMobileNo + ")");
            final SpannableString spannableString = new SpannableString(spanned);
            return spannableString;
        }

        /**
         * Reveals the view from its center outward; ViewAnimationUtils needs API 21 or newer.
         */
        public static void startCircularReveal(View view) {
            int cx = view.getWidth() / 2;
            int cy = view.getHeight() / 2;
            // The radius reaches the corners: a 48 by 48 view gives cx = cy = 24 and a radius of
            // about 33.9.
            float finalRadius = (float) Math.hypot(cx, cy);
            Animator anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0f, finalRadius);
            view.setVisibility(View.VISIBLE);
            anim.start();
        }

        private void setFadeAnimation(View view) {
            // Despite the name, this scales the row from zero to full size about its center (pivot
            // 0.5, 0.5 relative to itself) over 1000 ms; it changes no alpha.
            ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            anim.setDuration(1000);
            view.startAnimation(anim);
        }
    }


}
