/*
 * Shows the signed-in user's notifications. On creation it reads the user id, login flag and user
 * type from the NORVANIX preferences, posts them to getNotificationList, and parses the JSON array
 * reply into notificationsArrayList. The inner adapter reads that shared list directly by
 * position, so parseResponse fills the list before attaching a new adapter. The empty-state text
 * stays visible and the list hidden until at least one item arrives.
 */
package com.norvanix.making.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.model.Notifications;
import com.norvanix.utils.Class_ConnectionDetector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import static android.content.Context.MODE_PRIVATE;

public class Fragment_Notifications extends Fragment {

    View rootview;
    Class_ConnectionDetector cd;
    String userId;
    boolean isLogin;
    RecyclerView recyclerView;
    TextView tvNoRecords;
    /**
     * Shared between parseResponse, which refills it, and the adapter, which reads it by position.
     */
    ArrayList<Notifications> notificationsArrayList = new ArrayList<>();
    String user_type;
    RequestQueue requestQueue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentAView = inflater.inflate(R.layout.xml_notifications, container, false);

        rootview = fragmentAView;

        init();

        return fragmentAView;
    }

    public void init() {

        cd = new Class_ConnectionDetector(getActivity());

        SharedPreferences prefs = getActivity().getSharedPreferences("NORVANIX", MODE_PRIVATE);
        userId = prefs.getString("user_id", "");
        // Missing keys fall back to an empty id, false and an empty type, and these are still sent
        // to the server.
        isLogin = prefs.getBoolean("is_login", false);
        user_type = prefs.getString("user_type", "");

        recyclerView = rootview.findViewById(R.id.recyclerView);
        tvNoRecords = rootview.findViewById(R.id.tvNoRecords);
        // Starts in the empty state; parseResponse swaps visibility only when the reply has items.
        tvNoRecords.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        if (cd.isConnectingToInternet()) {
            getNotificationList();
        } else {
            Toast.makeText(getActivity(), "No internet connection..!", Toast.LENGTH_SHORT).show();
        }
    }

    private void getNotificationList() {

        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setTitle(R.string.app_name);
        pd.setMessage("Loading Notification Details..");
        pd.setCancelable(false);
        pd.show();

        StringRequest str = new StringRequest(Request.Method.POST, Class_Global.Base_Url + "getNotificationList",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        pd.dismiss();
                        // getActivity() returns null once the fragment is detached, which can
                        // happen while the request is in flight; returning here keeps
                        // parseResponse and Toast from getting a null context.
                        if (getActivity() == null) {
                            return;
                        }
                        parseResponse(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pd.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        Toast.makeText(getActivity(), "Internal server error..\nPlease try again..", Toast.LENGTH_LONG).show();
                    }

                }) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("userId", userId);
                params.put("isLogin", String.valueOf(isLogin));
                // isLogin is sent as the text true or false.
                params.put("userType", String.valueOf(user_type));
                return params;
            }
        };
        str.setRetryPolicy(new DefaultRetryPolicy(25000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        requestQueue.add(str);
    }

    private void parseResponse(String response) {

        try {
            // Clearing first means each load replaces the items rather than adding to them.
            notificationsArrayList.clear();
            // The reply must be a top-level JSON array; an object, or an item missing any of the
            // five keys, throws and ends in the catch below.
            JSONArray ary = new JSONArray(response);
            for (int i = 0; i < ary.length(); i++) {
                JSONObject obj = ary.getJSONObject(i);
                Notifications notifications = new Notifications();
                notifications.setFld_notification_id(obj.getString("fld_notification_id"));
                notifications.setFld_title(obj.getString("fld_title"));
                notifications.setFld_message(obj.getString("fld_message"));
                notifications.setNotificationDate(obj.getString("notificationDate"));
                notifications.setNotificationTime(obj.getString("notificationTime"));
                notificationsArrayList.add(notifications);
            }
            if (notificationsArrayList.size() > 0) {
                tvNoRecords.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // A new adapter is attached on each load that has items; it reads
                // notificationsArrayList from the enclosing fragment.
                RecyclerViewAdapterGrid recyclerViewAdapter = new RecyclerViewAdapterGrid(getActivity());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(recyclerViewAdapter);
                recyclerViewAdapter.notifyDataSetChanged();
            } else {
                // With zero items the empty-state text set in init stays visible and only a toast
                // is added.
                Toast.makeText(getActivity(), "No notifications found..!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Toast.makeText(getActivity(), "Internal Server Error.!\nPlease Try Later.!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Holds the four text views of one list row, looked up once when the row is inflated.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView tv_sr_no, tv_noti_date, tv_noti_title, tv_noti;
        View view;

        public RecyclerViewHolder(View itemView) {
            super(itemView);

            tv_sr_no = itemView.findViewById(R.id.tv_sr_no);
            tv_noti_date = itemView.findViewById(R.id.tv_noti_date);
            tv_noti_title = itemView.findViewById(R.id.tv_noti_title);
            tv_noti = itemView.findViewById(R.id.tv_noti);

            this.view = itemView;
        }
    }

    public class RecyclerViewAdapterGrid extends RecyclerView.Adapter<RecyclerViewHolder> {

        private Context context;

        public RecyclerViewAdapterGrid(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return notificationsArrayList != null ? notificationsArrayList.size() : 0;
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolder recyclerViewHolder, final int postion) {
            // The serial number is one-based, so position 0 shows 1; date and time are joined with
            // a single space.
            recyclerViewHolder.tv_sr_no.setText(String.valueOf(postion + 1));
            recyclerViewHolder.tv_noti_date.setText(notificationsArrayList.get(postion).getNotificationDate() + " " + notificationsArrayList.get(postion).getNotificationTime());
            recyclerViewHolder.tv_noti_title.setText(notificationsArrayList.get(postion).getFld_title());
            recyclerViewHolder.tv_noti.setText(notificationsArrayList.get(postion).getFld_message());
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_notifications, viewGroup, false);
            return new RecyclerViewHolder(view);
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives every row its own view type, so a row view is only
            // reused for the same position; onCreateViewHolder ignores the type and inflates the
            // same layout.
            return position;
        }
    }

    @Override
    public void onResume() {
        Class_Global.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        Class_Global.getOnPouseBackground();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Stopping the queue halts its dispatcher threads, and nulling it lets a later
        // getNotificationList create a fresh queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }
}
