/*
 * Binds a navigation-drawer layout to typed fields so callers can reach each row, label and
 * separator without their own lookups. Callers enter through inflate, which inflates
 * R.layout.xml_home and hands the root to bind. bind can also be called on a view that is already
 * inflated. bind looks up every required child by id in a fixed order and stops at the first one
 * that is absent. On success it passes all the views to the private constructor, which stores them
 * in final fields that never change afterwards.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;
import com.google.android.material.navigation.NavigationView;

public final class XmlHomeBinding implements ViewBinding {
  /**
   * Backing value for getRoot; bind passes the same object here as in drawerLayout, so the two
   * fields always refer to one DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The root itself, exposed under a field name; it is not a child found by id, so no lookup can
   * fail for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * The image inside the navigation view, looked up by the id imgNavHaeder; the field and id keep
   * that spelling, so renaming either one means changing both the layout and this class.
   */
  @NonNull
  public final ImageView imgNavHaeder;

  /**
   * Comes from the id nav_view; bind maps snake_case ids to camelCase field names, so this field
   * changes whenever that id changes.
   */
  @NonNull
  public final NavigationView navView;

  /**
   * The TableRow fields from here to trtourPlanlist each come from one id in the layout. A layout
   * that uses another view class for any of those ids fails with ClassCastException inside bind,
   * because the typed local rejects it.
   */
  @NonNull
  public final TableRow trAboutUs;

  @NonNull
  public final TableRow trContactus;

  @NonNull
  public final TableRow trCrops;

  @NonNull
  public final TableRow trDairyVisits;

  @NonNull
  public final TableRow trDealerEnquiry;

  @NonNull
  public final TableRow trDistributor;

  @NonNull
  public final TableRow trExpensesMaster;

  @NonNull
  public final TableRow trFarmer;

  @NonNull
  public final TableRow trHome;

  @NonNull
  public final TableRow trInOut;

  @NonNull
  public final TableRow trLeave;

  @NonNull
  public final TableRow trLeaveList;

  @NonNull
  public final TableRow trLocations;

  @NonNull
  public final TableRow trLogin;

  @NonNull
  public final TableRow trMedicalEnquiry;

  @NonNull
  public final TableRow trNotifications;

  @NonNull
  public final TableRow trProducts;

  @NonNull
  public final TableRow trSalesOrder;

  @NonNull
  public final TableRow trSampleOrder;

  @NonNull
  public final TableRow trTargetAchieve;

  @NonNull
  public final TableRow trtourPlan;

  @NonNull
  public final TableRow trtourPlanlist;

  /**
   * Plain TextView fields accept a TextView or any subclass. The paired count fields below are
   * declared as AppCompatTextView and are stricter.
   */
  @NonNull
  public final TextView tvDairy;

  /**
   * Declared as AppCompatTextView rather than TextView, so the layout element for
   * tv_dairyvisitCount must be that class or a subclass of it, or bind fails on assignment. The
   * same holds for the other four count fields.
   */
  @NonNull
  public final AppCompatTextView tvDairyvisitCount;

  @NonNull
  public final TextView tvDistributor;

  @NonNull
  public final AppCompatTextView tvDistributorCount;

  @NonNull
  public final TextView tvDoctor;

  @NonNull
  public final AppCompatTextView tvDoctorvisitCount;

  @NonNull
  public final TextView tvFarmer;

  /**
   * Field and id both keep the spelling tv_farmerCountttt; the binding only works while the layout
   * id matches this exact string.
   */
  @NonNull
  public final AppCompatTextView tvFarmerCountttt;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvInOut;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMedical;

  @NonNull
  public final AppCompatTextView tvMedicalvisitCount;

  /**
   * Found anywhere under the root, including inside navView, because findChildViewById searches
   * descendants and not only direct children.
   */
  @NonNull
  public final TextView tvNavAppVersionNo;

  @NonNull
  public final TextView tvNavUserName;

  /**
   * The fields from here to viewTargetAchieve are typed as plain View, so any view class in the
   * layout fits and no cast can fail for them.
   */
  @NonNull
  public final View viewAboutUs;

  @NonNull
  public final View viewContactUs;

  @NonNull
  public final View viewDairyVisits;

  @NonNull
  public final View viewDealerEnquiry;

  @NonNull
  public final View viewDistributor;

  @NonNull
  public final View viewExpensesMaster;

  @NonNull
  public final View viewFarmer;

  @NonNull
  public final View viewHome;

  /**
   * viewHome123 and viewHome1234 come from the ids view_home123 and view_home1234 and are treated
   * like every other required view.
   */
  @NonNull
  public final View viewHome123;

  @NonNull
  public final View viewHome1234;

  @NonNull
  public final View viewInOut;

  @NonNull
  public final View viewLeave;

  @NonNull
  public final View viewLeaveList;

  @NonNull
  public final View viewLogin;

  @NonNull
  public final View viewMedicalEnquiry;

  @NonNull
  public final View viewNotification;

  @NonNull
  public final View viewSalesOrder;

  @NonNull
  public final View viewSampleOrder;

  @NonNull
  public final View viewTargetAchieve;

  /**
   * Private, so bind is the only way to build an instance, and bind only reaches this call once
   * every lookup has returned a non-null view. Because the argument list is positional and long,
   * adding or removing a view means editing the parameters, the assignments and the call in bind
   * in the same order.
   */
  private XmlHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView imgNavHaeder, @NonNull NavigationView navView,
      @NonNull TableRow trAboutUs, @NonNull TableRow trContactus, @NonNull TableRow trCrops,
      @NonNull TableRow trDairyVisits, @NonNull TableRow trDealerEnquiry,
      @NonNull TableRow trDistributor, @NonNull TableRow trExpensesMaster,
      @NonNull TableRow trFarmer, @NonNull TableRow trHome, @NonNull TableRow trInOut,
      @NonNull TableRow trLeave, @NonNull TableRow trLeaveList, @NonNull TableRow trLocations,
      @NonNull TableRow trLogin, @NonNull TableRow trMedicalEnquiry,
      @NonNull TableRow trNotifications, @NonNull TableRow trProducts,
      @NonNull TableRow trSalesOrder, @NonNull TableRow trSampleOrder,
      @NonNull TableRow trTargetAchieve, @NonNull TableRow trtourPlan,
      @NonNull TableRow trtourPlanlist, @NonNull TextView tvDairy,
      @NonNull AppCompatTextView tvDairyvisitCount, @NonNull TextView tvDistributor,
      @NonNull AppCompatTextView tvDistributorCount, @NonNull TextView tvDoctor,
      @NonNull AppCompatTextView tvDoctorvisitCount, @NonNull TextView tvFarmer,
      @NonNull AppCompatTextView tvFarmerCountttt, @NonNull TextView tvHome,
      @NonNull TextView tvInOut, @NonNull TextView tvLogin, @NonNull TextView tvMedical,
      @NonNull AppCompatTextView tvMedicalvisitCount, @NonNull TextView tvNavAppVersionNo,
      @NonNull TextView tvNavUserName, @NonNull View viewAboutUs, @NonNull View viewContactUs,
      @NonNull View viewDairyVisits, @NonNull View viewDealerEnquiry,
      @NonNull View viewDistributor, @NonNull View viewExpensesMaster, @NonNull View viewFarmer,
      @NonNull View viewHome, @NonNull View viewHome123, @NonNull View viewHome1234,
      @NonNull View viewInOut, @NonNull View viewLeave, @NonNull View viewLeaveList,
      @NonNull View viewLogin, @NonNull View viewMedicalEnquiry, @NonNull View viewNotification,
      @NonNull View viewSalesOrder, @NonNull View viewSampleOrder, @NonNull View viewTargetAchieve) {
    // The first two assignments receive the same DrawerLayout from bind: one backs getRoot and the
    // other is the public field.
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.imgNavHaeder = imgNavHaeder;
    this.navView = navView;
    this.trAboutUs = trAboutUs;
    this.trContactus = trContactus;
    this.trCrops = trCrops;
    this.trDairyVisits = trDairyVisits;
    this.trDealerEnquiry = trDealerEnquiry;
    this.trDistributor = trDistributor;
    this.trExpensesMaster = trExpensesMaster;
    this.trFarmer = trFarmer;
    this.trHome = trHome;
    this.trInOut = trInOut;
    this.trLeave = trLeave;
    this.trLeaveList = trLeaveList;
    this.trLocations = trLocations;
    this.trLogin = trLogin;
    this.trMedicalEnquiry = trMedicalEnquiry;
    this.trNotifications = trNotifications;
    this.trProducts = trProducts;
    this.trSalesOrder = trSalesOrder;
    this.trSampleOrder = trSampleOrder;
    this.trTargetAchieve = trTargetAchieve;
    this.trtourPlan = trtourPlan;
    this.trtourPlanlist = trtourPlanlist;
    this.tvDairy = tvDairy;
    this.tvDairyvisitCount = tvDairyvisitCount;
    this.tvDistributor = tvDistributor;
    this.tvDistributorCount = tvDistributorCount;
    this.tvDoctor = tvDoctor;
    this.tvDoctorvisitCount = tvDoctorvisitCount;
    this.tvFarmer = tvFarmer;
    this.tvFarmerCountttt = tvFarmerCountttt;
    this.tvHome = tvHome;
    this.tvInOut = tvInOut;
    this.tvLogin = tvLogin;
    this.tvMedical = tvMedical;
    this.tvMedicalvisitCount = tvMedicalvisitCount;
    this.tvNavAppVersionNo = tvNavAppVersionNo;
    this.tvNavUserName = tvNavUserName;
    this.viewAboutUs = viewAboutUs;
    this.viewContactUs = viewContactUs;
    this.viewDairyVisits = viewDairyVisits;
    this.viewDealerEnquiry = viewDealerEnquiry;
    this.viewDistributor = viewDistributor;
    this.viewExpensesMaster = viewExpensesMaster;
    this.viewFarmer = viewFarmer;
    this.viewHome = viewHome;
    this.viewHome123 = viewHome123;
    this.viewHome1234 = viewHome1234;
    this.viewInOut = viewInOut;
    this.viewLeave = viewLeave;
    this.viewLeaveList = viewLeaveList;
    this.viewLogin = viewLogin;
    this.viewMedicalEnquiry = viewMedicalEnquiry;
    this.viewNotification = viewNotification;
    this.viewSalesOrder = viewSalesOrder;
    this.viewSampleOrder = viewSampleOrder;
    this.viewTargetAchieve = viewTargetAchieve;
  }

  /**
   * Required by ViewBinding and typed as DrawerLayout, so callers can use drawer methods on the
   * result without casting; it returns the view that was given to bind.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching. The root gets no layout
   * params from a parent in this case, and the caller must add it to a hierarchy or set it as
   * content.
   */
  @NonNull
  public static XmlHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static XmlHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is requested. A non-null parent
    // still supplies layout params for the root, and adding the view is left to the next step.
    // That lets this method keep the inflated root, rather than the parent that the inflater
    // returns when it attaches.
    View root = inflater.inflate(R.layout.xml_home, parent, false);
    // Adding happens before bind, so bind sees the same subtree either way. A missing view still
    // throws after the root has been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing or mistyped child is reported from bind, so inflate either returns a complete
    // binding or throws.
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first absent id, and with ClassCastException if
   * rootView is not a DrawerLayout or a found view has the wrong class. No partial binding is ever
   * returned.
   */
  @NonNull
  public static XmlHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be named in the exception.
    int id;
    // Labeled block: each break jumps past the return at the end to the exception code below, with
    // id still holding the id that was not found.
    missingId: {
      // This cast runs before any lookup, so a root of another class fails at once with
      // ClassCastException and not with the missing-view message.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The lookup order sets which id is reported. If both tr_crops and tv_login were absent,
      // only tr_crops would appear in the message, because its check comes first.
      id = R.id.imgNavHaeder;
      // findChildViewById returns null when no descendant carries the id, and the check below
      // turns that into a break.
      ImageView imgNavHaeder = ViewBindings.findChildViewById(rootView, id);
      if (imgNavHaeder == null) {
        break missingId;
      }

      // The id is nav_view while the local is navView. Ids here mix snake_case such as tr_about_us
      // and camelCase such as trDairyVisits, so each line must keep the id exactly as it is
      // declared in the layout.
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tr_about_us;
      TableRow trAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (trAboutUs == null) {
        break missingId;
      }

      id = R.id.tr_contactus;
      TableRow trContactus = ViewBindings.findChildViewById(rootView, id);
      if (trContactus == null) {
        break missingId;
      }

      id = R.id.tr_crops;
      TableRow trCrops = ViewBindings.findChildViewById(rootView, id);
      if (trCrops == null) {
        break missingId;
      }

      // A camelCase id next to snake_case ones; resource ids are matched as exact names, so
      // tr_dairy_visits would not resolve to this constant.
      id = R.id.trDairyVisits;
      TableRow trDairyVisits = ViewBindings.findChildViewById(rootView, id);
      if (trDairyVisits == null) {
        break missingId;
      }

      id = R.id.tr_dealer_enquiry;
      TableRow trDealerEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (trDealerEnquiry == null) {
        break missingId;
      }

      id = R.id.trDistributor;
      TableRow trDistributor = ViewBindings.findChildViewById(rootView, id);
      if (trDistributor == null) {
        break missingId;
      }

      id = R.id.tr_expenses_master;
      TableRow trExpensesMaster = ViewBindings.findChildViewById(rootView, id);
      if (trExpensesMaster == null) {
        break missingId;
      }

      id = R.id.tr_farmer;
      TableRow trFarmer = ViewBindings.findChildViewById(rootView, id);
      if (trFarmer == null) {
        break missingId;
      }

      id = R.id.tr_home;
      TableRow trHome = ViewBindings.findChildViewById(rootView, id);
      if (trHome == null) {
        break missingId;
      }

      id = R.id.tr_in_out;
      TableRow trInOut = ViewBindings.findChildViewById(rootView, id);
      if (trInOut == null) {
        break missingId;
      }

      id = R.id.trLeave;
      TableRow trLeave = ViewBindings.findChildViewById(rootView, id);
      if (trLeave == null) {
        break missingId;
      }

      id = R.id.trLeaveList;
      TableRow trLeaveList = ViewBindings.findChildViewById(rootView, id);
      if (trLeaveList == null) {
        break missingId;
      }

      id = R.id.trLocations;
      TableRow trLocations = ViewBindings.findChildViewById(rootView, id);
      if (trLocations == null) {
        break missingId;
      }

      id = R.id.tr_login;
      TableRow trLogin = ViewBindings.findChildViewById(rootView, id);
      if (trLogin == null) {
        break missingId;
      }

      id = R.id.tr_medical_enquiry;
      TableRow trMedicalEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (trMedicalEnquiry == null) {
        break missingId;
      }

      id = R.id.tr_notifications;
      TableRow trNotifications = ViewBindings.findChildViewById(rootView, id);
      if (trNotifications == null) {
        break missingId;
      }

      id = R.id.tr_products;
      TableRow trProducts = ViewBindings.findChildViewById(rootView, id);
      if (trProducts == null) {
        break missingId;
      }

      id = R.id.trSalesOrder;
      TableRow trSalesOrder = ViewBindings.findChildViewById(rootView, id);
      if (trSalesOrder == null) {
        break missingId;
      }

      id = R.id.trSampleOrder;
      TableRow trSampleOrder = ViewBindings.findChildViewById(rootView, id);
      if (trSampleOrder == null) {
        break missingId;
      }

      id = R.id.trTargetAchieve;
      TableRow trTargetAchieve = ViewBindings.findChildViewById(rootView, id);
      if (trTargetAchieve == null) {
        break missingId;
      }

      id = R.id.trtourPlan;
      TableRow trtourPlan = ViewBindings.findChildViewById(rootView, id);
      if (trtourPlan == null) {
        break missingId;
      }

      // Last TableRow lookup; from here on the checks fetch TextView and AppCompatTextView
      // children, and the same break rule applies.
      id = R.id.trtourPlanlist;
      TableRow trtourPlanlist = ViewBindings.findChildViewById(rootView, id);
      if (trtourPlanlist == null) {
        break missingId;
      }

      id = R.id.tv_dairy;
      TextView tvDairy = ViewBindings.findChildViewById(rootView, id);
      if (tvDairy == null) {
        break missingId;
      }

      // The local's type is AppCompatTextView, so a plain TextView under this id is found but then
      // fails the implicit cast with ClassCastException, not the missing-view exception.
      id = R.id.tv_dairyvisitCount;
      AppCompatTextView tvDairyvisitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDairyvisitCount == null) {
        break missingId;
      }

      id = R.id.tv_distributor;
      TextView tvDistributor = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributor == null) {
        break missingId;
      }

      id = R.id.tv_distributorCount;
      AppCompatTextView tvDistributorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributorCount == null) {
        break missingId;
      }

      id = R.id.tv_doctor;
      TextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
        break missingId;
      }

      id = R.id.tv_doctorvisitCount;
      AppCompatTextView tvDoctorvisitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorvisitCount == null) {
        break missingId;
      }

      id = R.id.tv_farmer;
      TextView tvFarmer = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmer == null) {
        break missingId;
      }

      id = R.id.tv_farmerCountttt;
      AppCompatTextView tvFarmerCountttt = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmerCountttt == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_in_out;
      TextView tvInOut = ViewBindings.findChildViewById(rootView, id);
      if (tvInOut == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_medical;
      TextView tvMedical = ViewBindings.findChildViewById(rootView, id);
      if (tvMedical == null) {
        break missingId;
      }

      id = R.id.tv_medicalvisitCount;
      AppCompatTextView tvMedicalvisitCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalvisitCount == null) {
        break missingId;
      }

      id = R.id.tvNavAppVersionNo;
      TextView tvNavAppVersionNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNavAppVersionNo == null) {
        break missingId;
      }

      // The id tv_navUserName mixes styles; the field name drops the underscore and capitalizes,
      // giving tvNavUserName.
      id = R.id.tv_navUserName;
      TextView tvNavUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvNavUserName == null) {
        break missingId;
      }

      // Plain View lookups start here; only a missing id can fail them, never the view's class.
      id = R.id.view_about_us;
      View viewAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (viewAboutUs == null) {
        break missingId;
      }

      id = R.id.view_contact_us;
      View viewContactUs = ViewBindings.findChildViewById(rootView, id);
      if (viewContactUs == null) {
        break missingId;
      }

      id = R.id.viewDairyVisits;
      View viewDairyVisits = ViewBindings.findChildViewById(rootView, id);
      if (viewDairyVisits == null) {
        break missingId;
      }

      id = R.id.view_dealer_enquiry;
      View viewDealerEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (viewDealerEnquiry == null) {
        break missingId;
      }

      id = R.id.viewDistributor;
      View viewDistributor = ViewBindings.findChildViewById(rootView, id);
      if (viewDistributor == null) {
        break missingId;
      }

      id = R.id.view_expenses_master;
      View viewExpensesMaster = ViewBindings.findChildViewById(rootView, id);
      if (viewExpensesMaster == null) {
        break missingId;
      }

      id = R.id.view_farmer;
      View viewFarmer = ViewBindings.findChildViewById(rootView, id);
      if (viewFarmer == null) {
        break missingId;
      }

      id = R.id.view_home;
      View viewHome = ViewBindings.findChildViewById(rootView, id);
      if (viewHome == null) {
        break missingId;
      }

      id = R.id.view_home123;
      View viewHome123 = ViewBindings.findChildViewById(rootView, id);
      if (viewHome123 == null) {
        break missingId;
      }

      id = R.id.view_home1234;
      View viewHome1234 = ViewBindings.findChildViewById(rootView, id);
      if (viewHome1234 == null) {
        break missingId;
      }

      id = R.id.view_in_out;
      View viewInOut = ViewBindings.findChildViewById(rootView, id);
      if (viewInOut == null) {
        break missingId;
      }

      id = R.id.viewLeave;
      View viewLeave = ViewBindings.findChildViewById(rootView, id);
      if (viewLeave == null) {
        break missingId;
      }

      id = R.id.viewLeaveList;
      View viewLeaveList = ViewBindings.findChildViewById(rootView, id);
      if (viewLeaveList == null) {
        break missingId;
      }

      id = R.id.view_login;
      View viewLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewLogin == null) {
        break missingId;
      }

      id = R.id.view_medical_enquiry;
      View viewMedicalEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (viewMedicalEnquiry == null) {
        break missingId;
      }

      id = R.id.view_notification;
      View viewNotification = ViewBindings.findChildViewById(rootView, id);
      if (viewNotification == null) {
        break missingId;
      }

      id = R.id.viewSalesOrder;
      View viewSalesOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewSalesOrder == null) {
        break missingId;
      }

      id = R.id.viewSampleOrder;
      View viewSampleOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewSampleOrder == null) {
        break missingId;
      }

      // Final check; reaching the return below means every required view was present and had an
      // acceptable class.
      id = R.id.viewTargetAchieve;
      View viewTargetAchieve = ViewBindings.findChildViewById(rootView, id);
      if (viewTargetAchieve == null) {
        break missingId;
      }

      // rootView is cast again and passed as the first argument, while the already cast
      // drawerLayout is passed as the second, so both constructor slots hold the same object.
      return new XmlHomeBinding((DrawerLayout) rootView, drawerLayout, imgNavHaeder, navView,
          trAboutUs, trContactus, trCrops, trDairyVisits, trDealerEnquiry, trDistributor,
          trExpensesMaster, trFarmer, trHome, trInOut, trLeave, trLeaveList, trLocations, trLogin,
          trMedicalEnquiry, trNotifications, trProducts, trSalesOrder, trSampleOrder,
          trTargetAchieve, trtourPlan, trtourPlanlist, tvDairy, tvDairyvisitCount, tvDistributor,
          tvDistributorCount, tvDoctor, tvDoctorvisitCount, tvFarmer, tvFarmerCountttt, tvHome,
          tvInOut, tvLogin, tvMedical, tvMedicalvisitCount, tvNavAppVersionNo, tvNavUserName,
          viewAboutUs, viewContactUs, viewDairyVisits, viewDealerEnquiry, viewDistributor,
          viewExpensesMaster, viewFarmer, viewHome, viewHome123, viewHome1234, viewInOut, viewLeave,
          viewLeaveList, viewLogin, viewMedicalEnquiry, viewNotification, viewSalesOrder,
          viewSampleOrder, viewTargetAchieve);
    }
    // Reached only through a break. getResourceName turns the int id back into its full resource
    // name of the form package:type/entry. For example, a missing tr_crops produces a name ending
    // in id/tr_crops, and getResourceName itself throws if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name to the fixed prefix, so the message reads "Missing required
    // view with ID: " followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
