/*
 * Leave data for the list is fetched and shown as one row per leave, with its dates, type, remark
 * and status. onCreateView checks connectivity: offline it only shows a toast, so the list stays
 * empty. getLeaveDetails shows a non-cancelable progress dialog and sends the stored user id and
 * the year. When a reply comes, it either sets a new LeaveAdapter on the list or shows a warning
 * dialog. LeaveAdapter only reads the list it is given and is replaced whole on each load.
 */
package com.norvanix.making.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.databinding.XmlLeaveListBinding;
import com.norvanix.model.BaseRetroResponse;
import com.norvanix.model.Leave;
import com.norvanix.utils.Class_ConnectionDetector;
import com.norvanix.utils.MyRetrofit;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the leaves the logged-in user has applied for in the current year, with their status.
 */
public class FragmentLeaveList extends Fragment {

    XmlLeaveListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = XmlLeaveListBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (new Class_ConnectionDetector(getActivity()).isConnectingToInternet())
            getLeaveDetails();
        else
            Toast.makeText(getActivity(), "No Internet Connection..!", Toast.LENGTH_SHORT).show();
        return binding.getRoot();
    }

    private void getLeaveDetails() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        // Same keys as getAssignedLeaveList: the year matches the one leaves can be applied for.
        HashMap<String, String> params = new HashMap<>();
        // A missing user_id sends an empty empId; the request still goes out.
        params.put("empId", getActivity().getSharedPreferences("NORVANIX", 0).getString("user_id", ""));
        // The year comes from the device calendar at call time.
        params.put("year", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));

        MyRetrofit.getRetrofitAPI().getLeaveDetails(params).enqueue(new Callback<BaseRetroResponse<ArrayList<Leave>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ArrayList<Leave>>> call, Response<BaseRetroResponse<ArrayList<Leave>>> response) {
                // Dismissed before the activity check, so the dialog never stays up, even when the
                // fragment has been detached.
                dialog.dismiss();
                // The fragment may have left its activity while the request ran; then nothing is
                // shown and binding is not touched.
                if (getActivity() == null) return;
                // A null body, as after an HTTP error, or a false status both fall through to the
                // warning dialog.
                if (response.body() != null && response.body().getStatus()) {
                    binding.recyclerView.setAdapter(new LeaveAdapter(response.body().getResult()));
                } else {
                    // The server's message replaces the generic text only when it is present and
                    // non-empty.
                    String msg = "Something Went Wrong..!";
                    if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                        msg = response.body().getMessage();
                    Class_Global.showWarningDialog(getActivity(), msg, null);
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ArrayList<Leave>>> call, Throwable t) {
                dialog.dismiss();
                // Network or parse failures show the shared error_message text, guarded like
                // onResponse against a detached fragment.
                if (getActivity() != null)
                    Class_Global.showWarningDialog(getActivity(), getString(R.string.error_message), null);
            }
        });
    }

    static class LeaveAdapter extends RecyclerView.Adapter<LeaveAdapter.ViewHolder> {
        final ArrayList<Leave> leaves;

        LeaveAdapter(ArrayList<Leave> leaves) {
            this.leaves = leaves;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_leave, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Leave leave = leaves.get(position);
            holder.tvDates.setText(leave.getFld_from_date() + " to " + leave.getFld_to_date());
            holder.tvLeaveType.setText(leave.getFld_leave_type());
            holder.tvReason.setText(leave.getFld_remark());
            holder.tvStatus.setText(leave.getFld_status());
        }

        @Override
        public int getItemCount() {
            // A null result list shows zero rows instead of crashing.
            return leaves != null ? leaves.size() : 0;
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvDates, tvLeaveType, tvReason, tvStatus;

            ViewHolder(View itemView) {
                super(itemView);
                // Views are looked up once per holder and reused each time the holder is rebound
                // to another leave.
                tvDates = itemView.findViewById(R.id.tvDates);
                tvLeaveType = itemView.findViewById(R.id.tvLeaveType);
                tvReason = itemView.findViewById(R.id.tvReason);
                tvStatus = itemView.findViewById(R.id.tvStatus);
            }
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
}
