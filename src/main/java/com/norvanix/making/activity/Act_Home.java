/*
 * Runs the home screen: a right-hand navigation drawer swaps fragments into one content frame, and
 * a punch dialog records in, out and forced out punches. Each punch carries a vehicle, a route,
 * kilometre readings and a watermarked camera photo. The server status held in the static
 * strStatus decides which fields the dialog shows, how submit validates and which success branch
 * add_in_out_details takes. A submit waits for a fresh location fix, delivered through onUpdateLoc
 * or localBroadcastReceiver, before it posts the multipart punch. Static fields and Handlers let
 * other screens read this state or post messages back here.
 */
package com.norvanix.making.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.norvanix.Class_Global;
import com.norvanix.R;
import com.norvanix.database.location.LocationRepository;
import com.norvanix.database.location.MyLocation;
import com.norvanix.greendaodb.DaoSession;
import com.norvanix.greendaodb.TblCartProductsDao;
import com.norvanix.greendaodb.TblSampleCartProductsDao;
import com.norvanix.location.MyLocationService;
import com.norvanix.location.UpdateBackgroundLocation;
import com.norvanix.location.UpdateGPSStatus;
import com.norvanix.making.fragment.FragmentAddTourPlan;
import com.norvanix.making.fragment.FragmentExpenseMaster;
import com.norvanix.making.fragment.FragmentLastOutPunchDialog;
import com.norvanix.making.fragment.FragmentLeave;
import com.norvanix.making.fragment.FragmentLeaveList;
import com.norvanix.making.fragment.FragmentMockLocationAlert;
import com.norvanix.making.fragment.FragmentPlaceOrderAddProducts;
import com.norvanix.making.fragment.FragmentSamplePlaceOrder;
import com.norvanix.making.fragment.FragmentTourList;
import com.norvanix.making.fragment.Fragment_About_US;
import com.norvanix.making.fragment.Fragment_Category_Product;
import com.norvanix.making.fragment.Fragment_Contact_Us;
import com.norvanix.making.fragment.Fragment_LocationRoutes;
import com.norvanix.making.fragment.Fragment_Login;
import com.norvanix.making.fragment.Fragment_Notifications;
import com.norvanix.making.fragment.Fragment_Outlet_Details;
import com.norvanix.making.fragment.Fragment_Pin_Location;
import com.norvanix.making.fragment.Fragment_TargetAchievement;
import com.norvanix.making.fragment.Fragmentfarmerlist;
import com.norvanix.making.fragment.Fragmentfarmerremark;
import com.norvanix.model.ApiResponse;
import com.norvanix.model.BaseRetroResponse;
import com.norvanix.model.MockLocationFlag;
import com.norvanix.model.ModelDailyTrans;
import com.norvanix.model.PendingRouteVisit;
import com.norvanix.model.TourPlan;
import com.norvanix.model.Vehicle;
import com.norvanix.utils.App;
import com.norvanix.utils.BatteryUtils;
import com.norvanix.utils.Class_ConnectionDetector;
import com.norvanix.utils.CommonUtil;
import com.norvanix.utils.DateTimeUtils;
import com.norvanix.utils.FragmentCallback;
import com.norvanix.utils.GPSTracker;
import com.norvanix.utils.GetLocationUsingGoogleApi;
import com.norvanix.utils.MyLocationHelper;
import com.norvanix.utils.MyRetrofit;
import com.norvanix.utils.NetworkUtils;
import com.norvanix.utils.RouteModel;
import com.norvanix.utils.SharedPref;
import com.norvanix.utils.UpdateMobileInfo;
import com.norvanix.utils.Utilities;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements three callbacks. MyLocationHelper.LocationUpdateListener delivers fixes to
 * onUpdateLoc, and its two other callbacks are empty. LocationRepository.SetLocations hands stored
 * points to setLocations, which uploads them. FragmentCallback lets FragmentAddTourPlan return
 * plans through sendTourPlanDetails. Much of the state is static, so values such as strStatus,
 * Flag and tourPlans outlive one instance. They are seen by the next instance that one of the many
 * self-restarts below creates.
 */
public class Act_Home extends AppCompatActivity implements MyLocationHelper.LocationUpdateListener, LocationRepository.SetLocations, FragmentCallback {

    /**
     * Request code that openPinLocationFragment passes to enableGps when an outlet row opens the
     * pin screen; the farmer and punch rows pass 999 instead.
     */
    public static final int REQUEST_ID = 111;
    /**
     * Request code for the batch request in allowPermissions; the later background-location
     * request from the same method reuses it.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    /**
     * Request code for the background-location request that getBackgroundLocation makes after a
     * successful in punch.
     */
    public static final int REQUEST_ID_LOC_PERMISSIONS = 2;
    /**
     * Passed to startActivityForResult when the punch photo is taken. onActivityResult chooses the
     * photo branch from the static RequestCode, not from this value.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 101;
    /**
     * Set to 0 or 1 by the drawer handlers and reset to 0 in onCreate. onRestart rebuilds the
     * activity while it is still 0, so a screen that must survive a trip to another activity sets
     * it to 1 first.
     */
    public static int Flag;
    /**
     * Handlers that other classes post message 0 to. The first opens the punch dialog or a tour
     * plan prompt, the second reruns checkgetPunchStatus1, and the third refreshes the visit
     * badges. onCreate creates them, so they are null until an instance exists, and each new
     * instance replaces them.
     */
    public static Handler handlerShowInpunchOutpunch, handlerInpunchCall, handlerrefresCount;
    /**
     * Address text worked out just before the camera opens; mark draws it on the captured photo.
     */
    public static String watermark;
    /**
     * Plans handed to FragmentAddTourPlan whenever that screen opens. sendTourPlanDetails replaces
     * the whole list reference with whatever the fragment sends back.
     */
    public static ArrayList<TourPlan> tourPlans=new ArrayList();

    /**
     * Pending visit counts read from the first element of the getPendingRouteVisitCount result; a
     * count of zero hides its badge.
     */
    private int strDistributorCount, strDairyCount, strFarmerCount, strDoctorCount, strMedicalCount;
    /**
     * Static location helpers visible to other code. onCreate creates both, and getLocation
     * creates new ones when they have no fix to give.
     */
    public static GPSTracker gpsTracker;
    public static GetLocationUsingGoogleApi getLocationUsingGoogleApi;
    /**
     * Arms localBroadcastReceiver: while true, the next location broadcast posts a punch through
     * add_in_out_details. Submit and refreshLocation set it. The receiver clears it on every
     * broadcast, whether or not it posted anything.
     */
    public static boolean callAddInOutFunction = false;
    /**
     * The punch dialog built by showCustomSelfieDialog; it is static, so code outside this class
     * can reach it.
     */
    public static Dialog popup_dialog;
    SharedPreferences prefs;
    int locationTryTimeout;
    /**
     * Set when mServiceConnection reports the location service connected. stopBackgroundLocation
     * and onStop call unbindService only while it is true.
     */
    private boolean mBound = false;
    /**
     * Km-entry flag of the vehicle matched for an out punch in getVehicleType. When it is "1",
     * submit requires the closing km to be strictly above the opening km.
     */
    public static String fld_opening_closing_km = "";
    /**
     * Tells onActivityResult which capture finished: 1 means the punch photo taken here, and 2
     * means the farmer remark photo shown by Fragmentfarmerremark. It is static, so that fragment
     * can set it before it launches its own camera.
     */
    public static int RequestCode = 0;
    public static String imageStoragePath = "";
    boolean isCheckedBtn;
    boolean is_login;
    String user_id;
    String strParameter = "";
    String user_name;
    /**
     * True when getTourPlanStatus found a plan for today. Until that request answers it stays
     * false, so the punch entry points offer to add a plan instead of opening the punch dialog.
     */
    boolean strTourplaninpunch = false;
    /**
     * Route id of today's plan. When it is non-empty, the route spinner listener selects that
     * route and locks the spinner.
     */
    String strTourplaninpunchId = "";
    TextView tv_login, tvHome, tv_distributor, tv_dairy, tv_medical, tv_farmer, tv_doctor, tv_in_out;
    AppCompatTextView tv_dairyvisitCount, tv_medicalvisitCount, tv_doctorvisitCount, tv_distributorCount, tv_farmerCountttt;
    View view_login, view_notifications, view_about_us, view_contactus, view_dealer_enquiry, view_medical_enquiry,
            view_farmer, view_expenses_master, view_in_out, viewSalesOrder, viewSampleOrder, viewDairyVisits, viewDistributor,
            view_home, view_home123, view_home1234, viewTargetAchieve, viewLeaveList, viewLeave;
    TableRow trLeave, trTargetAchieve, trSalesOrder, trSampleOrder, tr_home, tr_crops,
            tr_products, tr_dealer_enquiry, tr_medical_enquiry, tr_farmer, tr_expenses_master,
            tr_login, tr_contactus, tr_about_us, tr_notifications, tr_in_out, trLeaveList,
            trDairyVisits, trDistributor, trLocations, trtourPlan, trtourPlanlist;
    TextView tv_logo;
    String lang;
    /**
     * Keeps onStart from registering mockLocationAlertReceiver twice in one start; onStop clears
     * it after unregistering.
     */
    private boolean isReceiverRegistered = false;
    LinearLayout ll_menu;
    /**
     * Routes shown in the punch dialog spinner. getRoute replaces the reference with the server
     * list, and the route listener searches it for the ids to lock.
     */
    ArrayList<RouteModel> routeModelArrayList = new ArrayList<>();
    /**
     * Raw parameter values appended one after another, with no separators, while
     * add_in_out_details builds its request.
     */
    StringBuilder param = new StringBuilder();

    /**
     * Time of the missed out punch, read from the launch intent. A forced out punch sends it as
     * the punch date and time, and also uses it to look up the stored location.
     */
    private Date lastOutPunchTime;

    private MyLocationHelper locationHelper;

    /**
     * Daily transaction id parsed from the add_in_out_details reply. It is sent with the
     * background location updates and with the location batch in setLocations.
     */
    String dailyTranId;
    private LocationRepository locationRepository;

    Button btnAboutUs, btnSubmit, btnCancel;
    ImageView ivCancel;
    EditText editRoute;
    SweetAlertDialog pDialog;
    Class_ConnectionDetector cd;
    public static ImageView ivSelfieImage, ivSelfieImage12;
    /**
     * Set once a watermarked photo is in ivSelfieImage. Submit refuses to continue while it is
     * false and the photo tile is visible.
     */
    public static boolean isSelfieTaken = false;
    private static final int REQUEST_STORAGE_IMAGES = 3;
    private static final int REQUEST_STORAGE_VIDEO = 4;

    public static String strInoutStatus = "";
    /**
     * Expense status from the last status check; it is static, so other screens can read it.
     */
    public static String strExpenseStatus = "";
    ArrayAdapter<Vehicle> vehicleArrayAdapter;
    ArrayAdapter<RouteModel> RoutArrayAdapter;
    SwitchCompat btnSwitch;
    LinearLayout llBackCamera, llFrontCamera;
    /**
     * Km value sent with the punch: the opening km on an in punch, the closing km on an out punch,
     * or the value from the launch intent on a forced out punch.
     */
    String strStartingClosingKmAmount = "";
    Spinner spTravelingMode, spRouteMode;
    TextInputLayout textInputLayoutOpeningKm, textInputLayoutClosingKm;
    EditText etOpeningKm, etClosingKm, etRemark;
    /**
     * Last in/out status from the server, kept as text. The branches below read "0" as not punched
     * in, "1" as punched in, and "2" as an out punch that must be forced. It is static, so a
     * rebuilt instance starts with the previous value until the status request answers.
     */
    public static String strStatus = "";
    /**
     * Mock-location flag taken from the first item of the getMockLocationStatus result.
     */
    public static String strFlagMock;
    /**
     * Set when the farmer row starts an in punch; openPunchFragment clears it.
     */
    boolean isFarmer = false;
    String currentDate = "";
    LinearLayout layout1;
    BottomSheetDialog sheetDialog;

    String strRemark = "";
    /**
     * Route sent with the punch. It starts from the stored "RouteId" and is overwritten by
     * getTourPlanStatus and by every route spinner selection.
     */
    String strRouteID = "";
    /**
     * Copy of the stored route id that nothing else overwrites, so an out punch can lock the
     * spinner to the route chosen at the in punch.
     */
    String strRouteID_outpunch = "";
    /**
     * Text dump of the last status request's parameters, handed to saveException on failure; both
     * status methods share it.
     */
    String resultString = "";
    String vehicleTypeId = "";
    String strVehicleTypeId = "";
    String attend_date;
    String strInOutStatus = "";

    private MyLocationService myLocationService;

    /**
     * Set on submit and consumed by onUpdateLoc, which clears it before posting, so later location
     * updates do not post the punch again.
     */
    boolean submitForm = false;

    /**
     * Best-known coordinates filled by getLocation; the watermark address and its Lat and Long
     * lines use them.
     */
    double latitude, longitude;
    TblCartProductsDao tblCartProductsDao;
    TblSampleCartProductsDao tblSampleCartProductsDao;
    private ArrayList<PendingRouteVisit> pedningVisitcount = new ArrayList<>();
    Drawable drawable;
    String user_type;
    String openingKms = "";
    /**
     * Date of the last transaction, refreshed by both status methods.
     */
    String isAttendedDate = "";
    /**
     * True when the launch intent asks for a forced out punch. onCreate then posts at once, and
     * add_in_out_details sends the stored time and location instead of live ones.
     */
    boolean isForceOutPunch = false;
    /**
     * When true, a submit while punched in is reported as a pin instead of an out punch, and
     * location tracking keeps running.
     */
    public boolean doSendCurrentLocation = false;

    /**
     * Last watermarked photo. onActivityResult shows it again when a new capture cannot be read as
     * a bitmap.
     */
    Bitmap imagebitmap;
    String stringImagrurl = "";
    Utilities utilities;
    private App app;
    /**
     * Progress dialog of showDialog; localBroadcastReceiver dismisses it when a real fix arrives
     * before the timeout.
     */
    private ProgressDialog dialog;
    private String file_extension;
    /**
     * Timeout task that showDialog posts on pdCanceller; localBroadcastReceiver removes it when a
     * real fix comes in first.
     */
    private Runnable progressRunnable;
    private Handler pdCanceller;
    /**
     * Content URI that the camera writes the full-size photo to; onActivityResult loads the photo
     * back from it.
     */
    private Uri imageUri;

    boolean btnswitch = false;

    private static final int REQ_INOUT_PHOTO = 123;
    /**
     * Request code of the immediate in-app update flow; a result other than OK starts checkUpdate
     * again.
     */
    private static final int MY_REQUEST_CODE = 5001;
    private static final int RC_APP_UPDATE = 110;
    /**
     * Multipart photo part; the forced out punch path sets it to null.
     */
    MultipartBody.Part cameraSelfieImageUpload = null;
    /**
     * Comma-joined "Key: name: value" dump of the last punch request, sent through saveException
     * when that request fails.
     */
    String strPostParametergetVehicle = "";

    private DrawerLayout drawer;
    private AppUpdateManager appUpdateManager;

    /**
     * Formats the current date in the device locale as dd-MM-yyyy: two-digit day, two-digit month,
     * four-digit year. getTourPlanStatus sends it as plan_date.
     */
    public static String getCurrentDate() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String currentDate = sdf.format(cal.getTime());
        return currentDate;
    }

    /**
     * Asks the server whether a tour plan exists for user_id today. On success it stores the flag
     * and the route id in fields and in preferences, then refreshes the visit badges for that
     * route; failures are only logged. The answer is asynchronous, so a punch requested before it
     * arrives sees the old flag and goes to the add-plan prompt.
     */
    private void getTourPlanStatus() {
        String currentDate = getCurrentDate();

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("plan_date", currentDate);

        Call<ApiResponse> call = MyRetrofit.getRetrofitAPI().getTourPlanStatus(params);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ApiResponse apiResponse = response.body();

                    // This flag decides, both in the message handler and in checkgetPunchStatus1,
                    // between opening the punch dialog and offering FragmentAddTourPlan.
                    strTourplaninpunch = apiResponse.isStatus();
                    strTourplaninpunchId = apiResponse.getFldRouteId();
                    // The plan's route becomes the route for the next punch and is saved under
                    // both preference keys that other code reads.
                    strRouteID=strTourplaninpunchId;
                    SharedPreferences mPrefs1 = getSharedPreferences("NORVANIX", MODE_PRIVATE);
                    mPrefs1.edit().putString("RouteId", strRouteID).apply();
                    mPrefs1.edit().putString("fld_assign_route_id", strRouteID).apply();
                    // Runs after strRouteID is updated, because getPendingRouteVisitCount posts
                    // that field as routeId.
                    getPendingRouteVisitCount();

                    if (apiResponse.getResult() != null) {
                        for (ApiResponse.ResultItem item : apiResponse.getResult()) {
                            Log.d("ContentValues", "Result Item: " + item.toString());
                        }
                    } else {
                        Log.d("ContentValues", "Result array is null or empty.");
                    }
                } else {
                    Log.e("ContentValues", "Response unsuccessful or empty body");
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                Log.e("ContentValues", "Request failed: " + t.getMessage());
            }
        });
    }

    /**
     * Sets up the screen in a fixed order. It clears the sample cart, applies the saved language
     * before inflating the layout, and starts the permission, mock-location, plan and status
     * requests. It then registers receivers, binds views and drawer rows, and shows or hides rows
     * by login state. A forced out punch from the launch intent is posted before the menu
     * listeners are wired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Assigned before setLanguage runs, because setLanguage reads this field.
        prefs = getSharedPreferences("NORVANIX", MODE_PRIVATE);

        app = (App) getApplicationContext();
        DaoSession daoSession = app.getDaoSession();
        tblSampleCartProductsDao = daoSession.getTblSampleCartProductsDao();
        // The sample cart table is emptied on every creation of this screen, so an unfinished
        // sample order does not survive a restart. The sales cart is cleared only from its own
        // menu row.
        tblSampleCartProductsDao.deleteAll();
        tblCartProductsDao = daoSession.getTblCartProductsDao();
        // Updates the resource locale before setContentView, so the layout and its strings inflate
        // in the saved language.
        setLanguage();

        // This activity is the listener, so a fix requested on submit comes back through
        // onUpdateLoc.
        locationHelper = new MyLocationHelper(this, this);

        locationRepository = new LocationRepository(this);
        allowPermissions();
        CheckPermission();
        // Starts the mock-location check; its progress dialog and any alert appear over the layout
        // inflated just below.
        getMockLocationStatus();
        // A new instance starts at 0, so leaving and returning rebuilds it unless a menu action
        // has set the flag to 1.
        Flag = 0;
        setContentView(R.layout.xml_home);
        // Message 0 opens the punch dialog titled from strInoutStatus when today's plan exists;
        // otherwise it asks whether to add a plan. Only the positive button does anything, and
        // Close just dismisses the dialog.
        handlerShowInpunchOutpunch = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == 0) {
                    if (strTourplaninpunch == true) {
                        showCustomSelfieDialog(strInoutStatus);
                    } else {
                        DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int id) {
                                switch (id) {
                                    case DialogInterface.BUTTON_POSITIVE: {
                                        FragmentAddTourPlan frag = new FragmentAddTourPlan();
                                        frag.setCallBack((FragmentCallback) Act_Home.this);
                                        frag.setPlanDetails(tourPlans);
                                        FragmentManager fragmentManager = getSupportFragmentManager();
                                        // Clearing the back stack first leaves at most one
                                        // fragment entry, so Back returns straight to the home
                                        // screen.
                                        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        fragmentTransaction.replace(R.id.content_frame, frag);
                                        fragmentTransaction.addToBackStack(null);
                                        fragmentTransaction.commit();
                                        break;
                                    }
                                }
                            }
                        };

                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Act_Home.this);
                        alertDialogBuilder.setMessage("Currently you don't have added tour plan for today,Do you want to add now?").setPositiveButton("Ok", buttonListener).setNegativeButton("Close", buttonListener).setCancelable(true).setTitle("Exit").show();
                    }
                }

                // Returning false lets Handler.dispatchMessage go on to the Handler's own
                // handleMessage, which does nothing for a plain Handler.
                return false;
            }
        });

        // Registers the notification receiver. From API 26 the three-argument form passes
        // RECEIVER_EXPORTED, and older versions use the two-argument form. A failure is only
        // printed.
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                registerReceiver(this.notificationBroadcastReceiver, new IntentFilter(""), Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(this.notificationBroadcastReceiver, new IntentFilter(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Location results broadcast under Class_Global.BROADCAST_NAME reach
            // localBroadcastReceiver, which posts a pending punch. The receiver is not exported,
            // so other apps cannot deliver to it.
            ContextCompat.registerReceiver(this, this.localBroadcastReceiver, new IntentFilter(Class_Global.BROADCAST_NAME), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // READ_PHONE_STATE is requested here under its own request code, separately from the batch
        // in allowPermissions.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1245);
        }

        drawer = findViewById(R.id.drawer_layout);
        // Local handle on the same preferences file; the listeners below capture it.
        final SharedPreferences prefs = getSharedPreferences("NORVANIX", MODE_PRIVATE);
        user_id = prefs.getString("user_id", "");
        user_name = prefs.getString("user_name", "");
        is_login = prefs.getBoolean("is_login", false);
        user_type = prefs.getString("user_type", "");
        attend_date = prefs.getString("attend_date", "");
        locationTryTimeout = prefs.getInt("locationTryTimeout", 30);
        // Both route fields start from the route saved by the last in punch or plan lookup.
        strRouteID = prefs.getString("RouteId", "");
        strRouteID_outpunch = prefs.getString("RouteId", "");

        // Both helpers must exist before getLocation below reads from them.
        getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(this, this);
        gpsTracker = new GPSTracker(this);

        utilities = new Utilities(this);

        // Seeds latitude and longitude before any photo or punch needs them.
        getLocation();

        ll_menu = findViewById(R.id.ll_menu);
        tv_logo = findViewById(R.id.tv_logo);
        tvHome = findViewById(R.id.tvHome);
        tv_distributor = findViewById(R.id.tv_distributor);
        tv_dairy = findViewById(R.id.tv_dairy);
        tv_farmer = findViewById(R.id.tv_farmer);
        tv_doctor = findViewById(R.id.tv_doctor);
        tv_medical = findViewById(R.id.tv_medical);
        btnSwitch = findViewById(R.id.btnSwitch);

        btnAboutUs = findViewById(R.id.btnAboutUs);
        tv_dairyvisitCount = findViewById(R.id.tv_dairyvisitCount);
        tv_medicalvisitCount = findViewById(R.id.tv_medicalvisitCount);
        tv_doctorvisitCount = findViewById(R.id.tv_doctorvisitCount);
        tv_distributorCount = findViewById(R.id.tv_distributorCount);
        tv_farmerCountttt = findViewById(R.id.tv_farmerCountttt);

        cd = new Class_ConnectionDetector(Act_Home.this);

        llBackCamera = findViewById(R.id.llBackCamera);
        llFrontCamera = findViewById(R.id.llFrontCamera);
        ll_menu.setVisibility(View.VISIBLE);
        // Starts two asynchronous requests. The plan lookup sets the route and the badges. The
        // status check replaces the punch label that is set further down from the static
        // strStatus.
        getTourPlanStatus();

        checkgetPunchStatus();

        // Lets other screens start the punch flow by posting message 0.
        handlerInpunchCall = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == 0) {
                    checkgetPunchStatus1();
                }

                return false;
            }
        });

        // Lets other screens refresh the visit badges by posting message 0.
        handlerrefresCount = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == 0) {
                    getPendingRouteVisitCount();
                }

                return false;
            }
        });


        // The menu button opens the right-hand drawer, or closes it when it is already open.
        ll_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (drawer.isDrawerOpen(Gravity.RIGHT)) {
                    drawer.closeDrawer(Gravity.RIGHT);
                } else {
                    drawer.openDrawer(Gravity.RIGHT);
                }

            }
        });

        // Saved switch position. It is stored as true together with the "mr" language code, and as
        // false with "en".
        boolean checkFlag = prefs.getBoolean("check", false);

        btnSwitch.setChecked(checkFlag);
        // Asks before switching language. Yes saves the language code and the switch position,
        // applies the locale and recreates the screen. No puts the switch back to the position it
        // had when this instance was created, undoing the tap.
        btnSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String languageName = "English";

                if (btnSwitch.isChecked()) {
                    languageName = "Marathi";
                } else {
                    languageName = "English";
                }

                // Captured when the listener is created. recreate() builds a new instance, which
                // reads the stored value again.
                final boolean finalCheckFlag = checkFlag;
                DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        switch (id) {


                            case DialogInterface.BUTTON_POSITIVE: {

                                if (btnSwitch.isChecked()) {

                                    SharedPreferences prefs = getSharedPreferences("NORVANIX", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = prefs.edit();

                                    editor.putString("language", "mr");
                                    editor.putBoolean("check", true);
                                    // commit() writes synchronously, so the read of "language"
                                    // below already sees the new code.
                                    editor.commit();

                                } else {


                                    SharedPreferences prefs = getSharedPreferences("NORVANIX", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = prefs.edit();

                                    editor.putString("language", "en");
                                    editor.putBoolean("check", false);
                                    editor.commit();

                                }

                                // Reads through the preferences handle captured from onCreate,
                                // which points at the file the editor just committed.
                                String languageToLoad = prefs.getString("language", "");
                                if (languageToLoad != null && !languageToLoad.isEmpty()) {
                                    try {
                                        Resources res = getResources();
                                        DisplayMetrics dm = res.getDisplayMetrics();
                                        Configuration conf = res.getConfiguration();
                                        conf.setLocale(new Locale(languageToLoad));
                                        res.updateConfiguration(conf, dm);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Rebuilds the activity; the new onCreate runs setLanguage again,
                                // so the chosen locale persists.
                                recreate();
                                break;
                            }
                            case DialogInterface.BUTTON_NEGATIVE: {
                                if (finalCheckFlag) {
                                    btnSwitch.setChecked(true);
                                } else {
                                    btnSwitch.setChecked(false);
                                }
                                dialog.cancel();
                                break;
                            }
                        }
                    }
                };

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Act_Home.this);
                alertDialogBuilder
                        .setMessage("Are you sure you want to Change Language " + languageName + "?")
                        .setPositiveButton("Yes", buttonListener)
                        .setNegativeButton("No", buttonListener)
                        .setCancelable(false)
                        .setTitle("Language")
                        .show();

            }
        });

        // About button: Flag 0 means a later return from another activity rebuilds the home
        // screen.
        btnAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Flag = 0;
                Class_Global.ll_appbar.setVisibility(View.VISIBLE);
                drawer.closeDrawer(Gravity.RIGHT);
                Fragment_About_US frag = new Fragment_About_US();
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content_frame, frag);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            }
        });

        // Shared app-bar reference on Class_Global. The click handlers above can read it because
        // clicks only arrive after this assignment.
        Class_Global.ll_appbar = findViewById(R.id.ll_appbar);

        Class_Global.ll_appbar.setElevation(0);

        NavigationView mNavigationView = findViewById(R.id.nav_view);
        TextView navUserName = mNavigationView.findViewById(R.id.tv_navUserName);
        TextView navAppVersion = mNavigationView.findViewById(R.id.tvNavAppVersionNo);

        // Hides the name line when no user name is stored or the stored name is blank.
        if (user_name != null && user_name.trim().length() > 0) {
            navUserName.setText(user_name);
        } else {
            navUserName.setVisibility(View.GONE);
        }
        try {
            // Shows the installed versionName after "V "; a NameNotFoundException is only printed.
            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            navAppVersion.setText("V " + pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        tr_home = mNavigationView.findViewById(R.id.tr_home);
        tr_crops = mNavigationView.findViewById(R.id.tr_crops);
        tr_products = mNavigationView.findViewById(R.id.tr_products);
        trSalesOrder = mNavigationView.findViewById(R.id.trSalesOrder);
        trSampleOrder = mNavigationView.findViewById(R.id.trSampleOrder);
        tr_dealer_enquiry = mNavigationView.findViewById(R.id.tr_dealer_enquiry);
        tr_medical_enquiry = mNavigationView.findViewById(R.id.tr_medical_enquiry);
        tr_farmer = mNavigationView.findViewById(R.id.tr_farmer);
        tr_expenses_master = mNavigationView.findViewById(R.id.tr_expenses_master);
        tr_login = mNavigationView.findViewById(R.id.tr_login);
        tr_contactus = mNavigationView.findViewById(R.id.tr_contactus);
        tr_in_out = mNavigationView.findViewById(R.id.tr_in_out);
        tr_notifications = mNavigationView.findViewById(R.id.tr_notifications);
        tr_about_us = mNavigationView.findViewById(R.id.tr_about_us);
        trLocations = mNavigationView.findViewById(R.id.trLocations);
        trLeaveList = mNavigationView.findViewById(R.id.trLeaveList);
        trLeave = mNavigationView.findViewById(R.id.trLeave);
        trDairyVisits = mNavigationView.findViewById(R.id.trDairyVisits);
        trDistributor = mNavigationView.findViewById(R.id.trDistributor);
        trtourPlan = mNavigationView.findViewById(R.id.trtourPlan);
        trtourPlanlist = mNavigationView.findViewById(R.id.trtourPlanlist);
        trTargetAchieve = mNavigationView.findViewById(R.id.trTargetAchieve);


        view_home = mNavigationView.findViewById(R.id.view_home);
        viewSalesOrder = mNavigationView.findViewById(R.id.viewSalesOrder);
        viewSampleOrder = mNavigationView.findViewById(R.id.viewSampleOrder);
        view_dealer_enquiry = mNavigationView.findViewById(R.id.view_dealer_enquiry);
        view_medical_enquiry = mNavigationView.findViewById(R.id.view_medical_enquiry);
        view_farmer = mNavigationView.findViewById(R.id.view_farmer);
        view_expenses_master = mNavigationView.findViewById(R.id.view_expenses_master);
        view_login = mNavigationView.findViewById(R.id.view_login);
        view_contactus = mNavigationView.findViewById(R.id.view_contact_us);
        view_in_out = mNavigationView.findViewById(R.id.view_in_out);
        view_notifications = mNavigationView.findViewById(R.id.view_notification);
        view_about_us = mNavigationView.findViewById(R.id.view_about_us);
        viewLeaveList = mNavigationView.findViewById(R.id.viewLeaveList);
        viewLeave = mNavigationView.findViewById(R.id.viewLeave);
        viewTargetAchieve = mNavigationView.findViewById(R.id.viewTargetAchieve);

        tv_login = mNavigationView.findViewById(R.id.tv_login);
        tv_in_out = mNavigationView.findViewById(R.id.tv_in_out);
        view_login = mNavigationView.findViewById(R.id.view_login);
        view_in_out = mNavigationView.findViewById(R.id.view_in_out);
        viewDairyVisits = mNavigationView.findViewById(R.id.viewDairyVisits);
        viewDistributor = mNavigationView.findViewById(R.id.viewDistributor);
        view_home123 = mNavigationView.findViewById(R.id.view_home123);
        view_home1234 = mNavigationView.findViewById(R.id.view_home1234);

        Calendar calobj = Calendar.getInstance();
        String todayDate = new SimpleDateFormat("dd-MM-yyyy").format(calobj.getTime());

        // Picks the label from the static status and the stored attendance date.
        // checkgetPunchStatus overwrites it when its answer arrives.
        if (strStatus.equals("1") && todayDate.equals(attend_date)) {
            tv_in_out.setText(getString(R.string.outpunch_mr));
        } else {
            tv_in_out.setText(getString(R.string.inpunch_mr));
        }

        // Rows that need a login start hidden; the login block near the end shows them again.
        tr_farmer.setVisibility(View.GONE);
        view_farmer.setVisibility(View.GONE);
        tr_expenses_master.setVisibility(View.GONE);
        view_expenses_master.setVisibility(View.GONE);
        tr_in_out.setVisibility(View.GONE);
        view_in_out.setVisibility(View.GONE);
        tr_medical_enquiry.setVisibility(View.GONE);
        view_medical_enquiry.setVisibility(View.GONE);

        // Extras from a forced out punch launch: whether to force, the missed time, the remark and
        // the km reading.
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            extras.getBundle("fromNotifications");
            isForceOutPunch = extras.getBoolean("isForceOutPunch");
            lastOutPunchTime = (Date) extras.getSerializable("lastOutPunchTime");
            strRemark = extras.getString("strPunchRemark");
            strStartingClosingKmAmount = extras.getString("strInOutKm");
        }

        // A forced out punch is posted straight away. Inside add_in_out_details the zero
        // coordinates are replaced by the first stored location, and that path reads no photo.
        if (isForceOutPunch) {
            add_in_out_details(0, 0);
        }

        // Tour plan list, opened on a cleared back stack.
        trtourPlanlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Class_Global.ll_appbar.setVisibility(View.VISIBLE);
                drawer.closeDrawer(Gravity.RIGHT);
                FragmentTourList frag = new FragmentTourList();
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content_frame, frag);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            }
        });


        // Home row: toggles the drawer, then starts a new home activity and finishes this one,
        // which resets the fragments, badges and status.
        tr_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(Gravity.RIGHT)) {
                    drawer.closeDrawer(Gravity.RIGHT);
                } else {
                    drawer.openDrawer(Gravity.RIGHT);
                }
                ll_menu.setVisibility(View.VISIBLE);
                Intent intent = new Intent(Act_Home.this, Act_Home.class);
                Act_Home.this.startActivity(intent);
                Act_Home.this.finish();
            }
        });
        // for locations
        trLocations.setOnClickListener(new View.OnClickListener() {
            // Routes screen; Flag 1 keeps this instance when the user returns from another
            // activity.
            @Override
            public void onClick(View view) {
                Flag = 1;
                Class_Global.ll_appbar.setVisibility(View.VISIBLE);
                drawer.closeDrawer(Gravity.RIGHT);
                Fragment_LocationRoutes frag = new Fragment_LocationRoutes();
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content_frame, frag);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });


        // for leave
        trLeave.setOnClickListener(new View.OnClickListener() {

            // Leave form; replaceFragment closes the drawer again and clears the back stack.
            @Override
            public void onClick(View view) {
                Flag = 1;
                drawer.closeDrawer(Gravity.RIGHT);
                replaceFragment(new FragmentLeave());

            }
        });

        trLeaveList.setOnClickListener(new View.OnClickListener() {

            // Leave list with Flag 0, so a return from another activity rebuilds home.
            @Override
            public void onClick(View view) {
                Flag = 0;
                drawer.closeDrawer(Gravity.RIGHT);
                replaceFragment(new FragmentLeaveList());

            }
        });

        // The crops row opens the same Fragment_About_US screen as the About rows.
        tr_crops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Class_Global.ll_appbar.setVisibility(View.VISIBLE);
                drawer.closeDrawer(Gravity.RIGHT);
                Fragment_About_US frag = new Fragment_About_US();
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content_frame, frag);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        // Product catalogue, opened on a cleared back stack.
        tr_products.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 0;
                Class_Global.ll_appbar.setVisibility(View.VISIBLE);
                drawer.closeDrawer(Gravity.RIGHT);
                Fragment_Category_Product frag = new Fragment_Category_Product();
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content_frame, frag);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        // Sales order: empties the cart table and the saved signature image name, so a new order
        // starts blank.
        trSalesOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tblCartProductsDao.deleteAll();
                Flag = 1;
                Class_Global.ll_appbar.setVisibility(View.VISIBLE);
                drawer.closeDrawer(Gravity.RIGHT);
                Class_Global.SIGNATURE_IMAGE_NAME = "";
                FragmentPlaceOrderAddProducts frag = new FragmentPlaceOrderAddProducts();

                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content_frame, frag);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            }
        });

        // Sample order: empties the sample cart and removes the outlet name saved by the previous
        // sample order.
        trSampleOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tblSampleCartProductsDao.deleteAll();

                SharedPreferences.Editor mSharedPreferencesEditor =
                        getSharedPreferences("NORVANIX", Context.MODE_PRIVATE)
                                .edit();
                mSharedPreferencesEditor.remove("strOutletNameshow");
                mSharedPreferencesEditor.apply();


                Flag = 1;
                Class_Global.ll_appbar.setVisibility(View.VISIBLE);
                drawer.closeDrawer(Gravity.RIGHT);
                FragmentSamplePlaceOrder frag = new FragmentSamplePlaceOrder();

                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content_frame, frag);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();

            }
        });

        // Outlet rows pass the outlet type twice, as "type" and "actualtype". With an empty
        // user_type the details screen opens directly. Otherwise Fragment_Pin_Location opens
        // through openPinLocationFragment, which first requires GPS to be on and location
        // permission to be granted.
        tr_medical_enquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 1;
                Class_Global.ll_appbar.setVisibility(View.VISIBLE);
                drawer.closeDrawer(Gravity.RIGHT);
                Bundle args = new Bundle();
                args.putString("type", "Medical");
                args.putString("actualtype", "Medical");


                if (user_type.equals("")) {
                    Fragment_Outlet_Details frag = new Fragment_Outlet_Details();
                    frag.setArguments(args);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.content_frame, frag);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else {
                    Flag = 1;
                    Fragment_Pin_Location frag = new Fragment_Pin_Location();
                    frag.setArguments(args);
                    openPinLocationFragment(frag, REQUEST_ID);
                }
            }
        });


        // Dealer row; same flow as the medical row, with type Dealer.
        tr_dealer_enquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 1;
                Class_Global.ll_appbar.setVisibility(View.VISIBLE);
                drawer.closeDrawer(Gravity.RIGHT);
                Bundle args = new Bundle();
                args.putString("type", "Dealer");
                args.putString("actualtype", "Dealer");


                if (user_type.equals("")) {
                    Fragment_Outlet_Details frag = new Fragment_Outlet_Details();
                    frag.setArguments(args);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.content_frame, frag);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else {

                    Fragment_Pin_Location frag = new Fragment_Pin_Location();
                    frag.setArguments(args);
                    openPinLocationFragment(frag, REQUEST_ID);
                }
            }
        });

        // Dairy row; same flow, with type Dairy.
        trDairyVisits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 1;
                Class_Global.ll_appbar.setVisibility(View.VISIBLE);
                drawer.closeDrawer(Gravity.RIGHT);
                Bundle args = new Bundle();
                args.putString("type", "Dairy");
                args.putString("actualtype", "Dairy");


                if (user_type.equals("")) {
                    Fragment_Outlet_Details frag = new Fragment_Outlet_Details();
                    frag.setArguments(args);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.content_frame, frag);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else {

                    Fragment_Pin_Location frag = new Fragment_Pin_Location();
                    frag.setArguments(args);
                    openPinLocationFragment(frag, REQUEST_ID);
                }
            }
        });

        // Distributor row; same flow, with type Distributor.
        trDistributor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 1;
                Class_Global.ll_appbar.setVisibility(View.VISIBLE);
                drawer.closeDrawer(Gravity.RIGHT);
                Bundle args = new Bundle();
                args.putString("type", "Distributor");
                args.putString("actualtype", "Distributor");


                if (user_type.equals("")) {
                    Fragment_Outlet_Details frag = new Fragment_Outlet_Details();
                    frag.setArguments(args);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.content_frame, frag);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();

                } else {

                    Fragment_Pin_Location frag = new Fragment_Pin_Location();
                    frag.setArguments(args);
                    openPinLocationFragment(frag, REQUEST_ID);
                }
            }
        });

        // Add tour plan. The callback lets the fragment send edited plans back through
        // sendTourPlanDetails.
        trtourPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Class_Global.ll_appbar.setVisibility(View.VISIBLE);
                drawer.closeDrawer(Gravity.RIGHT);
                FragmentAddTourPlan frag = new FragmentAddTourPlan();
                frag.setCallBack((FragmentCallback) Act_Home.this);
                frag.setPlanDetails(tourPlans);
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content_frame, frag);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });


        // Farmer row, gated like the punch row. GPS must be on: enableGps is tried with request
        // code 999, and a settings prompt appears if it returns false. Fine or coarse location
        // must also be granted. When punched in ("1") it opens the farmer list; otherwise it
        // offers an in punch.
        tr_farmer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Flag = 1;
                Class_Global.ll_appbar.setVisibility(View.VISIBLE);
                drawer.closeDrawer(Gravity.RIGHT);

                try {
                    final LocationManager manager = (LocationManager) Act_Home.this.getSystemService(Context.LOCATION_SERVICE);
                    if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                        if (!getLocationUsingGoogleApi.enableGps(Act_Home.this, 999)) {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(Act_Home.this);
                            builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                                    .setCancelable(false)
                                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                                        public void onClick(final DialogInterface dialog, final int id) {
                                            startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                        }

                                    })
                                    .setNegativeButton("No", new DialogInterface.OnClickListener() {

                                        public void onClick(final DialogInterface dialog, final int id) {
                                            dialog.cancel();
                                        }
                                    });
                            final AlertDialog alert = builder.create();
                            alert.show();

                        }

                    }
                    else if (ContextCompat.checkSelfPermission(Act_Home.this,
                            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(Act_Home.this,
                            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                        // Reached only when both fine and coarse location are denied, since either
                        // one is enough to continue. The Ok button only closes the dialog.
                        AlertDialog.Builder builder = new AlertDialog.Builder(Act_Home.this);
                        builder.setMessage("Please allow location permission from setting and try again..!").setCancelable(false)

                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                    }
                                });
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();

                    }


                    else {

                        if (strStatus.equals("1")) {

                            // Disarms any pending broadcast submit, so a stray location broadcast
                            // does not post a punch while the farmer list is open.
                            callAddInOutFunction=false;
                            Fragmentfarmerlist frag = new Fragmentfarmerlist();
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.content_frame, frag);
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        } else {
                            DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int id) {
                                    switch (id) {

                                        case DialogInterface.BUTTON_POSITIVE: {
                                            // Marks that the farmer row started this punch, then
                                            // fetches fresh status to open the dialog.
                                            isFarmer = true;
                                            checkgetPunchStatus1();


                                            break;

                                        }

                                    }
                                }
                            };

                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Act_Home.this);
                            alertDialogBuilder.setMessage("Currently you don't have done IN Punch, Do it Now?").setPositiveButton("IN", buttonListener).setNegativeButton("Close", buttonListener).setCancelable(true).setTitle("Exit").show();
                        }

                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        // Expense screen, shown only to logged-in users by the block below.
        tr_expenses_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 1;
                Class_Global.ll_appbar.setVisibility(View.VISIBLE);
                drawer.closeDrawer(Gravity.RIGHT);
                FragmentExpenseMaster frag = new FragmentExpenseMaster();
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content_frame, frag);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });
        // Login row. When logged in it asks to log out; Yes clears the whole preferences file,
        // including user, language and route values, and restarts home. When logged out it opens
        // the login screen.
        tr_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Flag = 1;


                if (is_login) {

                    DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int id) {
                            switch (id) {

                                case DialogInterface.BUTTON_POSITIVE: {
                                    // delete shared Preference
                                    SharedPreferences prefs = getSharedPreferences("NORVANIX", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = prefs.edit();
                                    editor.clear();
                                    editor.commit();
                                    Intent intent = new Intent(Act_Home.this, Act_Home.class);
                                    startActivity(intent);

                                    finish();
                                    break;
                                }
                            }
                        }
                    };

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Act_Home.this);
                    alertDialogBuilder
                            .setMessage("Are you sure to logout?")
                            .setPositiveButton("Yes", buttonListener)
                            .setNegativeButton("No", buttonListener)
                            .setCancelable(false)
                            .setTitle("Exit")
                            .show();

                } else {

                    replaceFragment(new Fragment_Login());
                }
            }
        });

        tr_contactus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Contact screen with Flag 0, so a return from another activity rebuilds home.
                Flag = 0;
                Class_Global.ll_appbar.setVisibility(View.VISIBLE);
                drawer.closeDrawer(Gravity.RIGHT);
                Fragment_Contact_Us frag = new Fragment_Contact_Us();
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content_frame, frag);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        tr_about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same About screen as the About button and the crops row.
                Flag = 0;
                Class_Global.ll_appbar.setVisibility(View.VISIBLE);
                drawer.closeDrawer(Gravity.RIGHT);
                Fragment_About_US frag = new Fragment_About_US();
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content_frame, frag);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });


        tr_notifications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Notifications screen; notificationBroadcastReceiver opens the same fragment.
                Flag = 0;
                Class_Global.ll_appbar.setVisibility(View.VISIBLE);
                drawer.closeDrawer(Gravity.RIGHT);
                Fragment_Notifications frag = new Fragment_Notifications();
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content_frame, frag);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }

        });

        //target achievemnt
        trTargetAchieve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Target versus achievement screen, opened on a cleared back stack.
                Flag = 0;
                Class_Global.ll_appbar.setVisibility(View.VISIBLE);
                drawer.closeDrawer(Gravity.RIGHT);
                Fragment_TargetAchievement frag = new Fragment_TargetAchievement();
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.content_frame, frag);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }

        });


        // Punch row. After the GPS and permission gates, checkgetPunchStatus1 fetches fresh status
        // and opens the matching punch dialog, plan prompt or forced out punch alert.
        tr_in_out.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             Flag = 1;
                                             Class_Global.ll_appbar.setVisibility(View.VISIBLE);
                                             drawer.closeDrawer(Gravity.RIGHT);

                                             try {
                                                 final LocationManager manager = (LocationManager) Act_Home.this.getSystemService(Context.LOCATION_SERVICE);
                                                 if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                                                     if (!getLocationUsingGoogleApi.enableGps(Act_Home.this, 999)) {
                                                         final AlertDialog.Builder builder = new AlertDialog.Builder(Act_Home.this);
                                                         builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                                                                 .setCancelable(false)
                                                                 .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                                                                     public void onClick(final DialogInterface dialog, final int id) {
                                                                         startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                                                     }

                                                                 })
                                                                 .setNegativeButton("No", new DialogInterface.OnClickListener() {

                                                                     public void onClick(final DialogInterface dialog, final int id) {
                                                                         dialog.cancel();
                                                                     }
                                                                 });
                                                         final AlertDialog alert = builder.create();
                                                         alert.show();

                                                     }

                                                 }

                                                 else if (ContextCompat.checkSelfPermission(Act_Home.this,
                                                         Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(Act_Home.this,
                                                         Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                                                     AlertDialog.Builder builder = new AlertDialog.Builder(Act_Home.this);
                                                     builder.setMessage("Please allow location permission from setting and try again..!").setCancelable(false)

                                                             .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                                 public void onClick(DialogInterface dialog, int id) {

                                                                 }
                                                             });
                                                     AlertDialog alertDialog = builder.create();
                                                     alertDialog.show();

                                                 }


                                                 else {

                                                     checkgetPunchStatus1();

                                                 }
                                             } catch (Exception e) {
                                                 e.printStackTrace();
                                             }

                                         }


                                     }

        );


        // Logged-in users see the work rows and a LOGOUT label; logged-out users see only the
        // general rows and LOGIN.
        if (is_login) {
            tv_login.setText("LOGOUT");
            trtourPlan.setVisibility(View.VISIBLE);
            trtourPlanlist.setVisibility(View.VISIBLE);
            tr_farmer.setVisibility(View.VISIBLE);
            view_farmer.setVisibility(View.VISIBLE);
            tr_expenses_master.setVisibility(View.VISIBLE);
            view_expenses_master.setVisibility(View.VISIBLE);
            tr_in_out.setVisibility(View.VISIBLE);
            view_in_out.setVisibility(View.VISIBLE);
            tr_dealer_enquiry.setVisibility(View.VISIBLE);
            view_dealer_enquiry.setVisibility(View.VISIBLE);
            tr_medical_enquiry.setVisibility(View.VISIBLE);
            view_medical_enquiry.setVisibility(View.VISIBLE);

            trLeave.setVisibility(View.VISIBLE);
            trLeaveList.setVisibility(View.VISIBLE);
            viewLeave.setVisibility(View.VISIBLE);
            viewLeaveList.setVisibility(View.VISIBLE);

            trDairyVisits.setVisibility(View.VISIBLE);
            viewDairyVisits.setVisibility(View.VISIBLE);
            trDistributor.setVisibility(View.VISIBLE);
            viewDistributor.setVisibility(View.VISIBLE);
            trTargetAchieve.setVisibility(View.VISIBLE);
            viewTargetAchieve.setVisibility(View.VISIBLE);
            trSalesOrder.setVisibility(View.VISIBLE);
            viewSalesOrder.setVisibility(View.VISIBLE);
            trSampleOrder.setVisibility(View.VISIBLE);
            viewSampleOrder.setVisibility(View.VISIBLE);

            view_home123.setVisibility(View.VISIBLE);
            view_home1234.setVisibility(View.VISIBLE);
            tv_farmer.setVisibility(View.VISIBLE);
        } else {
            tv_login.setText("LOGIN");
            tr_farmer.setVisibility(View.GONE);
            view_farmer.setVisibility(View.GONE);
            tr_expenses_master.setVisibility(View.GONE);
            view_expenses_master.setVisibility(View.GONE);
            tr_in_out.setVisibility(View.GONE);
            view_in_out.setVisibility(View.GONE);
            tr_dealer_enquiry.setVisibility(View.GONE);
            view_dealer_enquiry.setVisibility(View.GONE);
            tr_medical_enquiry.setVisibility(View.GONE);
            view_medical_enquiry.setVisibility(View.GONE);
            trLeave.setVisibility(View.GONE);
            trLeaveList.setVisibility(View.GONE);
            viewLeave.setVisibility(View.GONE);
            viewLeaveList.setVisibility(View.GONE);
            trDairyVisits.setVisibility(View.GONE);
            viewDairyVisits.setVisibility(View.GONE);
            trTargetAchieve.setVisibility(View.GONE);
            viewTargetAchieve.setVisibility(View.GONE);
            trSalesOrder.setVisibility(View.GONE);
            viewSalesOrder.setVisibility(View.GONE);
            trSampleOrder.setVisibility(View.GONE);
            viewSampleOrder.setVisibility(View.GONE);
            trDistributor.setVisibility(View.GONE);
            viewDistributor.setVisibility(View.GONE);
        }

        allowPermissions();

        if (getIntent().getExtras() != null) {
            getIntent().getExtras().getBundle("fromNotifications");
        }
    }


    /**
     * Refreshes strStatus, isAttendedDate and strExpenseStatus from the last transaction and
     * updates the drawer label, without opening any dialog. checkgetPunchStatus1 is the variant
     * that continues into the punch flow. A blocking progress dialog stays up until either
     * callback runs.
     */
    private void checkgetPunchStatus() {
        final ProgressDialog pd = new ProgressDialog(Act_Home.this);
        pd.setTitle(R.string.app_name);
        pd.setMessage("Please wait while loading...!!");
        pd.setCancelable(false);
        pd.show();
        HashMap<String, String> postParams = new HashMap<String, String>();
        postParams.put("userId", user_id);
        // Dump for saveException, one "Key :name : value" line per parameter, for example "Key
        // :userId : 42" followed by a newline.
        resultString = "";
        StringBuilder resultBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : postParams.entrySet()) {
            resultBuilder.append("Key :").append(entry.getKey()).append(" : ").append(entry.getValue()).append("\n");
        }
        resultString = resultBuilder.toString();
        Call<BaseRetroResponse<ModelDailyTrans>> call =
                MyRetrofit.getRetrofitAPI().getLastTransactionForStatus(postParams);

        call.enqueue(new Callback<BaseRetroResponse<ModelDailyTrans>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ModelDailyTrans>> call, Response<BaseRetroResponse<ModelDailyTrans>> response) {

                pd.dismiss();
                if (response.isSuccessful() && response.body() != null) {

                    // A false status leaves the earlier values and the label unchanged.
                    if (response.body().getStatus()) {
                        strStatus = String.valueOf(response.body().getResult().getFldInOutStatus());
                        isAttendedDate = String.valueOf(response.body().getResult().getFldDate());
                        strExpenseStatus = String.valueOf(response.body().getResult().getFld_expense_status());
                        System.out.println("test :" + strStatus);
                        if ("1".equals(strStatus)) {

                            tv_in_out.setText(getString(R.string.outpunch_mr));
                            strInOutStatus = "Out Punch";
                        } else if ("0".equals(strStatus)) {
                            tv_in_out.setText(getString(R.string.inpunch_mr));
                            strInOutStatus = "In Punch";
                        }
                    }
                } else {
                    // Unsuccessful or empty responses are reported to the server and shown as a
                    // toast.
                    saveException("getLastTransactionInOutStatus", response.message(), resultString);
                    Toast.makeText(getApplicationContext(), "Request fail: " + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ModelDailyTrans>> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.error_message), Toast.LENGTH_SHORT).show();
                saveException("getLastTransactionInOutStatus", t.getMessage(), resultString);
            }
        });
    }

    //save Exception on server table
    private void saveException(String api_name, String exception, String resultString ) {

        // Builds the report from the api name, this file's name, the message, today's date as
        // yyyy-MM-dd, the parameter dump and user_id. A failure of the report itself is not
        // reported again, because onFailure is empty.
        Map<String, String> params = new HashMap<String, String>();
        String fld_date = "";
        SimpleDateFormat mdformat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        fld_date = mdformat.format(new Date());

        params.put("fld_api_name", api_name);
        params.put("fld_frag_name", "Act_Home.java");
        params.put("fld_exception", exception);
        params.put("fld_date", fld_date);
        params.put("fld_parameter", resultString);

        params.put("fld_user_id",user_id);

        for (Map.Entry entry : params.entrySet()) {
            Log.e("TAG", "Key : " + entry.getKey() + " : " + entry.getValue());
        }
        Call<BaseRetroResponse> call =
                MyRetrofit.getRetrofitAPI().saveExpeption(params);
        call.enqueue(new Callback<BaseRetroResponse>() {
            @Override
            public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                try {
                    // A true status needs nothing further. Any other status shows the server's
                    // message, or the fixed default text when the server sends none.
                    if (response.body() != null && response.body().getStatus()) {
                        response.body().getStatus();
                    } else {
                        String message = "Unable to get vehicle details";
                        if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                            message = response.body().getMessage();
                        Class_Global.showWarningDialog(Act_Home.this, message, null);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
            }
        });

        // Cancels the report after 60 seconds; cancelling a call that has already finished has no
        // effect.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (call != null)
                    call.cancel();
            }
        }, 60000);
    }

    /**
     * Sends the same status request as checkgetPunchStatus, then continues the punch flow. "1"
     * opens the OUT dialog and "0" the IN dialog, each only when today's plan exists; otherwise
     * FragmentAddTourPlan is offered. "2" asks for a forced out punch and opens
     * FragmentLastOutPunchDialog with the returned transaction.
     */
    private void checkgetPunchStatus1() {
        final ProgressDialog pd = new ProgressDialog(Act_Home.this);
        pd.setTitle(R.string.app_name);
        pd.setMessage("Please wait while loading...!!");
        pd.setCancelable(false);
        pd.show();

        HashMap<String, String> postParams = new HashMap<String, String>();
        postParams.put("userId", user_id);
        resultString = "";
        StringBuilder resultBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : postParams.entrySet()) {
            resultBuilder.append("Key :").append(entry.getKey()).append(" : ").append(entry.getValue()).append("\n");
        }
        resultString = resultBuilder.toString();

        Call<BaseRetroResponse<ModelDailyTrans>> call =
                MyRetrofit.getRetrofitAPI().getLastTransactionForStatus(postParams);

        call.enqueue(new Callback<BaseRetroResponse<ModelDailyTrans>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<ModelDailyTrans>> call, Response<BaseRetroResponse<ModelDailyTrans>> response) {

                pd.dismiss();
                // A body with a false status goes to the else branch below and is reported like a
                // failed request.
                if (response.body() != null && response.body().getStatus()) {


                    if (response.body().getStatus()) {
                        strStatus = String.valueOf(response.body().getResult().getFldInOutStatus());
                        isAttendedDate = String.valueOf(response.body().getResult().getFldDate());
                        strExpenseStatus = String.valueOf(response.body().getResult().getFld_expense_status());
                        if ("1".equals(strStatus)) {
                            tv_in_out.setText(getString(R.string.outpunch_mr));
                            strInOutStatus = "Out Punch";


                            // Punched in with a plan: the dialog asks for the closing km and locks
                            // the route used at the in punch.
                            if (strTourplaninpunch==true)
                            {
                                showCustomSelfieDialog("OUT");

                            }
                            else {

                                DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialog, final int id) {
                                        switch (id) {
                                            case DialogInterface.BUTTON_POSITIVE: {
                                                FragmentAddTourPlan frag = new FragmentAddTourPlan();
                                                frag.setCallBack((FragmentCallback) Act_Home.this);
                                                frag.setPlanDetails(tourPlans);
                                                FragmentManager fragmentManager = getSupportFragmentManager();
                                                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                fragmentTransaction.replace(R.id.content_frame, frag);
                                                fragmentTransaction.addToBackStack(null);
                                                fragmentTransaction.commit();
                                                break;
                                            }
                                        }
                                    }
                                };

                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Act_Home.this);
                                alertDialogBuilder.setMessage("Currently you don't have add tour plan for this date,Please add now?").setPositiveButton("Ok", buttonListener).setNegativeButton("Close", buttonListener).setCancelable(true).setTitle("Exit").show();

                            }


                        } else if ("0".equals(strStatus)) {
                            tv_in_out.setText(getString(R.string.inpunch_mr));
                            strInOutStatus = "In Punch";
                            // Not punched in with a plan: the dialog asks for the opening km, the
                            // vehicle and the route.
                            if (strTourplaninpunch==true)
                            {
                                showCustomSelfieDialog("IN");

                            }
                            else
                            {
                                DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialog, final int id) {
                                        switch (id) {
                                            case DialogInterface.BUTTON_POSITIVE: {
                                                FragmentAddTourPlan frag = new FragmentAddTourPlan();
                                                frag.setCallBack((FragmentCallback) Act_Home.this);
                                                frag.setPlanDetails(tourPlans);
                                                FragmentManager fragmentManager = getSupportFragmentManager();
                                                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                                fragmentTransaction.replace(R.id.content_frame, frag);
                                                fragmentTransaction.addToBackStack(null);
                                                fragmentTransaction.commit();
                                                break;
                                            }
                                        }
                                    }
                                };

                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Act_Home.this);
                                alertDialogBuilder.setMessage("Currently you don't have add tour plan for this date,Please add now?").setPositiveButton("Ok", buttonListener).setNegativeButton("Close", buttonListener).setCancelable(true).setTitle("Exit").show();
                            }

                        }
                        else if ("2".equals(strStatus)) {
                            // Status "2": the alert cannot be cancelled, and its positive action
                            // passes the whole transaction to FragmentLastOutPunchDialog.
                            Class_Global.getAlertDialog2(Act_Home.this, null,
                                    getString(R.string.msg_force_out_punch),
                                    (dialogInterface, i) -> {
                                        Flag = 1;
                                        FragmentLastOutPunchDialog dialog = new FragmentLastOutPunchDialog();
                                        Bundle arguments = new Bundle();
                                        arguments.putSerializable("dailyTransaction", response.body().getResult());
                                        dialog.setArguments(arguments);
                                        dialog.show(getSupportFragmentManager(), "FragmentLastOutPunchDialog");
                                    }, null, false)
                                    .show();
                        }
                    }
                } else {
                    saveException("getLastTransactionInOutStatus", response.message(), resultString);
                    Toast.makeText(getApplicationContext(), "Request fail: " + response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<ModelDailyTrans>> call, Throwable t) {
                pd.dismiss();
                Toast.makeText(getApplicationContext(), getString(R.string.error_message), Toast.LENGTH_SHORT).show();
                saveException("getLastTransactionInOutStatus", t.getMessage(), resultString);
            }
        });
    }

    /**
     * Clears the farmer marker and reruns the status flow. When not punched in it also requests
     * vehicle types, which needs the punch dialog's spinner to exist.
     */
    private void openPunchFragment() {
        isFarmer = false;
        if (strStatus.equals("0")) {
            getVehicleType();
            checkgetPunchStatus1();
        }
        else
        {
            checkgetPunchStatus1();
        }
    }


    /**
     * Loads today's vehicle types into the dialog spinner and preselects one. It needs
     * spTravelingMode from showCustomSelfieDialog, and any exception inside the callback is caught
     * and printed. Errors show a warning and are reported through saveException with strParameter.
     */
    private void getVehicleType() {
        final ProgressDialog pd = new ProgressDialog(Act_Home.this);
        pd.setTitle(R.string.app_name);
        pd.setMessage("Wait while loading..!!");
        pd.setCancelable(false);
        pd.show();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = new Date();
        String current_date = sdf.format(date);
        HashMap<String, String> postParams = new HashMap<String, String>();

        postParams.put("userId", user_id);
        postParams.put("lastDate", current_date);
        // Parameter dump for error reports, shaped as "userId:<id>,lastDate<yyyy-MM-dd>".
        strParameter = "userId:"+user_id+",lastDate"+current_date;
        try {
            Call<BaseRetroResponse<ArrayList<Vehicle>>> call;
            call = MyRetrofit.getRetrofitAPI().getVehicleType(postParams);

            call.enqueue(new Callback<BaseRetroResponse<ArrayList<Vehicle>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Vehicle>>> call, Response<BaseRetroResponse<ArrayList<Vehicle>>> response) {
                    try {
                        pd.dismiss();
                        if (response.body() != null && response.body().getStatus()) {
                            ArrayList<Vehicle> arrPunch = response.body().getResult();
                            if (arrPunch.size() > 0) {
                                vehicleArrayAdapter = new ArrayAdapter<Vehicle>(Act_Home.this, R.layout.spinner_dropdown, R.id.text1, arrPunch);
                                spTravelingMode.setAdapter(vehicleArrayAdapter);
                                vehicleArrayAdapter.notifyDataSetChanged();

                                // Punched in: the entry whose fld_vehicle_type_id equals its
                                // vehicle_type_id, skipping null or "0", is selected and locked.
                                // Its starting km fills etOpeningKm read-only, and its starting km
                                // and route are saved to preferences. vehicleTypeId ends up
                                // holding the last entry's value.
                                if (strStatus.equals("1")) {

                                    for (int i = 0; i < arrPunch.size(); i++) {
                                        vehicleTypeId = arrPunch.get(i).getVehicle_type_id();
                                        if (vehicleTypeId != null && !vehicleTypeId.equals("0") && (arrPunch.get(i).getFld_vehicle_type_id()).equals(vehicleTypeId)) {
                                            spTravelingMode.setSelection(i);
                                            spTravelingMode.setEnabled(false);
                                            fld_opening_closing_km = arrPunch.get(i).getFld_opening_closing_km();

                                            SharedPreferences.Editor editor = Act_Home.this.getSharedPreferences("NORVANIX", Context.MODE_PRIVATE).edit();
                                            editor.putString("openingKm",arrPunch.get(i).getFld_starting_km());
                                            editor.putString("route",arrPunch.get(i).getFld_todays_route());
                                            editor.apply();

                                            if (etOpeningKm!=null) {
                                                etOpeningKm.setText(arrPunch.get(i).getFld_starting_km());
                                                etOpeningKm.setFocusable(false);
                                            }
                                        }
                                    }

                                } else {

                                    // Not punched in: among entries with an admin-assigned type
                                    // (not null and not "0"), the first one with km flag "0" is
                                    // selected and the scan stops. Entries with another flag are
                                    // selected in passing, so without a "0" the last assigned
                                    // entry stays selected. For example, assigned B (flag 1) then
                                    // C (flag 1) selects C.
                                    for (int i = 0; i < arrPunch.size(); i++) {
                                        if ((arrPunch.get(i).getFld_vehicle_type_id_admin()) != null && !(arrPunch.get(i).getFld_vehicle_type_id_admin()).equals("0")) {
                                            if ((arrPunch.get(i).getFld_opening_closing_km()).equals("0")) {
                                                spTravelingMode.setSelection(i);
                                                break;
                                            } else {
                                                spTravelingMode.setSelection(i);
                                            }
                                        }
                                    }
                                }

                            } else {
                                // An empty list shows a warning and leaves the spinner without an
                                // adapter.
                                String message = "No record found for vehicles";
                                Class_Global.showWarningDialog(Act_Home.this, message, null);
                            }
                        } else {
                            // A server message, when present, replaces the default text before it
                            // is shown and reported.
                            String message = "Unable to get vehicle details";
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                message = response.body().getMessage();
                            Class_Global.showWarningDialog(Act_Home.this, message, null);
                            saveException("getVehicleType()", message, strParameter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Vehicle>>> call, Throwable t) {
                    pd.dismiss();
                    saveException("getVehicleType()", t.getMessage(), strParameter);
                    Class_Global.showWarningDialog(Act_Home.this, t.getMessage(), null);
                }
            });
        } catch (Exception e) {
            pd.dismiss();
            e.printStackTrace();
            saveException("getVehicleType()", e.getMessage(), strParameter);
            Class_Global.showWarningDialog(Act_Home.this, e.getMessage(), null);
        }
    }

    /**
     * Loads the user's routes into the dialog's route spinner, without a progress dialog. The
     * result list replaces routeModelArrayList, which the route listener searches for the ids to
     * lock. Errors are shown and reported under the "getVehicleType()" label.
     */
    private void getRoute() {

        HashMap<String, String> postParams = new HashMap<String, String>();
        postParams.put("userId", user_id);
        strParameter = "userId:"+user_id;
        try {
            Call<BaseRetroResponse<ArrayList<RouteModel>>> call;
            call = MyRetrofit.getRetrofitAPI().getRouteDetails(postParams);

            call.enqueue(new Callback<BaseRetroResponse<ArrayList<RouteModel>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<RouteModel>>> call, Response<BaseRetroResponse<ArrayList<RouteModel>>> response) {
                    try {
                        // Cleared before the status check, so an answer with a false status leaves
                        // no routes behind.
                        routeModelArrayList.clear();
                        if (response.body() != null && response.body().getStatus()) {

                            routeModelArrayList = response.body().getResult();

                            if (routeModelArrayList.size() > 0) {
                                RoutArrayAdapter = new ArrayAdapter<RouteModel>(Act_Home.this, R.layout.spinner_dropdown, R.id.text1, routeModelArrayList);
                                spRouteMode.setAdapter(RoutArrayAdapter);
                                RoutArrayAdapter.notifyDataSetChanged();
                            } else {
                                String message = "No record found for vehicles";
                                Class_Global.showWarningDialog(Act_Home.this, message, null);
                            }
                        } else {
                            String message = "Unable to get vehicle details";
                            if (response.body() != null && response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                message = response.body().getMessage();
                            Class_Global.showWarningDialog(Act_Home.this, message, null);
                            saveException("getVehicleType()", message, strParameter);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<RouteModel>>> call, Throwable t) {
                    saveException("getVehicleType()", t.getMessage(), strParameter);
                    Class_Global.showWarningDialog(Act_Home.this, t.getMessage(), null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            saveException("getVehicleType()", e.getMessage(), strParameter);
            Class_Global.showWarningDialog(Act_Home.this, e.getMessage(), null);
        }
    }


    /**
     * Finishes this instance and starts the same intent again, extras included.
     */
    private void restartActivity() {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    /**
     * Applies the saved language code to the app's resources; an empty or missing code leaves the
     * current locale.
     */
    private void setLanguage() {
        lang = prefs.getString("language", "");
        if (lang != null && !lang.isEmpty()) {
            try {
                Resources res = getResources();
                DisplayMetrics dm = res.getDisplayMetrics();
                Configuration conf = res.getConfiguration();
                conf.setLocale(new Locale(lang));
                res.updateConfiguration(conf, dm);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reverse-geocodes a point with a Geocoder set to Locale.ENGLISH and joins every line of the
     * first match with ", ". Lines "A" and "B" build "A, B, ", which becomes "A, B". No match, or
     * an IOException, returns an empty string.
     */
    public static String getAddressFromLatLng(Context context, double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);

        String address = "";
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            System.out.println("checkLoc" + latitude);
            System.out.println("checkLoc" + longitude);
            if (addresses != null && addresses.size() > 0) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder();
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append(", ");
                }
                // drop the trailing separator
                if (strReturnedAddress.length() > 0) {
                    strReturnedAddress.setLength(strReturnedAddress.length() - 2);
                }
                address = strReturnedAddress.toString();
            }
        } catch (IOException e) {
            Log.e("ContentValues", "Error getting address from location", e);
        }

        return address;
    }

    private File createImageFile() {
        // Create an image file name
        String timeStamp;
        // The timestamp comes from android.icu, which exists from API 24; below that the prefix
        // becomes "JPEG_null_".
        if (Build.VERSION.SDK_INT >= 24) {
            timeStamp = new android.icu.text.SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
        } else {
            timeStamp = null;
        }
        String imageFileName = "JPEG_" + timeStamp + "_";
        // createTempFile adds random digits to the prefix in the app's external Pictures folder,
        // giving each capture its own file; an IOException returns null and the caller skips the
        // camera.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }

        return image;
    }

    /**
     * Builds and shows the punch dialog. strinout is "IN" or "OUT" and is shown as "IN PUNCH" or
     * "OUT PUNCH". The vehicle and route lists load asynchronously into the spinners, and the
     * listeners lock values and toggle the km fields. Submit validates, stores the km value and
     * arms the location-based post.
     */
    public void showCustomSelfieDialog(String strinout) {
        // The lists load only when the first check passes and a user id is stored.
        if (cd.isConnectingToInternet() && !user_id.equals("")) {
            getVehicleType();
            getRoute();
        }
        // A new dialog starts without a photo.
        isSelfieTaken = false;
        popup_dialog = new Dialog(Act_Home.this);
        popup_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup_dialog.setContentView(R.layout.custom_dialogue_selfie_sec);
        popup_dialog.setCanceledOnTouchOutside(false);
        popup_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ivSelfieImage = popup_dialog.findViewById(R.id.ivSelfieImage);
        // Second image view, which onActivityResult loads the camera file into to get a bitmap
        // before watermarking.
        ivSelfieImage12 = popup_dialog.findViewById(R.id.ivSelfieImageduplicate);

        TextView textTitle = popup_dialog.findViewById(R.id.textTitle);
       TextView tvBackCamera = popup_dialog.findViewById(R.id.tvBackCamera);
       tv_in_out.getText().toString();
       textTitle.setText(strinout+" PUNCH");

        btnSubmit = popup_dialog.findViewById(R.id.btnSubmit);
        ivCancel = popup_dialog.findViewById(R.id.ivCancel);
        spTravelingMode = popup_dialog.findViewById(R.id.spTravelingMode);
        spRouteMode = popup_dialog.findViewById(R.id.spRouteMode);

        textInputLayoutOpeningKm = popup_dialog.findViewById(R.id.textInputLayoutOpeningKm);
        textInputLayoutClosingKm = popup_dialog.findViewById(R.id.textInputLayoutClosingKm);
        etOpeningKm = popup_dialog.findViewById(R.id.etOpeningKm);
        etClosingKm = popup_dialog.findViewById(R.id.etClosingKm);
        etRemark = popup_dialog.findViewById(R.id.etRemark);
        // Closing km starts hidden; the vehicle listener shows it during an out punch for vehicles
        // that need km.
        textInputLayoutClosingKm.setVisibility(View.GONE);

        etOpeningKm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rejects a leading zero once more digits follow: "05" is cleared with a warning,
                // while a lone "0" or "50" stays. The setText here re-enters this watcher with
                // empty text, which passes.
                if (etOpeningKm.getText().toString().startsWith("0") && etOpeningKm.getText().toString().length() > 1) {
                    etOpeningKm.setText("");
                    String message = "Please Enter Opening Km Greater than 0 (Zero)";
                    Class_Global.showWarningDialog(Act_Home.this, message, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        etClosingKm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = etClosingKm.getText().toString();
                // Rejects any value starting with zero, including a lone "0", since the length is
                // at least 1 whenever the first test holds.
                if (value.startsWith("0") && value.length() >= 1) {
                    etClosingKm.setText("");
                    String message = "Please Enter Closing Km Greater than 0 (Zero)";
                    Class_Global.showWarningDialog(Act_Home.this, message, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });



        // Each selection updates strRouteID. On an OUT punch, the route saved at the in punch is
        // reselected and locked. A non-empty plan route is then reselected and locked too, so the
        // plan route wins when both exist. When setSelection changes the choice, this listener
        // runs again and copies the locked route into strRouteID.
        spRouteMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                RouteModel vehicle = (RouteModel) spRouteMode.getSelectedItem();

                strRouteID = vehicle.getFld_route_id();

                if (strinout.equals("OUT")) {
                    for (int i = 0; i < routeModelArrayList.size(); i++) {
                        if (routeModelArrayList.get(i).getFld_route_id().equals(strRouteID_outpunch)) {
                            spRouteMode.setSelection(i);
                            spRouteMode.setEnabled(false);
                            spRouteMode.setClickable(false);

                        }
                    }
                }

                if (!strTourplaninpunchId.equals(""))
                {
                    for(int i = 0; i < routeModelArrayList.size(); i++) {
                        System.out.println("Value isssss:" + strTourplaninpunchId);
                        System.out.println("Value isssss:" + routeModelArrayList.get(i).getFld_route_id());
                        if(strTourplaninpunchId.equals(routeModelArrayList.get(i).getFld_route_id())){
                            spRouteMode.setSelection(i);
                            spRouteMode.setEnabled(false);
                            spRouteMode.setClickable(false);
                        }
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Each vehicle choice sets strVehicleTypeId and shows the km fields that vehicle needs.
        // Flag "0" hides both fields; any other flag shows opening km, and shows closing km only
        // when punched in. Vehicle type "NA" hides the photo tile, which also lifts the photo
        // requirement at submit.
        spTravelingMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Vehicle vehicle = (Vehicle) spTravelingMode.getSelectedItem();
                strVehicleTypeId = vehicle.getFld_vehicle_type_id();
                try {
                    // Not punched in: choosing another vehicle discards the opening km typed for
                    // the previous one.
                    if (strStatus.equals("0")) {
                        etOpeningKm.setText("");
                    }
                    if (vehicle.getFld_opening_closing_km().equals("0")) {
                        textInputLayoutOpeningKm.setVisibility(View.GONE);
                        textInputLayoutClosingKm.setVisibility(View.GONE);
                    } else {
                        textInputLayoutOpeningKm.setVisibility(View.VISIBLE);
                        textInputLayoutClosingKm.setVisibility((strStatus.equals("1")) ? View.VISIBLE : View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (vehicle.getFld_vehicle_type().equals("NA")) {
                    tvBackCamera.setVisibility(View.GONE);
                    ivSelfieImage.setVisibility(View.GONE);
                }
                else
                {
                    tvBackCamera.setVisibility(View.VISIBLE);
                    ivSelfieImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Photo tile: refreshes the position and turns it into the watermark address before the
        // camera opens. It sets RequestCode to 1 so that onActivityResult treats the result as the
        // punch photo. The camera writes into a FileProvider URI for the new file.
        ivSelfieImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                getLocation();
                watermark = getAddressFromLatLng(Act_Home.this, latitude, longitude);
                Intent takePictureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                RequestCode = 1;

                File photoFile = createImageFile();

                if (photoFile != null) {

                    imageUri = FileProvider.getUriForFile(Act_Home.this,
                                    "com.norvanix.provider", photoFile);

                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(takePictureIntent,REQUEST_IMAGE_CAPTURE);
                }
            }
        });

        // Punched in: vehicle types load again so the in-punch vehicle is selected and locked, and
        // opening km is filled from openingKms and made read-only.
        if (strStatus.equals("1")) {
            getVehicleType();
            etOpeningKm.setText(openingKms);
            etOpeningKm.setFocusable(false);
        }
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isSelfieTaken = false;
                popup_dialog.dismiss();
            }
        });


        // Validates in this order and stops at the first failure: vehicle chosen, opening km when
        // visible, closing km when visible on an out punch, closing not below opening, and route
        // chosen. Then closing strictly above opening when the vehicle's flag is "1", and the
        // photo when its tile is visible.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String etOpeningKm1 = etOpeningKm.getText().toString();
                strRemark = etRemark.getText().toString();
                double closingKmValue = 0;
                double openingKmValue = 0;
                // Empty or non-numeric fields leave the values at 0. With the km fields hidden,
                // both stay 0 and the comparison below passes.
                try {
                    if (!etClosingKm.getText().toString().equals("")) {
                        closingKmValue = Double.parseDouble(etClosingKm.getText().toString().trim());
                    }
                    openingKmValue = Double.parseDouble(etOpeningKm1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Position 0 counts as no vehicle chosen.
                if (spTravelingMode.getSelectedItemPosition() == 0) {
                    Class_Global.showWarningDialog(Act_Home.this, "Please Select Vehicle Type..!", null);
                } else if (textInputLayoutOpeningKm.getVisibility() == View.VISIBLE && etOpeningKm.getText().toString().trim().length() ==0) {
                   Class_Global.showWarningDialog(Act_Home.this, "Please Enter Opening Kilometer Manually..!", null);
                    etOpeningKm.requestFocus();
                } else if (textInputLayoutClosingKm.getVisibility() == View.VISIBLE && strStatus.equals("1") &&
                        etClosingKm.getText().toString().trim().length() == 0) {
                  Class_Global.showWarningDialog(Act_Home.this, "Please Enter Closing Km..!", null);
                    etClosingKm.requestFocus();
                } else if (strStatus.equals("1") && openingKmValue > closingKmValue) {
                    Class_Global.showWarningDialog(Act_Home.this, "Closing KM cannot be less than opening KM..!", null);
                    etClosingKm.requestFocus();
                } else if (spRouteMode.getSelectedItem() == null || spRouteMode.getSelectedItem().toString().equals("-Select Route-")) {
                    Class_Global.showWarningDialog(Act_Home.this, "Please select route..!", null);
                } else if (strStatus.equals("1") && fld_opening_closing_km.equals("1") && (Integer.parseInt(etClosingKm.getText().toString()) <= Integer.parseInt(etOpeningKm.getText().toString()))) {
                    etClosingKm.setText("");
                    Class_Global.showWarningDialog(Act_Home.this, "Please Enter Closing Km Greater Than Opening Km..!", null);
                } else if (!isSelfieTaken && ivSelfieImage.getVisibility()==View.VISIBLE) {
                    Class_Global.showWarningDialog(Act_Home.this, "Please take Selfie/Odometer..!", null);
                } else {

                    // An in punch sends the opening reading; an out punch sends the closing
                    // reading.
                    if (strStatus.equals("0")) {
                        strStartingClosingKmAmount = etOpeningKm.getText().toString();
                    } else {
                        strStartingClosingKmAmount = etClosingKm.getText().toString();
                    }

                    // The dialog closes before any fix arrives. callAddInOutFunction lets a
                    // location broadcast post the punch, and submitForm lets onUpdateLoc post it.
                    popup_dialog.dismiss();
                    callAddInOutFunction = true;

                    // the punch is submitted once the location update arrives in onUpdateLoc
                    locationHelper.requestLocationUpdate();
                    submitForm = true;


                }
            }

        });

        popup_dialog.show();
    }

    /**
     * Click handler for the camera choice rows: opens the back or front camera screen, sets Flag
     * to 1 so onRestart keeps this instance, and closes sheetDialog.
     */
    public void onRadioButtonClicked(View view) {
        int id = view.getId();
        if (id == R.id.llBackCamera) {
            Act_Home.Flag=1;
            Intent intent = new Intent(this, ActCamera.class);
            startActivity(intent);
            sheetDialog.dismiss();
        } else if (id == R.id.llFrontCamera) {
            Act_Home.Flag=1;
            Intent intent1 = new Intent(this, ActFrontCamera.class);
            startActivity(intent1);
            sheetDialog.dismiss();
        }
    }

    /**
     * Asks Play for update info and starts an IMMEDIATE update flow when one is available and
     * allowed. It runs from onResume and again after a flow that did not return OK.
     */
    private void checkUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this);

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, Act_Home.this, MY_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * Handles the update flow, the punch photo and the farmer remark photo. The photo branches
     * test the static RequestCode rather than requestCode, so they act on any OK result while
     * RequestCode is set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
        if (requestCode == MY_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                Log.d("UPDATE", "Update flow failed! Result code: " + resultCode);
                // Any result other than OK restarts the check, so a user who backs out of an
                // available immediate update is asked again.
                checkUpdate();
            }
        }
        System.out.println("My request code :" + resultCode);

        if (resultCode == RESULT_OK && RequestCode == 1) {
            // Loads the file the camera wrote, through imageUri, then reads it back from the view
            // as a bitmap.
            ivSelfieImage12.setImageURI(imageUri);
            Drawable drawable = ivSelfieImage12.getDrawable();

            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                // Scales to exactly 700 by 800 pixels, whatever the original aspect ratio, before
                // watermarking.
                bitmap = Bitmap.createScaledBitmap(bitmap, 700, 800, true);
                this.imagebitmap = mark(bitmap, this);
            }
            // If the drawable was not a BitmapDrawable, the previous watermarked image is shown
            // and marked as taken again.
            Bitmap imagebitmap = this.imagebitmap;
            if (imagebitmap!= null) {

                stringImagrurl=imagebitmap.toString();
                ivSelfieImage.setImageBitmap( imagebitmap);
                isSelfieTaken = true;

            }
        } else if (resultCode == RESULT_OK && RequestCode == 2)
        {
            // RequestCode 2: the remark photo goes into the image view that Fragmentfarmerremark
            // exposes statically.
            Fragmentfarmerremark.ivViewFarmerPinImg.setImageURI(Fragmentfarmerremark.farmerRemarkimageUri);
        }

        if (requestCode == RC_APP_UPDATE) {
            if (resultCode != RESULT_OK) {
                Log.e("TAG", "onActivityResult: app download failed");
            }
        }

    }

    // Stamps the address, capture time and coordinates over the bottom part of the photo
    public Bitmap mark(Bitmap src, Context context)
    {
        // Builds a same-size copy and covers its bottom fifth with the translucent colour, then
        // writes rows of white 23-pixel text from the top of that band. For the 700 by 800 photo
        // the band starts at y = 640.
        int w = src.getWidth(), h = src.getHeight();
        System.out.println("Size is  :" + w);
        System.out.println("Size is  :" + h);
        // Band height as a share of the image: 0.2 × 800 = 160 pixels.
        double factor = 0.2;
        int oldNum;
        final int color = ContextCompat.getColor(context, R.color.trasnparent_bg);
        // Same size and config as src. The original is drawn first so that the band and text sit
        // on top of it.
        Bitmap result = Bitmap.createBitmap(w, h, src.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        Paint paint = new Paint();
        paint.setColor(color);
        canvas.drawRect(0, h - (int) (h * factor), w, h, paint);


        Paint paint1 = new Paint();
        paint1.setColor(Color.WHITE);
        paint1.setTextSize(23);
        paint1.setAntiAlias(true);

        String waterMark = watermark;
        System.out.println("water Mark:" +waterMark );

		// wrap the address after every four words
		String[] words = waterMark.split("\\s+");
		// Words one to four form the first row; the fifth starts "\n" and resets the counter to 1,
		// so every later row also holds four. Ten words give rows of 4, 4 and 2.
		StringBuilder wrapsentences = new StringBuilder();
		int counter = 0;
		for (int i = 0; i < words.length; i++) {
			if (counter < 4) {
				wrapsentences.append(" ");
				wrapsentences.append(words[i]);
				wrapsentences.append(" ");
				counter++;
			} else {
				counter = 1;
				wrapsentences.append("\n ");
				wrapsentences.append(words[i]);
				wrapsentences.append(" ");
			}
		}

        // After the address rows come the time in dd-MM-yyyy HH:mm and then the Lat and Long rows
        // built from the fields.
        String updated = wrapsentences + "\n" + " " + new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH).format(new Date());

        String lineLenghtLat = " Lat" + ":" + latitude;
        String lineLenghtLong = " Long" + ":" + longitude;

        String updated1 = updated + "\n" + lineLenghtLat + "\n" + lineLenghtLong;

        String[] firstwrappedsentences = (updated1).split("\n");


        // Top of the first text row: band top + text size − 5, for example 640 + 23 − 5 = 658 on
        // an 800-pixel image.
        oldNum =h-(int)(h*factor)+(int) paint1.getTextSize()-5 ;
        int textHeight = (int) paint1.getTextSize();

        for (int i = 0; i < firstwrappedsentences.length; i++)
        {

            // Each row darkens its own strip again with the band paint and draws its text with the
            // baseline at oldNum + 23, then moves down 23 pixels. That gives baselines 681, 704,
            // 727 and so on; rows past the bottom edge are clipped by the canvas.
            Rect rect = new Rect( 0,oldNum,w-5,oldNum+textHeight+5);
            canvas.drawRect(rect.left,rect.top,rect.right,rect.bottom+5,paint);
            canvas.drawText(firstwrappedsentences[i], 1, oldNum + textHeight, paint1);
            oldNum = oldNum + (textHeight * 1);


        }
        return result;

    }

    /**
     * Unregisters both receivers, each in its own try, so a receiver that was never registered
     * does not stop the other. The no-argument unregisterReceiver is the helper below, for
     * localBroadcastReceiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (localBroadcastReceiver != null)
                unregisterReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            unregisterReceiver(this.notificationBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches pending visits for user_id on strRouteID and shows each count as a badge, hiding
     * zeros. The counts come from the first list element. An empty list throws inside the try and
     * shows the generic error dialog. A blocking progress dialog covers the request.
     */
    public void getPendingRouteVisitCount() {
        try {
            final ProgressDialog pd = new ProgressDialog(Act_Home.this);
            pd.setTitle(R.string.app_name);
            pd.setMessage("Wait while loading..!!");
            pd.setCancelable(false);
            pd.show();

            HashMap<String, String> postParams = new HashMap<>();
            postParams.put("userId", user_id);
            postParams.put("routeId", strRouteID);
            Call<BaseRetroResponse<ArrayList<PendingRouteVisit>>> call;
            call = MyRetrofit.getRetrofitAPI().getPendingRouteVisitCount(postParams);

            call.enqueue(new Callback<BaseRetroResponse<ArrayList<PendingRouteVisit>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<PendingRouteVisit>>> call, Response<BaseRetroResponse<ArrayList<PendingRouteVisit>>> response) {
                    pd.dismiss();
                    // Cleared before replacement, so a false status leaves an empty list.
                    pedningVisitcount.clear();
                    try {
                        if (response.body() != null && response.body().getStatus()) {
                            pedningVisitcount = response.body().getResult();
                            strDistributorCount = pedningVisitcount.get(0).getDistributor();
                            strDairyCount = pedningVisitcount.get(0).getDairy();
                            strFarmerCount = pedningVisitcount.get(0).getFarmer();
                            strDoctorCount = pedningVisitcount.get(0).getDoctor();
                            strMedicalCount = pedningVisitcount.get(0).getMedical();

                            System.out.println("strDairyCount:*-*-*-" + strDistributorCount);
                            System.out.println("strDairyCount:*-*-*-" + strDairyCount);

                            if (strDistributorCount != 0) {
                                tv_distributorCount.setVisibility(View.VISIBLE);
                                tv_distributorCount.setText(String.valueOf(strDistributorCount));
                            } else {
                                tv_distributorCount.setVisibility(View.GONE);
                            }
                            if (strDairyCount != 0) {
                                tv_dairyvisitCount.setVisibility(View.VISIBLE);
                                tv_dairyvisitCount.setText(String.valueOf(strDairyCount));
                            } else {
                                tv_dairyvisitCount.setVisibility(View.GONE);
                            }
                            if (strFarmerCount != 0) {
                                tv_farmerCountttt.setVisibility(View.VISIBLE);
                                tv_farmerCountttt.setText(String.valueOf(strFarmerCount));
                            } else {
                                tv_farmerCountttt.setVisibility(View.GONE);
                            }
                            if (strDoctorCount != 0) {
                                tv_doctorvisitCount.setVisibility(View.VISIBLE);
                                tv_doctorvisitCount.setText(String.valueOf(strDoctorCount));
                            } else {
                                tv_doctorvisitCount.setVisibility(View.GONE);
                            }
                            if (strMedicalCount != 0) {
                                tv_medicalvisitCount.setVisibility(View.VISIBLE);
                                tv_medicalvisitCount.setText(String.valueOf(strMedicalCount));
                            } else {
                                tv_medicalvisitCount.setVisibility(View.GONE);
                            }


                        }
                    } catch (Exception e) {
                        Class_Global.showWarningDialog(Act_Home.this, getString(R.string.error_message), null);
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<PendingRouteVisit>>> call, Throwable t) {
                    pd.dismiss();
                    Class_Global.showWarningDialog(Act_Home.this, t.getMessage(), null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Class_Global.showWarningDialog(Act_Home.this, getString(R.string.error_message), null);
        }
    }

    /**
     * Clears the whole back stack, replaces the content frame and records one entry. Back from
     * such a screen therefore returns to home, and a second Back asks to exit. popBackStack is
     * queued and runs before the transaction queued after it.
     */
    private void replaceFragment(Fragment fragment) {

        if (drawer != null) {
            drawer.closeDrawer(Gravity.RIGHT);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

    }

    /**
     * Opens a fragment only when GPS is on and fine or coarse location is granted. With GPS off,
     * enableGps is tried with request_id, and a settings prompt appears if it returns false; the
     * fragment does not open in either case.
     */
    public void openPinLocationFragment(Fragment fragment, int request_id) {

        try {
            LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                if (!getLocationUsingGoogleApi.enableGps(Act_Home.this, request_id)) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(Act_Home.this);
                    builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                                public void onClick(final DialogInterface dialog, final int id) {
                                    startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {

                                public void onClick(final DialogInterface dialog, final int id) {
                                    dialog.cancel();
                                }
                            });
                    final AlertDialog alert = builder.create();
                    alert.show();

                }

            }
            else if (ContextCompat.checkSelfPermission(Act_Home.this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(Act_Home.this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                AlertDialog.Builder builder = new AlertDialog.Builder(Act_Home.this);
                builder.setMessage("Please allow location permission from setting and try again..!").setCancelable(false)

                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

            }




            else {

                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                ft.replace(R.id.content_frame, fragment);
                ft.addToBackStack(null);
                ft.commit();

            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Function for all permissions
     */

    private void allowPermissions() {
        // Collects the runtime permissions still missing and requests them in one batch;
        // READ_PHONE_STATE joins the batch only on API 30 and later.
        int call_phone = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE);
        int read_external_strorage = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int write_external_strorage = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int location = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        int coarse_location = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        int camera = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
        int phoneState = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        int backgrunPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION);

        List<String> listPermissionsNeeded = new ArrayList<String>();

        if (read_external_strorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (write_external_strorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (call_phone != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.CALL_PHONE);
        }

        if (location != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (coarse_location != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.CAMERA);
        }
        if (Build.VERSION.SDK_INT >= 30) {
            if (phoneState != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(android.Manifest.permission.READ_PHONE_STATE);
            }
        }




        // Background location is asked for only when nothing from the first batch is missing.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
        }
        else if (backgrunPermission != PackageManager.PERMISSION_GRANTED) {
            // background location is requested separately, and only from Android 10 (API 29)
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                listPermissionsNeeded.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);

                ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            }

        }

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);


        // Reloads user_id from preferences after creation and passes it, with user_type, to
        // UpdateMobileInfo.
        SharedPreferences prefs = getSharedPreferences("NORVANIX", MODE_PRIVATE);
        user_id = prefs.getString("user_id", "");
        new UpdateMobileInfo(Act_Home.this, user_id, user_type);
    }

    public void getLocation() {
        // A new GPSTracker replaces the static one on every call; add_in_out_details reads its
        // network and GPS coordinates.
        gpsTracker = new GPSTracker(this);
        // Uses the Google location helper when it can give a fix; otherwise a new helper is
        // created and asked once more below. A zero in either coordinate counts as no fix.
        if (getLocationUsingGoogleApi != null && getLocationUsingGoogleApi.canGetLocation()
                && getLocationUsingGoogleApi.getLocation() != null) {
            latitude = getLocationUsingGoogleApi.getLocation().getLatitude();
            longitude = getLocationUsingGoogleApi.getLocation().getLongitude();
        } else {
            getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(Act_Home.this, Act_Home.this);
        }

        if (latitude == 0 || longitude == 0) {
            if (getLocationUsingGoogleApi != null && getLocationUsingGoogleApi.canGetLocation()
                    && getLocationUsingGoogleApi.getLocation() != null) {
                latitude = getLocationUsingGoogleApi.getLocation().getLatitude();
                longitude = getLocationUsingGoogleApi.getLocation().getLongitude();
            } else {
                getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(Act_Home.this, Act_Home.this);
            }
        }

        // fall back to the last location stored in preferences
        if (latitude == 0 || longitude == 0) {
            final SharedPreferences prefs = this.getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);

            String strLat = prefs.getString("currentLatitude", "0");
            String strLong = prefs.getString("currentLongitude", "0");
            // Stored strings default to "0" and a blank one gives 0; a non-numeric value throws
            // NumberFormatException to the caller.
            latitude = (strLat.trim().length() > 0) ? Double.parseDouble(strLat) : 0;
            longitude = (strLong.trim().length() > 0) ? Double.parseDouble(strLong) : 0;
        }

    }

    @Override
    public void onBackPressed() {
        onBack();

    }

    /**
     * Closes the drawer if it is open, then pops one back-stack entry. With no entry left it asks
     * to exit, and Yes finishes the task's activities with finishAffinity and ends the process
     * with System.exit(0).
     */
    public void onBack() {

        DrawerLayout leftDrawerLayout = findViewById(R.id.drawer_layout);
        if (leftDrawerLayout.isDrawerOpen(Gravity.END)) {
            leftDrawerLayout.closeDrawer(Gravity.END);
        }
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {


            DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int id) {
                    switch (id) {

                        case DialogInterface.BUTTON_POSITIVE: {
                            finishAffinity();
                            System.exit(0);
                            break;
                        }
                    }
                }
            };

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Act_Home.this);
            alertDialogBuilder
                    .setMessage("Are you sure to exit?")
                    .setPositiveButton("Yes", buttonListener)
                    .setNegativeButton("No", buttonListener)
                    .setCancelable(false)
                    .setTitle("Exit")
                    .show();

        } else {
            getSupportFragmentManager().popBackStack();
        }
    }
    @Override
    protected void onResume() {

        // The mock-location receiver is registered in onStart and unregistered in onStop.
        new MyLocationHelper(Act_Home.this,null);
        // Runs Class_Global.getOnResumeBackground and checks for an app update on every resume;
        // the MyLocationHelper built above is not kept.
        Class_Global.getOnResumeBackground(this);
        super.onResume();
        checkUpdate();
    }

    @Override
    public void onPause() {
        // Counterpart to the call made in onResume, run before the framework's pause.
        Class_Global.getOnPouseBackground();
        super.onPause();
    }

    @Override
    protected void onStart() {
        // Registers mockLocationAlertReceiver for "location_update" once per start; from API 26 it
        // is registered as exported.
        super.onStart();
        if (!isReceiverRegistered) {
            try {
                if (Build.VERSION.SDK_INT >= 26) {
                    registerReceiver(mockLocationAlertReceiver, new IntentFilter("location_update"), Context.RECEIVER_EXPORTED);
                } else {
                    registerReceiver(mockLocationAlertReceiver, new IntentFilter("location_update"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            isReceiverRegistered = true;
        }
    }

    /**
     * Posts an in, out or forced out punch as multipart text fields. The punch type comes from the
     * status known before the punch. After the post, the same pre-punch strStatus picks the
     * success branch, which updates labels and preferences, starts or stops tracking and reloads
     * status.
     */
    private void add_in_out_details(final double lat, final double longtd) {
        final ProgressDialog dialog = new ProgressDialog(Act_Home.this);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading Details Please Wait...!!");
        dialog.setCancelable(false);
        dialog.show();

        try {
            Long tsLong = System.currentTimeMillis() / 1000;
            String ts = tsLong.toString();

            Calendar cal = Calendar.getInstance();
            Date newDate = cal.getTime();
            String datenewstring = new SimpleDateFormat("ddMMyyyy").format(newDate);
            String inOutStatus;
            long lastOutPunchTimeStamp;
            if (!isForceOutPunch) {
                // strStatus "0" sends "1" (in punch); "1" or "2" sends "2" (out punch); a forced
                // punch sends "2" with the missed time.
                inOutStatus = (strStatus.equals("0")) ? "1" : "2";
                lastOutPunchTimeStamp = 0;
            } else {
                inOutStatus = "2";
                lastOutPunchTimeStamp = lastOutPunchTime.getTime();
            }

            // latestLocation is loaded from the saved lastLatitude and lastLongitude; lastLocation
            // is set from the coordinates passed in.
            Location latestLocation=new Location("");
            Location lastLocation=new Location("");

            lastLocation.setLatitude(lat);
            lastLocation.setLongitude(longtd);

            SharedPreferences sharedPrefs = this.getSharedPreferences(
                    "NORVANIX", Context.MODE_PRIVATE);
            float StartingKmLat = sharedPrefs.getFloat("lastLatitude", 0.0f);
            float EndingKmLong = sharedPrefs.getFloat("lastLongitude", 0.0f);

            latestLocation.setLatitude(StartingKmLat);
            latestLocation.setLongitude(EndingKmLong);

            // distance from the previously sent location, if there is one
            double value = 0;
            // Distance in metres; a saved latitude of 0 is read as no earlier point and leaves the
            // value at 0.
            if (latestLocation.getLatitude()!=0) {
                value = latestLocation.distanceTo(lastLocation);
            }

            // Route history text and the reverse-geocoded address of the new point, both sent on
            // the normal path.
            String strRouteMap = utilities.getLocationRouteHistory();
            String address =
                    Class_Global.getGeoAddress(
                            this,
                            lat,
                            longtd
                    );
            Map<String, RequestBody> params = new HashMap<String, RequestBody>();
            params.put("user_id", Utilities.toRequestBody(user_id));
            param.append(user_id);
            params.put("in_out_status", Utilities.toRequestBody(inOutStatus));
            param.append(inOutStatus);

            if (inOutStatus.equals("1")){

                // In punch: the bitmap in ivSelfieImage goes as base64 PNG under startingKmImage;
                // PNG ignores the quality argument.
                Drawable drawable = ivSelfieImage.getDrawable();
                Bitmap bitmap = null;

                if (drawable instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                     bitmap = bitmapDrawable.getBitmap();
                }

                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();

                    params.put("startingKmImage", Utilities.toRequestBody(Base64.encodeToString(byteArray, Base64.NO_WRAP)));
            }

            else if (inOutStatus.equals("2") && !isForceOutPunch ){

                // Out punch that is not forced: the photo goes as closingKmImage when a bitmap is
                // available; otherwise only a log line is written.
                drawable = ivSelfieImage.getDrawable();

                if (drawable != null) {
                    Bitmap bitmap = null;

                    if (drawable instanceof BitmapDrawable) {
                         bitmap = ((BitmapDrawable) drawable).getBitmap();
                    }

                    // Convert the Bitmap to a byte array
                    if (bitmap != null) {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        byte[] byteArray = stream.toByteArray();

                        // Encode the byte array to Base64
                            params.put("closingKmImage", Utilities.toRequestBody(Base64.encodeToString(byteArray, Base64.NO_WRAP)));
                    } else {
                        Log.e("ImageSending", "Bitmap is null");
                    }
                } else {
                    Log.e("ImageSending", "Drawable is null");
                }

            }

            // A forced out punch sends an empty photo field and takes its position from stored
            // locations. The first item of getLocationsAsync(lastOutPunchTimeStamp) supplies
            // latitude, longitude and address, or zeros and a fixed text when the list is empty.
            if (isForceOutPunch)
                params.put("closingKmImage", Utilities.toRequestBody(""));

            if (isForceOutPunch) {
                List<MyLocation> list = locationRepository.getLocationsAsync(lastOutPunchTimeStamp);
                if (!list.isEmpty()) {
                    MyLocation location = list.get(0);
                    params.put("latitude", Utilities.toRequestBody(String.valueOf(location.getLatitude())));
                    params.put("longitude", Utilities.toRequestBody(String.valueOf(location.getLongitude())));
                    params.put("geoAddress", Utilities.toRequestBody(location.getAddress().trim()));

                    param.append(String.valueOf(location.getLatitude()));
                    param.append(String.valueOf(location.getLongitude()));
                    param.append(location.getAddress().trim());
                } else {
                    params.put("latitude", Utilities.toRequestBody("0"));
                    params.put("longitude", Utilities.toRequestBody("0"));
                    params.put("geoAddress", Utilities.toRequestBody("No Record found in device"));

                    param.append("0");
                    param.append("0");
                    param.append("No Record found in device");
                }
                params.put("isForceOutPunch", Utilities.toRequestBody(String.valueOf(isForceOutPunch)));

                param.append(isForceOutPunch);



            } else {
                // Normal path: the fix from onUpdateLoc or the broadcast, the separate network and
                // GPS readings from gpsTracker, the distance computed above, the route history and
                // the address.
                params.put("latitude", Utilities.toRequestBody(String.valueOf(lat)));
                param.append(lat);
                params.put("longitude", Utilities.toRequestBody(String.valueOf(longtd)));
                param.append(longtd);
                params.put("networkLatitude", Utilities.toRequestBody(String.valueOf(gpsTracker.getNetworkLatitude())));
                param.append(String.valueOf(gpsTracker.getNetworkLatitude()));
                params.put("networkLongitude", Utilities.toRequestBody(String.valueOf(gpsTracker.getNetworkLongitude())));
                param.append(String.valueOf(gpsTracker.getNetworkLongitude()));
                params.put("gpsLatitude", Utilities.toRequestBody(String.valueOf(gpsTracker.getGPSLatitude())));
                param.append(String.valueOf(gpsTracker.getGPSLatitude()));
                params.put("gpsLongitude", Utilities.toRequestBody(String.valueOf(gpsTracker.getGPSLongitude())));
                param.append(String.valueOf(gpsTracker.getGPSLongitude()));
                params.put("differenceByAndroid", Utilities.toRequestBody(String.valueOf(value)));
                param.append(String.valueOf(value));
                params.put("locationHistoryString", Utilities.toRequestBody(strRouteMap));
                param.append(String.valueOf(strRouteMap));
                params.put("geoAddress", Utilities.toRequestBody(address));
                param.append(String.valueOf(address));
            }

            // Battery and network info are sent with every punch type.
            params.put("strBatteryInfo",
                    Utilities.toRequestBody(String.valueOf(BatteryUtils.getBatteryPercentage(this))));
            param.append(String.valueOf(BatteryUtils.getBatteryPercentage(this)));

            params.put("strNetworkInfo",
                    Utilities.toRequestBody(NetworkUtils.getNetworkInfo(this)));
            param.append(NetworkUtils.getNetworkInfo(this));

            // A forced punch with a known time sends that time's date as yyyy-MM-dd and its clock
            // time as hh:mm:ss a.
            if (isForceOutPunch && lastOutPunchTimeStamp>0) {

                cameraSelfieImageUpload =
                        null;
                params.put("date", Utilities.toRequestBody(
                        DateTimeUtils.getFormattedDatetime("yyyy-MM-dd", lastOutPunchTimeStamp)));
                params.put("time", Utilities.toRequestBody(
                        DateTimeUtils.getFormattedDatetime("hh:mm:ss a", lastOutPunchTimeStamp)));

                param.append(DateTimeUtils.getFormattedDatetime("yyyy-MM-dd", lastOutPunchTimeStamp));
                param.append(DateTimeUtils.getFormattedDatetime("hh:mm:ss a", lastOutPunchTimeStamp));

            }
            params.put("pinRemark", Utilities.toRequestBody(strRemark));
            param.append(strRemark);
            params.put("strStartingClosingKmAmount", Utilities.toRequestBody(strStartingClosingKmAmount));
            param.append(strStartingClosingKmAmount);
            params.put("strVehicleTypeId", Utilities.toRequestBody(strVehicleTypeId));
            param.append(strVehicleTypeId);

            // The route field is left out only when strRouteID is null.
            if (strRouteID != null) {
                params.put("route",Utilities.toRequestBody(strRouteID) );
            }

            // Rebuilds the dump for saveException. Plain-text bodies are read back and others are
            // marked unsupported. Two fields give ",Key: user_id: 42,Key: in_out_status: 1".
            strPostParametergetVehicle = "";
            for (Map.Entry<String, RequestBody> entry : params.entrySet()) {
                String key = entry.getKey();
                RequestBody requestBody = entry.getValue();

                String requestBodyString = "";
                if (requestBody.contentType() != null && requestBody.contentType().subtype().equals("plain")) {
                    requestBodyString = readPlainRequestBody(requestBody);
                } else {
                    requestBodyString = "Unsupported RequestBody type";
                }
                System.out.println("Key: " + key + ", Value: " + requestBodyString);
                strPostParametergetVehicle = strPostParametergetVehicle+",Key: " + key + ": " + requestBodyString;
            }
            // Saves the new point as the reference for the next distance before the request is
            // sent.
            SharedPreferences sharedPref = Act_Home.this.getSharedPreferences("NORVANIX", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = sharedPref.edit();
            editor1.putFloat("lastLatitude",(float) lat);
            editor1.putFloat("lastLongitude",(float) longtd);
            editor1.apply();

            // The Handler at the end cancels this call after 60 seconds; a cancelled call reaches
            // onFailure with isCanceled() true.
            Call<BaseRetroResponse<String>> call =
                    MyRetrofit.getRetrofitAPI().addInoutDetails(params);
            call.enqueue(new Callback<BaseRetroResponse<String>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<String>> call, Response<BaseRetroResponse<String>> response) {
                    try {
                        dialog.dismiss();
                        // Re-enables btnSubmit when a punch dialog has created one.
                        if (btnSubmit != null) {
                            btnSubmit.setEnabled(true);
                            btnSubmit.setClickable(true);
                        }
                        SharedPreferences prefs = getSharedPreferences("NORVANIX", MODE_PRIVATE);
                        SharedPreferences.Editor editor1 = prefs.edit();

                        if (response.body() != null && response.body().getStatus()) {
                            // On a true status, Utilities.truncateDatabase runs before the reply
                            // is parsed.
                            utilities.truncateDatabase();
                            try{

                                SharedPreferences.Editor editor = getSharedPreferences("NORVANIX", MODE_PRIVATE).edit();
                                editor.putFloat("lastLatitude",(float) lat);
                                editor.putFloat("lastLongitude",(float) longtd);
                                editor.commit();

                                if (response.body().getMessage() != null && !response.body().getMessage().isEmpty())
                                    response.body().getMessage();

                                // the result carries the daily transaction id after a "-"
                                String[] parts = response.body().getResult().split("-");

                                // "X-57" gives dailyTranId "57"; a result without "-" keeps the
                                // previous id.
                                if (parts.length > 1) {
                                    dailyTranId = parts[1];
                                    System.out.println(":dailyTranId" + dailyTranId);
                                }

                                // Was not punched in, so the in punch succeeded. The route is
                                // saved for the out punch, tracking starts through the bound
                                // service or by binding it, and status is reloaded.
                                if (strStatus.equals("0")) {
                                    Class_Global.showSuccessDialog(Act_Home.this, "Punched In Successfully",
                                            view -> {
                                                Intent intent = new Intent(Act_Home.this, Act_Home.class);
                                                Act_Home.this.startActivity(intent);

                                            });

                                    tv_in_out.setText(getString(R.string.outpunch_mr));
                                    strInOutStatus = "OUT PUNCH";


                                    // Saved so the next instance can lock the out-punch route
                                    // through strRouteID_outpunch.
                                    editor1.putString("RouteId", strRouteID).apply();

                                    editor1.putString("fld_assign_route_id", strRouteID).apply();

                                    editor1.putInt("msg", 1).apply();


                                    System.out.println("Route Id :"+strRouteID);

                                    // Reuses the connected service when there is one; otherwise it
                                    // binds, and onServiceConnected starts the updates.
                                    if (myLocationService != null) {
                                        myLocationService.requestLocationUpdates();
                                    } else {
                                        getBackgroundLocation();
                                    }
                                    UpdateBackgroundLocation.updateBackgroundLocation(Act_Home.this, dailyTranId, lastOutPunchTimeStamp);
                                    UpdateGPSStatus.updateGpsStatus(Act_Home.this);
                                    checkgetPunchStatus();

                                } else if (strStatus.equals("1")) {

                                    // Pin path: reports success, sends background location without
                                    // a timestamp and keeps tracking running.
                                    if (doSendCurrentLocation) {

                                        Class_Global.showSuccessDialog(Act_Home.this, "Pin Successfully", view -> {
                                            Intent intent = new Intent(Act_Home.this, Act_Home.class);
                                            Act_Home.this.startActivity(intent);

                                        });

                                        UpdateBackgroundLocation.updateBackgroundLocation(Act_Home.this, dailyTranId);
                                        UpdateGPSStatus.updateGpsStatus(Act_Home.this);
                                        checkgetPunchStatus();
                                    }
                                    else {
                                        // Out punch: the success dialog opens the expense screen
                                        // when its row is visible, otherwise restarts home. After
                                        // that, the saved service coordinates are zeroed, the
                                        // forced flag is cleared and tracking stops.
                                        Class_Global.showSuccessDialog(Act_Home.this, "Punched Out Successfully", view -> {
                                            if (tr_expenses_master.getVisibility() == View.VISIBLE) {

                                                dialog.dismiss();
                                                replaceFragment(new FragmentExpenseMaster());
                                                checkgetPunchStatus();
                                            } else {
                                                Intent intent = new Intent(Act_Home.this, Act_Home.class);
                                                startActivity(intent);
                                            }

                                        });

                                        removeLocServiceLatLong();
                                        tv_in_out.setText(getString(R.string.inpunch_mr));
                                        strInOutStatus = "IN PUNCH";

                                        editor1.putInt("msg", 2).apply();
                                        editor1.putInt("msg", 2).apply();
                                        isForceOutPunch =false;

                                        Location loc = new Location("");
                                        loc.setLatitude(lat);
                                        loc.setLongitude(longtd);
                                        // Passes the out-punch position to
                                        // Utilities.shopOutOnOutPunch.
                                        Utilities.shopOutOnOutPunch(Act_Home.this,loc);
                                        if (myLocationService != null) {
                                            myLocationService.removeLocationUpdates();
                                        } else {
                                            stopBackgroundLocation();
                                        }
                                        UpdateBackgroundLocation.updateBackgroundLocation(Act_Home.this, dailyTranId, lastOutPunchTimeStamp);
                                        UpdateGPSStatus.updateGpsStatus(Act_Home.this);
                                        checkgetPunchStatus();
                                    }
                                } else if (strStatus.equals("2")) {
                                    // Status "2": the forced out punch succeeded, and tracking
                                    // stops as it does for a normal out punch.
                                    Class_Global.showSuccessDialog(Act_Home.this, "Last Punched Out Successfully", view -> {
                                        Intent intent = new Intent(Act_Home.this, Act_Home.class);
                                        startActivity(intent);
                                    });
                                    tv_in_out.setText(getString(R.string.inpunch_mr));
                                    editor1.putInt("msg", 2).apply();

                                    if (myLocationService != null) {
                                        myLocationService.removeLocationUpdates();
                                    } else {
                                        stopBackgroundLocation();
                                    }
                                    UpdateBackgroundLocation.updateBackgroundLocation(Act_Home.this, dailyTranId, lastOutPunchTimeStamp);
                                    UpdateGPSStatus.updateGpsStatus(Act_Home.this);
                                    checkgetPunchStatus();

                                }
                            }
                            catch (Exception e){
                                // Exceptions while handling a successful reply are reported with
                                // the request dump and shown as a warning.
                                saveException("add_in_out_details",e.getMessage().toString(),strPostParametergetVehicle);
                                e.printStackTrace();
                                Class_Global.showWarningDialog(Act_Home.this, "API Name:add_in_out_details-"+getString(R.string.msg_something_wrong_exclamation), null);
                            }
                        } else {
                            // False status: shows the server's message, or the default text, and
                            // reports it.
                            String message = "Something Went Wrong..!";
                            if (response.body() != null && response.body().getMessage() != null)
                                message = response.body().getMessage();
                            Class_Global.showWarningDialog(Act_Home.this, "API Name:add_in_out_details-"+message, null);
                            saveException("add_in_out_details",message.toString(),strPostParametergetVehicle);

                        }
                    } catch (Exception e) {
                        saveException("add_in_out_details",e.getMessage().toString(),strPostParametergetVehicle);

                        Log.e("Exception", e.toString());
                        if (btnSubmit != null) {
                            btnSubmit.setEnabled(true);
                            btnSubmit.setClickable(true);
                        }
                        dialog.dismiss();
                        e.printStackTrace();
                        Log.e("Exception", e.toString());
                        Class_Global.showWarningDialog(Act_Home.this, "API Name:add_in_out_details-"+getString(R.string.msg_something_wrong_exclamation), null);
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<String>> call, Throwable t) {
                    saveException("add_in_out_details",t.getMessage().toString(),strPostParametergetVehicle);

                    Log.e("Exception", t.toString());
                    if (btnSubmit != null) {
                        btnSubmit.setEnabled(true);
                        btnSubmit.setClickable(true);
                    }
                    dialog.dismiss();
                    Log.e("onFailure", "" + t.getMessage());
                    // isCanceled() is true when the 60-second timer below cancelled the call.
                    if (call.isCanceled()) {
                        Class_Global.showWarningDialog(Act_Home.this, "API Name:add_in_out_details-"+"Poor internet connectivity. Please Try Again..!", null);
                    } else {
                        Class_Global.showWarningDialog(Act_Home.this, "API Name:add_in_out_details-"+t.getMessage().toString(), null);
                    }
                }
            });

            // cancel the request if it has not finished within a minute
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (call != null)
                        call.cancel();
                }
            }, 60000);
        } catch (Exception e) {
            // Exceptions while building the request are reported with the current value of
            // strPostParametergetVehicle.
            saveException("add_in_out_details",e.getMessage().toString(),strPostParametergetVehicle);

            e.printStackTrace();
            Class_Global.showWarningDialog(Act_Home.this, "API Name:add_in_out_details-"+getString(R.string.msg_something_wrong_exclamation), null);
            HashMap<String, String> valuePairs = new HashMap<>();
            HashMap<String, String> value = new HashMap<>();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date date = new Date();
            String fld_date = sdf.format(date);

        }
    }

    /**
     * Zeroes the saved service coordinates when an out punch succeeds.
     */
    private void removeLocServiceLatLong() {
        SharedPreferences.Editor editor = getSharedPreferences(
                "NORVANIX", Context.MODE_PRIVATE).edit();
        editor.putFloat("lastLatitudeDetails", 0);
        editor.putFloat("lastLongitudeDetails", 0);
        editor.commit();
    }

    /**
     * Binds MyLocationService when fine and coarse location are both granted. On API 29 and later
     * it binds again when background location is granted, or asks for it with
     * REQUEST_ID_LOC_PERMISSIONS.
     */
    private void getBackgroundLocation() {

        if (ContextCompat.checkSelfPermission(Act_Home.this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(Act_Home.this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            bindService(new Intent(this, MyLocationService.class), mServiceConnection,
                    Context.BIND_AUTO_CREATE);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                if (ContextCompat.checkSelfPermission(Act_Home.this
                        ,Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    bindService(new Intent(this, MyLocationService.class), mServiceConnection,
                            Context.BIND_AUTO_CREATE);

                } else {


                    ActivityCompat.requestPermissions(Act_Home.this, new String[]{
                                    Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                            REQUEST_ID_LOC_PERMISSIONS);
                }

            }
        }

    }

    private void stopBackgroundLocation() {

        // Unbinds only while bound, since unbindService throws for a connection that is not bound.
        if (mBound) {
            unbindService(mServiceConnection);
            mBound = false;
        }
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8; an IOException returns a
     * fixed error text instead.
     */
    public static String readPlainRequestBody(RequestBody requestBody) {
        try {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            e.printStackTrace();
            return "Error reading RequestBody";
        }
    }

    /**
     * Connection to MyLocationService: on connect it takes the service from the LocalBinder,
     * starts its updates and sets mBound; on disconnect it stops the updates and drops the
     * reference.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            MyLocationService.LocalBinder binder = (MyLocationService.LocalBinder) iBinder;
            myLocationService = binder.getService();
            myLocationService.requestLocationUpdates();

            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            if (myLocationService != null) {
                myLocationService.removeLocationUpdates();
            }
            myLocationService = null;
            mBound = true;
        }
    };

    BroadcastReceiver notificationBroadcastReceiver = new BroadcastReceiver() {

        // Opens the notifications screen when the broadcast carries fromNotifications set to true;
        // other broadcasts are ignored.
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            boolean toExtract = bundle.getBoolean("fromNotifications", false);
            if (toExtract) {
                replaceFragment(new Fragment_Notifications());
            }
        }
    };


    /*
     * BroadcastReceiver that receives the current location and submits the pending punch
     * */
    BroadcastReceiver localBroadcastReceiver = new BroadcastReceiver() {
        // Removes showDialog's timeout task first, so a real fix replaces the fallback. When a
        // submit is armed, the progress dialog is dismissed and the punch is posted with the
        // broadcast coordinates, which default to 0 when absent.
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (progressRunnable != null && pdCanceller != null)
                    pdCanceller.removeCallbacks(progressRunnable);
                if (callAddInOutFunction) {
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();

                    double lati = intent.getDoubleExtra("latitude", 0);
                    double longi = intent.getDoubleExtra("longitude", 0);

                    add_in_out_details(lati, longi);
                    callAddInOutFunction = false;
                } else
                    callAddInOutFunction = false;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Unregisters localBroadcastReceiver; failures, such as the receiver not being registered, are
     * only printed.
     */
    public void unregisterReceiver() {
        try {
            unregisterReceiver(this.localBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a blocking "Getting your current location" dialog. The task below and
     * localBroadcastReceiver race: whichever runs first dismisses the dialog, and the task acts
     * only while the dialog is still showing.
     */
    private void showDialog() {
        dialog = new ProgressDialog(this);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Getting your current location..!");
        dialog.setCancelable(false);
        dialog.show();

        try
        {

            final Context mContext=this;

            // after the timeout, broadcast the best known location instead
            progressRunnable = new Runnable()
            {
                @Override
                public void run() {
                    try {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                            getLocation();
                            utilities.broadcastLocation(mContext,latitude,longitude);

                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            };

            pdCanceller = new Handler();
            // Class_Global.PROGRESS_DIALOG_TIMEOUT is the delay in milliseconds before the
            // fallback runs.
            pdCanceller.postDelayed(progressRunnable, Class_Global.PROGRESS_DIALOG_TIMEOUT);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }




    /**
     * Starts a location-based post from outside the dialog. It registers the receiver, shows the
     * wait dialog with its fallback, resets GetLocationUsingGoogleApi's static counters, requests
     * a fix and arms callAddInOutFunction.
     */
    public void refreshLocation() {
        try {
            // Registers the same receiver that onCreate registered.
            ContextCompat.registerReceiver(this, this.localBroadcastReceiver, new IntentFilter(Class_Global.BROADCAST_NAME), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showDialog();
        GetLocationUsingGoogleApi.locationCallCount=0;
        GetLocationUsingGoogleApi.locationRequestCount=0;
        GetLocationUsingGoogleApi.checkLocationForCount=true;
        locationHelper.requestLocationUpdate();
        callAddInOutFunction = true;
    }

    /**
     * Posts only for a pending dialog submit. The flag is cleared first, so further updates do not
     * post twice, and the fix is saved in the background before the post.
     */
    @Override
    public void onUpdateLoc(Location location) {
        if (submitForm) {
            submitForm = false;
            saveLocation(location);
            add_in_out_details(location.getLatitude(),location.getLongitude());
        }
    }

    @Override
    public void onFailureLoc(Exception e) {

    }

    @Override
    public void onStartLoc() {

    }

    private void saveLocation(Location location) {
        // Runs on App's shared executor, which keeps the database write off the main thread.
        Runnable runnable = () -> CommonUtil.saveLocationInDb(this, location);
        App.getExecutorService().execute(runnable);
    }

    /**
     * Asks for READ_MEDIA_IMAGES first and for READ_MEDIA_VIDEO only once images are granted, so
     * each call makes at most one request.
     */
    private void CheckPermission() {
        int checkImage = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES);
        int checkvideo = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_VIDEO);
        if (checkImage != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                    REQUEST_STORAGE_IMAGES);

        } else if (checkvideo != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_MEDIA_VIDEO},
                    REQUEST_STORAGE_VIDEO);

        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Flag becomes 1 before the restart; the new instance sets it back to 0 in onCreate.
        if (Flag == 0) {
            Flag = 1;
            Intent intent = new Intent(this, Act_Home.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Drops the service binding and the mock-location receiver when the screen stops. onStart
     * registers the receiver again, while binding resumes only through getBackgroundLocation after
     * an in punch.
     */
    @Override
    protected void onStop() {
        if (mBound) {
            unbindService(mServiceConnection);
            mBound = false;
        }

        unregisterReceiver(mockLocationAlertReceiver);
        isReceiverRegistered = false;
        super.onStop();
    }

    /**
     * Uploads stored location points as a JSON array together with userId and dailyTranId. On HTTP
     * 200 with a true status, the local store is emptied. Retrofit gives a null body for non-2xx
     * codes, so those show the HTTP message, while other 2xx codes show the body's message.
     */
    @Override
    public void setLocations(List<MyLocation> listLocations) {
        Gson gson = new Gson();

        // Define the type dynamically using TypeToken
        Type listType = new TypeToken<List<MyLocation>>() {}.getType();

        // Convert the list to a JSON string
        JsonElement jsonElement = gson.toJsonTree(listLocations, listType);
        String jsonString = jsonElement.getAsJsonArray().toString();

        Log.d("AllLocations", jsonString);

        try {
            HashMap<String, String> postParams = new HashMap<String, String>();
            postParams.put("userId", user_id);
            postParams.put("dailyTranId", dailyTranId);
            postParams.put("strAllLocations", jsonString);

            Call<BaseRetroResponse> call =
                    MyRetrofit.getRetrofitAPI().addLocation(postParams);

            call.enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(@NonNull Call<BaseRetroResponse> call,
                                       @NonNull Response<BaseRetroResponse> response) {
                    try {
                        if (response.body() != null) {

                            if (response.code() == 200) {
                                if (response.body().getStatus()) {
                                    locationRepository.removeALl();


                                }
                            } else {
                                Toast.makeText(getApplicationContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            Toast.makeText(getApplicationContext(), response.message(), Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseRetroResponse> call, @NonNull Throwable t) {
                    t.fillInStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when a package with this name is installed; a NameNotFoundException means it is not.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * Fetches the server's mock-location setting with no parameters, stores the first item's flag
     * in strFlagMock and then checks developer options. A non-2xx answer only closes the progress
     * dialog.
     */
    private void getMockLocationStatus() {
        final ProgressDialog pd = new ProgressDialog(Act_Home.this);
        pd.setTitle(R.string.app_name);
        pd.setMessage("Wait while loading..!!");
        pd.setCancelable(false);
        pd.show();
        HashMap<String, String> postParams = new HashMap<String, String>();
        Call<BaseRetroResponse<List<MockLocationFlag>>> call;
        call = MyRetrofit.getRetrofitAPI().getMockLocationStatus(postParams);
        call.enqueue(new Callback<BaseRetroResponse<List<MockLocationFlag>>>() {

            @Override
            public void onResponse(Call<BaseRetroResponse<List<MockLocationFlag>>> call, Response<BaseRetroResponse<List<MockLocationFlag>>> response) {
                pd.dismiss();
                if (response != null )
                {
                    if (response.isSuccessful()) {
                        if (response.body().getStatus()) {
                            strFlagMock = response.body().getResult().get(0).getFld_mock_location_enable();
                            System.out.println("flagformock:" + strFlagMock);
                            getDeveleopermock();

                        }
                    } else {
                        pd.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<List<MockLocationFlag>>> call, Throwable t) {
                pd.dismiss();
                t.printStackTrace();
            }
        });

    }
    /**
     * Shows FragmentMockLocationAlert when a user is logged in and developer options are enabled;
     * the setting counts as 0 when absent.
     */
    private void getDeveleopermock()
    {
        int developerMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.DEVELOPMENT_SETTINGS_ENABLED , 0);
        if (!user_id.equals(""))
        {
            if (developerMode == 1)
            {
                FragmentMockLocationAlert.showAsDialog(getSupportFragmentManager(),null);

            }
        }
    }

    /**
     * Checks each "location_update" broadcast. A location flagged as coming from a mock provider
     * shows the alert unless the preference is_mock_loc_alert_shown is already true.
     */
    private final BroadcastReceiver mockLocationAlertReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null && intent.getAction().equals("location_update")) {
                Location location = intent.getParcelableExtra("location");
                if (location != null && location.isFromMockProvider()) {
                    if (!SharedPref.getInstance(Act_Home.this).getBoolean("is_mock_loc_alert_shown")) {
                        FragmentMockLocationAlert.showAsDialog(getSupportFragmentManager(), null);
                    }
                }
            }
        }
    };


    /**
     * Replaces the static plan list with the plans returned by FragmentAddTourPlan; the next plan
     * screen receives this list.
     */
    @Override
    public void sendTourPlanDetails(ArrayList<TourPlan> tourplanArrayAdapter) {
        tourPlans = tourplanArrayAdapter;

    }

    /**
     * Required by FragmentCallback; this activity ignores the call.
     */
    @Override
    public void sendMessageToParent(boolean isFarmer) {

    }

}
