/*
 * Binds the xml_location_routes layout: btnOnMap, btnReport and btnSearch, the etFromDate and
 * etToDate inputs, a HorizontalScrollView, the mapViewRoute MapView, a RecyclerView and seven
 * Class_MyTextView fields. inflate builds the tree and passes its root to bind. bind resolves all
 * fifteen children in a fixed order and builds the binding only if none is missing. The binding
 * holds plain references and calls no MapView lifecycle methods, so whatever owns it must drive
 * the map itself.
 */
package com.norvanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvanix.R;
import com.norvanix.utils.Class_MyTextView;
import com.google.android.gms.maps.MapView;

public final class XmlLocationRoutesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOnMap;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etFromDate;

  @NonNull
  public final EditText etToDate;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final MapView mapViewRoute;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field and the six after it are typed as Class_MyTextView, so the layout must declare that
   * class, or a subclass, for each of these ids. A plain TextView there would fail the cast in
   * bind.
   */
  @NonNull
  public final Class_MyTextView tvDate;

  @NonNull
  public final Class_MyTextView tvDiffByAndroid;

  @NonNull
  public final Class_MyTextView tvHaversineDiff;

  @NonNull
  public final Class_MyTextView tvInverseCosineDiff;

  @NonNull
  public final Class_MyTextView tvLat;

  @NonNull
  public final Class_MyTextView tvLong;

  @NonNull
  public final Class_MyTextView tvSrNo;

  /**
   * Private; only bind calls it, after every one of the fifteen lookups has returned non-null. It
   * copies references and runs no logic.
   */
  private XmlLocationRoutesBinding(@NonNull LinearLayout rootView, @NonNull Button btnOnMap,
      @NonNull Button btnReport, @NonNull Button btnSearch, @NonNull EditText etFromDate,
      @NonNull EditText etToDate, @NonNull HorizontalScrollView horizontalScrollView1,
      @NonNull MapView mapViewRoute, @NonNull RecyclerView recyclerView, @NonNull Class_MyTextView tvDate,
      @NonNull Class_MyTextView tvDiffByAndroid, @NonNull Class_MyTextView tvHaversineDiff,
      @NonNull Class_MyTextView tvInverseCosineDiff, @NonNull Class_MyTextView tvLat,
      @NonNull Class_MyTextView tvLong, @NonNull Class_MyTextView tvSrNo) {
    this.rootView = rootView;
    this.btnOnMap = btnOnMap;
    this.btnReport = btnReport;
    this.btnSearch = btnSearch;
    this.etFromDate = etFromDate;
    this.etToDate = etToDate;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.mapViewRoute = mapViewRoute;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvDiffByAndroid = tvDiffByAndroid;
    this.tvHaversineDiff = tvHaversineDiff;
    this.tvInverseCosineDiff = tvInverseCosineDiff;
    this.tvLat = tvLat;
    this.tvLong = tvLong;
    this.tvSrNo = tvSrNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XmlLocationRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's layout parameters are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XmlLocationRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters, and the real attach is the addView below.
    // That call requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.xml_location_routes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XmlLocationRoutesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id, so a null result breaks out with id pointing at that view.
    // Order matters for the message: if both tvLat and btnSearch are absent, the exception names
    // btnSearch, because it is checked first.
    missingId: {
      id = R.id.btnOnMap;
      Button btnOnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnOnMap == null) {
        break missingId;
      }

      id = R.id.btnReport;
      Button btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etFromDate;
      EditText etFromDate = ViewBindings.findChildViewById(rootView, id);
      if (etFromDate == null) {
        break missingId;
      }

      id = R.id.etToDate;
      EditText etToDate = ViewBindings.findChildViewById(rootView, id);
      if (etToDate == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.mapViewRoute;
      // The assignment casts to MapView, so a view with this id but of another class raises
      // ClassCastException rather than a null.
      MapView mapViewRoute = ViewBindings.findChildViewById(rootView, id);
      if (mapViewRoute == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      Class_MyTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDiffByAndroid;
      Class_MyTextView tvDiffByAndroid = ViewBindings.findChildViewById(rootView, id);
      if (tvDiffByAndroid == null) {
        break missingId;
      }

      id = R.id.tvHaversineDiff;
      Class_MyTextView tvHaversineDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvHaversineDiff == null) {
        break missingId;
      }

      id = R.id.tvInverseCosineDiff;
      Class_MyTextView tvInverseCosineDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvInverseCosineDiff == null) {
        break missingId;
      }

      id = R.id.tvLat;
      Class_MyTextView tvLat = ViewBindings.findChildViewById(rootView, id);
      if (tvLat == null) {
        break missingId;
      }

      id = R.id.tvLong;
      Class_MyTextView tvLong = ViewBindings.findChildViewById(rootView, id);
      if (tvLong == null) {
        break missingId;
      }

      id = R.id.tvSrNo;
      Class_MyTextView tvSrNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSrNo == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root must be a LinearLayout, or this
      // cast throws.
      return new XmlLocationRoutesBinding((LinearLayout) rootView, btnOnMap, btnReport, btnSearch,
          etFromDate, etToDate, horizontalScrollView1, mapViewRoute, recyclerView, tvDate,
          tvDiffByAndroid, tvHaversineDiff, tvInverseCosineDiff, tvLat, tvLong, tvSrNo);
    }
    // Turns the id of the first missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
