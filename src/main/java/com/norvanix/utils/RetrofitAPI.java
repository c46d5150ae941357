/*
 * Declares the server calls the app makes through Retrofit; an implementation is generated from
 * this interface by a Retrofit instance such as the one RetrofitClient builds, and each path is
 * resolved against that instance's base URL. Every method returns a Call that does nothing until
 * the caller executes or enqueues it. Most methods post form fields from a string map, three post
 * multipart bodies, and one posts no parameters. Each reply body is parsed by Gson into the
 * declared wrapper type, mostly BaseRetroResponse with a model payload.
 */
package com.norvanix.utils;

import com.norvanix.model.ApiResponse;
import com.norvanix.model.AssignGiftQty;
import com.norvanix.model.AssignSampleDetail;
import com.norvanix.model.BaseRetroResponse;
import com.norvanix.model.DairyResponse;
import com.norvanix.model.DealerName;
import com.norvanix.model.DoctorGifts;
import com.norvanix.model.ExpenseDate;
import com.norvanix.model.ExpenseParameters;
import com.norvanix.model.ExpenseTotalKm;
import com.norvanix.model.Expensevehicle;
import com.norvanix.model.Famerlistmodel;
import com.norvanix.model.GiftsQuantity;
import com.norvanix.model.GlobalRetroResponse;
import com.norvanix.model.Holiday;
import com.norvanix.model.Leave;
import com.norvanix.model.MockLocationFlag;
import com.norvanix.model.ModelDailyTrans;
import com.norvanix.model.ModelExpenseDa;
import com.norvanix.model.OutletDetails;
import com.norvanix.model.PendingRouteVisit;
import com.norvanix.model.ProductCategory;
import com.norvanix.model.ProductMaster;
import com.norvanix.model.TargetAchievement;
import com.norvanix.model.TourPlanList;
import com.norvanix.model.TourPlanStatus;
import com.norvanix.model.Vehicle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface RetrofitAPI {

    /**
     * Multipart: each map entry is sent as its own part named by the key, so callers must wrap
     * every value in a RequestBody. The reply is read as DairyResponse rather than the generic
     * wrapper.
     */
    @Multipart
    @POST("pin_location")
    Call<DairyResponse> pinLocation(@PartMap Map<String, RequestBody> params);

    /**
     * Each map entry becomes one URL-encoded form field; Retrofit rejects a null key or value in a
     * FieldMap with an exception when the request is built.
     */
    @FormUrlEncoded
    @POST("placeOrder")
    Call<BaseRetroResponse<String>> placeOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getTotalGifts")
    Call<BaseRetroResponse<GiftsQuantity>> getTotalGifts(@FieldMap Map<String, String> params);

    /**
     * Declared with the raw wrapper type, so Gson is given no payload type; only the wrapper's own
     * fields can be relied on.
     */
    @FormUrlEncoded
    @POST("saveExpeption")
    Call<BaseRetroResponse> saveExpeption(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("getProductDetailRates")
    Call<BaseRetroResponse<ArrayList<ProductMaster>>> getProductDetailRates(@FieldMap Map<String, String> params);

    /**
     * The payload is a plain list of strings, with no model class.
     */
    @FormUrlEncoded
    @POST("get_exist_tour_dates")
    Call<BaseRetroResponse<ArrayList<String>>> get_exit_tourDates(@FieldMap Map<String, String> params);

    /**
     * Read as ApiResponse, not through the BaseRetroResponse wrapper.
     */
    @FormUrlEncoded
    @POST("get_inpunch_route_user")
    Call<ApiResponse> getTourPlanStatus(@FieldMap Map<String, String> params);
    /**
     * Items are RouteModel from this package, whose toString returns the route name.
     */
    @FormUrlEncoded
    @POST("getRouteDetails")
    Call<BaseRetroResponse<ArrayList<RouteModel>>> getRouteDetails(@FieldMap Map<String, String> params);
    /**
     * Takes text parts from the map plus one separately built file part; the caller sets that
     * part's form name and file name.
     */
    @Multipart
    @POST("add_remark_farmer")
    Call<BaseRetroResponse> addRemarkFramer(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    /**
     * Same endpoint as getVehicleType1; the two differ only in the model class Gson fills from the
     * same JSON.
     */
    @FormUrlEncoded
    @POST("getVehicleType")
    Call<BaseRetroResponse<ArrayList<Vehicle>>> getVehicleType(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getVehicleType")
    Call<BaseRetroResponse<ArrayList<Expensevehicle>>> getVehicleType1(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getExpenseParameters")
    Call<BaseRetroResponse<ArrayList<ExpenseParameters>>> getExpenseParameters(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("add_expense_details")
    Call<BaseRetroResponse<String>> add_expense_details(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("placeSampleOrder")
    Call<BaseRetroResponse<String>> placeSampleOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getFarmerDetails")
    Call<BaseRetroResponse<ArrayList<Famerlistmodel>>> getfarmerDetails(@FieldMap Map<String, String> params);

    /**
     * No parameters and no form encoding, so the POST carries an empty body.
     */
    @POST("getLeaveType")
    Call<BaseRetroResponse<ArrayList<Leave>>> getLeaveType();

    /**
     * Raw wrapper type again, so the reply is read only through the wrapper's own fields.
     */
    @FormUrlEncoded
    @POST("checkRoutePlanExist")
    Call<BaseRetroResponse> getcheckRoutePlanExist(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getProducts")
    Call<BaseRetroResponse<ArrayList<ProductCategory>>> getProductsForOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getLastTourPlansList")
    Call<BaseRetroResponse<ArrayList<TourPlanList>>> getLastTourPlansList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getEmployeeAchievementProductWise")
    Call<BaseRetroResponse<TargetAchievement>> getEmployeeAchievement(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getAssignedLeaveList")
    Call<BaseRetroResponse<ArrayList<Leave>>> getAssignedLeaveList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getLeaveDetails")
    Call<BaseRetroResponse<ArrayList<Leave>>> getLeaveDetails(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("addLeaveDetails")
    Call<BaseRetroResponse> addLeaveDetails(@FieldMap Map<String, String> params);

    /**
     * Uses the GlobalRetroResponse wrapper, unlike most calls here.
     */
    @FormUrlEncoded
    @POST("getNearByOutlets")
    Call<GlobalRetroResponse<List<OutletDetails>>> getNearByOutlets(@FieldMap Map<String, String> params);

    /**
     * Posts to the same endpoint as getNearByOutlets, so which outlets come back depends only on
     * the fields the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("getNearByOutlets")
    Call<GlobalRetroResponse<List<OutletDetails>>> getTalukaWiseOutlets(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getTalukaWiseOutletForOrder")
    Call<BaseRetroResponse<ArrayList<DealerName>>> getTalukaWiseOutletForOrder(@FieldMap Map<String, String> params);
    /**
     * Same DealerName payload as getTalukaWiseOutletForOrder but posted to the separate "New"
     * endpoint.
     */
    @FormUrlEncoded
    @POST("getTalukaWiseOutletForOrderNew")
    Call<BaseRetroResponse<ArrayList<DealerName>>> get_dealer_details(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getLastTransactionInOutStatus")
    Call<BaseRetroResponse<ModelDailyTrans>> getLastTransactionForStatus(@FieldMap Map<String, String> params);

    /**
     * Multipart like pinLocation, but with no file part and a string payload in the wrapper.
     */
    @Multipart
    @POST("add_in_out_details")
    Call<BaseRetroResponse<String>> addInoutDetails(@PartMap Map<String, RequestBody> params);

    @FormUrlEncoded
    @POST("get_tour_inpunch_status")
    Call<BaseRetroResponse<ArrayList<TourPlanStatus>>> getTourInpunchStatus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getExpensesStatus")
    Call<BaseRetroResponse<ExpenseDate>> getExpensesDateStatus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getSampleWiseData")
    Call<BaseRetroResponse<ArrayList<AssignSampleDetail>>> getSampleWiseData(@FieldMap Map<String, String> params);

    /**
     * Payload declared as List rather than ArrayList; Gson fills it with its default list type.
     */
    @FormUrlEncoded
    @POST("getMockLocationStatus")
    Call<BaseRetroResponse<List<MockLocationFlag>>> getMockLocationStatus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("addTourPlanDetails")
    Call<BaseRetroResponse<String>> addTourPlan(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("getHolidays")
    Call<BaseRetroResponse<ArrayList<Holiday>>> getHolidays(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("addGpsInfo")
    Call<BaseRetroResponse> addGpsInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("addLocationNew")
    Call<BaseRetroResponse> addLocation(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getPendingRouteVisitCount")
    Call<BaseRetroResponse<ArrayList<PendingRouteVisit>>> getPendingRouteVisitCount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getExpenseTotalKM")
    Call<BaseRetroResponse<ExpenseTotalKm>> getExpenseTotalKM(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("addGiftsForm")
    Call<BaseRetroResponse<String>> addGiftsForm(@FieldMap Map<String, String> params);


    /**
     * The method name differs from the endpoint it posts to, getDoctorGiftsProduct.
     */
    @FormUrlEncoded
    @POST("getDoctorGiftsProduct")
    Call<BaseRetroResponse<AssignGiftQty>> getAssignGifts(@FieldMap Map<String, String> params);


    /**
     * Not the same endpoint as getAssignGifts; this one returns a list of DoctorGifts.
     */
    @FormUrlEncoded
    @POST("getDoctorGifts")
    Call<BaseRetroResponse<List<DoctorGifts>>> getDoctorGifts(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("getDaAmount")
    Call<BaseRetroResponse<List<ModelExpenseDa>>> getDaAmount(@FieldMap Map<String, String> params);

}
