/*
 * Fetches the user's target figures once when the view is created, but only if the device is
 * online. getEmployeeAchievement shows a non-cancelable progress dialog and posts the stored user
 * id through MyRetrofit. The Retrofit callbacks dismiss the dialog and then either call
 * showAchievement or show a warning. showAchievement writes the four totals into their TextViews
 * and appends one TextView per product to llProducts.
 */
package com.norvanix.making.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.model.BaseRetroResponse;
import com.norvanix.model.Product;
import com.norvanix.model.TargetAchievement;
import com.norvanix.utils.Class_ConnectionDetector;
import com.norvanix.utils.MyRetrofit;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the logged-in user's sales and collection targets against what was achieved, then one line
 * per product.
 */
public class Fragment_TargetAchievement extends Fragment {

    /**
     * Kept so the asynchronous reply can reach the views after onCreateView has returned.
     */
    View rootview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_target_achievement, container, false);
        // Offline, only a toast is shown and no request is made, so the layout keeps its initial
        // texts.
        if (new Class_ConnectionDetector(getActivity()).isConnectingToInternet())
            getEmployeeAchievement();
        else
            Toast.makeText(getActivity(), "No Internet Connection..!", Toast.LENGTH_SHORT).show();
        return rootview;
    }

    private void getEmployeeAchievement() {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Wait while loading..!!");
        dialog.setCancelable(false);
        dialog.show();

        HashMap<String, String> params = new HashMap<>();
        // A missing user_id is sent as an empty string.
        params.put("empId", getActivity().getSharedPreferences("NORVANIX", 0).getString("user_id", ""));

        MyRetrofit.getRetrofitAPI().getEmployeeAchievement(params).enqueue(new Callback<BaseRetroResponse<TargetAchievement>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<TargetAchievement>> call, Response<BaseRetroResponse<TargetAchievement>> response) {
                dialog.dismiss();
                // The reply may arrive after the fragment has been detached, when getActivity() is
                // null. The dialog is dismissed first in every case, and then nothing more is
                // done.
                if (getActivity() == null) return;
                // A reply is shown only when its body has status true and a non-null result. An
                // unsuccessful HTTP code leaves body() null, so it goes to the warning.
                if (response.body() != null && response.body().getStatus() && response.body().getResult() != null) {
                    showAchievement(response.body().getResult());
                } else {
                    String msg = "Something Went Wrong..!";
                    // The server's message replaces the default text only when it is non-empty.
                    if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                        msg = response.body().getMessage();
                    Class_Global.showWarningDialog(getActivity(), msg, null);
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<TargetAchievement>> call, Throwable t) {
                dialog.dismiss();
                if (getActivity() != null)
                    Class_Global.showWarningDialog(getActivity(), getString(R.string.error_message), null);
            }
        });
    }

    private void showAchievement(TargetAchievement achievement) {
        ((TextView) rootview.findViewById(R.id.tvTarget)).setText("Sales Target : " + achievement.getTarget());
        ((TextView) rootview.findViewById(R.id.tvAchievedSale)).setText("Achieved Sale : " + achievement.getAchievedSale());
        ((TextView) rootview.findViewById(R.id.tvTargetCollection)).setText("Collection Target : " + achievement.getTargetCollection());
        ((TextView) rootview.findViewById(R.id.tvAchievedCollection)).setText("Achieved Collection : " + achievement.getAchievedCollection());

        LinearLayout llProducts = rootview.findViewById(R.id.llProducts);
        // The four totals are set before this check, so a reply without details still shows them.
        // llProducts is appended to and never cleared here.
        if (achievement.getDetails() == null) return;
        for (Product product : achievement.getDetails()) {
            TextView tvProduct = new TextView(getActivity());
            tvProduct.setPadding(0, 10, 0, 10);
            // A line reads, for example, "Name : 40 / 50 (80%)". The percentage is printed as the
            // product supplies it and is not computed here.
            tvProduct.setText(product.getFld_product_name() + " : " + product.getAchieved() + " / " + product.getTarget()
                    + " (" + product.getAchievedPercentage() + "%)");
            llProducts.addView(tvProduct);
        }
    }

    @Override
    public void onResume() {
        // Class_Global is called before the framework's onResume, and in onPause before
        // super.onPause.
        Class_Global.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        Class_Global.getOnPouseBackground();
        super.onPause();
    }
}
