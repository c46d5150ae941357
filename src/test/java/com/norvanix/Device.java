/*
 * Keeps its own stack of activity controllers: after each 25 ms looper slice in waitMs, follow
 * builds any app activity that was started, takes down finishing ones, resumes the one uncovered
 * and passes for-result answers down the stack. Each user action finds its view through popups,
 * the top activity's dialogs and then the activity window, acts on it, and calls settle so replies
 * and timers can run. Intents for other apps are kept as lastExternal for camera() and screen(),
 * and MediaImages stands in for the media store over the DCIM folder. startServer sets the app's
 * base URL, so it comes before the app makes any request.
 */
package com.norvanix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvanix.making.activity.Act_Splash;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.ReplacementServer;

/**
 * The device's part, for the start and the tests: starts the app from its launcher activity under
 * Robolectric, runs the main looper as time passes, follows started activities, and does what a
 * user does (tap, type, pick, back, pickers, permissions, location fix, camera and gallery
 * answers), printing the screen as text.
 */
public class Device {

    static {
        // The device is a Dalvik VM: Retrofit then hands its callbacks to the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        // As on the device, a spinner tells its listener of a selection when it is laid out, and
        // only when the selection changed (Robolectric's default calls it at once, every time).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Binding one of the app's services creates it and hands its binder on, as the system does.
        System.setProperty("robolectric.bindRealServices", "true");
    }

    /**
     * Controllers of the activities this device built, bottom to top, and the last entry is the
     * screen in front. follow never removes the last remaining entry.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Maps an activity that was started for a result to the intent that started it, so that when
     * it finishes its result code and intent can be handed to the activity below.
     */
    private final Map<Activity, Intent> startedForResult = new HashMap<>();
    /**
     * Latest started intent that names no class of this app, leaving out permission requests.
     * camera() answers and clears it, and screen() prints it.
     */
    private Intent lastExternal;

    /** Starts the replacement server on a free port and points the app at it. */
    public static ReplacementServer startServer() {
        ReplacementServer server = ReplacementServer.start(0);
        Class_Global.Base_Url = "http://127.0.0.1:" + server.port() + "/";
        Class_Global.IMAGE_URL = Class_Global.Base_Url + "images/";
        return server;
    }

    /** A form POST to the replacement server, for set-up and reading its answers back; returns its reply. */
    public static String post(String endpoint, String... keyValues) throws IOException {
        StringBuilder form = new StringBuilder();
        // keyValues alternate key and value, so an odd count fails on the missing last value. Only
        // values are URL-encoded: post("x", "a", "b c") sends "a=b+c".
        for (int i = 0; i < keyValues.length; i += 2) {
            if (form.length() > 0) form.append('&');
            form.append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], StandardCharsets.UTF_8));
        }
        // The address comes from Class_Global.Base_Url, so startServer must have run first.
        HttpURLConnection c = (HttpURLConnection) new URL(Class_Global.Base_Url + endpoint).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // setDoOutput turns the request into a POST, and the body is fully written before the
        // reply is read.
        try (OutputStream os = c.getOutputStream()) {
            os.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an HTTP error status, so a failing set-up call
        // fails the test instead of returning an error body.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Launches the manifest's MAIN/LAUNCHER activity and waits through the splash hand-off. */
    public Device launch() {
        // Cleared before the first activity exists, so FileProvider works out its folders again
        // for this test's files directory.
        forgetFileProviderRoots();
        // The intent a launcher sends, so the splash sees ACTION_MAIN with CATEGORY_LAUNCHER as it
        // would on a real start.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), Act_Splash.class);
        // Done before setup, so code that reads the network type while the splash starts, such as
        // NetworkUtils.getNetworkInfo, gets a type name.
        mobileData();
        // setup runs create, start, post-create, resume and visible, so the splash is already in
        // front when the wait begins.
        stack.add(Robolectric.buildActivity(Act_Splash.class, intent).setup());
        // About 2.5 s of looper time lets the splash's timers fire, and follow picks up the
        // activity the splash starts.
        waitMs(2500);
        return this;
    }

    /** As on a phone, the active network names its type (Robolectric's default names none). */
    private void mobileData() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm.getActiveNetworkInfo();
        // Only a missing name is filled in. A missing active network or an existing name is left
        // as it is.
        if (info != null && info.getTypeName() == null) {
            org.robolectric.util.ReflectionHelpers.setField(info, "mTypeName", "MOBILE");
        }
    }

    /**
     * FileProvider keeps each authority's folders in a static cache, which outlives a test's
     * device (and its files folder) in the same JVM; a new device starts without it.
     */
    private static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            // The clear runs while holding the map object's own lock, so it cannot interleave with
            // other code that holds that lock.
            synchronized (cache.get(null)) {
                ((java.util.Map<?, ?>) cache.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            // A missing field fails the launch at once instead of leaving stale roots behind.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Top of the stack. This fails when nothing was launched, because the list is then empty.
     */
    public Activity activity() {
        return stack.get(stack.size() - 1).get();
    }

    /**
     * Only the fragment in R.id.content_frame counts. A non-FragmentActivity or an empty frame
     * gives null.
     */
    public Fragment fragment() {
        Activity a = activity();
        return a instanceof FragmentActivity
                ? ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.content_frame) : null;
    }

    public Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper for the given real time, virtual clock along, following new activities. */
    public void waitMs(long ms) {
        // end is wall-clock time. Each round idles 25 ms of looper time and sleeps 25 ms of real
        // time, so waitMs(600) runs at most about 24 rounds, and fewer when work slows them. The
        // do-while always runs at least one round.
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            // Runs after every slice, so an activity started in that slice is built before the
            // next slice runs.
            follow();
            // Nothing draws here, so the drawer's slide is stepped by hand as a frame would.
            View drawer = activity().findViewById(R.id.drawer_layout);
            if (drawer != null) drawer.computeScroll();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early.
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Drains the application's queue of started intents: those for app activities are built and
     * pushed, and the rest are remembered. It then pops finished or destroyed activities and
     * brings back the one left on top.
     */
    private void follow() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Read from the current top for each dequeued intent, so it pairs the top's for-result
            // request with that intent. filterEquals below checks that the two match.
            org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(activity()).getNextStartedActivityForResult();
            Class<? extends Activity> cls = ownActivity(next);
            if (cls == null) {
                // Permission requests also arrive here but are answered by grant(), so they never
                // replace lastExternal.
                if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) lastExternal = next;
                continue;
            }
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            // A covered activity is paused and stopped. One already finishing is left to the
            // clean-up loop below.
            if (!top.get().isFinishing()) top.pause().stop();
            stack.add(Robolectric.buildActivity(cls, next).setup());
            // A requestCode of 0 or more marks a real for-result start. filterEquals compares
            // action, data, type, class and categories, but not extras.
            if (asked != null && asked.requestCode >= 0 && asked.intent.filterEquals(next)) startedForResult.put(activity(), next);
        }
        // Walks from the top down and stops once a single entry is left, so the last remaining
        // activity is never removed, even when it is finishing.
        for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                // A finishing activity that is not yet destroyed is taken through pause, stop and
                // destroy. One already destroyed is only dropped.
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
                stack.remove(i);
                // i equals the new size only when the removed entry was the top, so only then does
                // another activity come to the front.
                if (i == stack.size()) {
                    ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
                    // An activity started for a result hands its result back to the one below.
                    Intent asked = startedForResult.remove(c.get());
                    if (asked != null && !top.get().isDestroyed()) {
                        // Delivers the finished activity's result code and result intent to
                        // onActivityResult of the activity now on top.
                        shadowOf(top.get()).receiveResult(asked, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                    }
                    // Brings the uncovered activity back through restart, start and resume,
                    // undoing the pause and stop it got when it was covered.
                    if (!top.get().isDestroyed()) top.restart().start().resume();
                }
            }
        }
    }

    /**
     * Null marks an intent as external: it has no component, as with implicit intents such as
     * image capture, its class cannot be loaded here, or the class is not an Activity.
     */
    @SuppressWarnings("unchecked")
    private Class<? extends Activity> ownActivity(Intent intent) {
        if (intent.getComponent() == null) return null;
        try {
            Class<?> c = Class.forName(intent.getComponent().getClassName());
            return Activity.class.isAssignableFrom(c) ? (Class<? extends Activity>) c : null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    // ---- finding views ----

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        // Each dialog is inserted at the front, so the last one in dialogs() order is searched
        // first.
        for (Dialog d : dialogs()) roots.add(0, d.getWindow().getDecorView());
        // Popups go in front of all dialogs and keep their own newest-first order. The activity
        // window stays last.
        roots.addAll(0, popups());
        roots.add(activity().getWindow().getDecorView());
        return roots;
    }

    /** Shown popup windows (PopupWindow content, e.g. an icon bubble), newest first. */
    public List<View> popups() {
        List<View> open = new ArrayList<>();
        for (View v : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            // Popup windows are recognised by the class name of their decor view. Windows no
            // longer attached count as closed.
            if (v.getClass().getName().endsWith("PopupWindow$PopupDecorView") && v.isAttachedToWindow()) open.add(0, v);
        }
        return open;
    }

    public List<Dialog> dialogs() {
        List<Dialog> open = new ArrayList<>();
        // Shown and not dismissed, in ShadowDialog's order, and only those whose activity is the
        // top one.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && ownedByTop(d)) open.add(d);
        return open;
    }

    /** A dialog shows over its own activity only (not over one started above it, nor after it finished). */
    private boolean ownedByTop(Dialog d) {
        Context c = d.getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        // A dialog whose context reaches no activity, for example one built on the application
        // context, counts as shown on every screen.
        return !(c instanceof Activity) || c == activity();
    }

    public Dialog dialog() {
        List<Dialog> open = dialogs();
        // The last in dialogs() order is taken to be the topmost dialog.
        return open.isEmpty() ? null : open.get(open.size() - 1);
    }

    /** A shown view by id name or, failing that, by its text (topmost dialog first). */
    public View find(String idOrText) {
        // 0 means the name is no id of the app, so android's own ids, such as an alert dialog's
        // "button1", are tried next.
        int id = app().getResources().getIdentifier(idOrText, "id", app().getPackageName());
        if (id == 0) id = app().getResources().getIdentifier(idOrText, "id", "android");
        List<View> roots = roots();
        // A fragment added over another covers it, as on the device: its ids are found first.
        Fragment top = fragment();
        // Inserted at index dialogs().size(). With two dialogs and no popup the search order is
        // dialog, dialog, fragment view, activity window. The fragment is added only for ids,
        // since text search already covers it inside the activity window.
        if (id != 0 && top != null && top.getView() != null) roots.add(dialogs().size(), top.getView());
        for (View root : roots) {
            // Within each root the id is tried before the text. So a matching text in an earlier
            // root wins over the id in a later root.
            View v = id != 0 ? findShown(root, id) : null;
            if (v == null) v = findText(root, idOrText);
            if (v != null) return v;
        }
        // The failure message carries the whole screen() dump, so the report shows what was on
        // screen.
        throw new AssertionError("no view " + idOrText + " on screen\n" + screen());
    }

    private View findShown(View v, int id) {
        // An invisible or gone view hides its whole subtree, including the contents of a closed
        // drawer.
        if (!visible(v)) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findShown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private View findText(View v, String text) {
        if (!visible(v)) return null;
        // Trimmed and case-insensitive, so "save" finds a button showing " SAVE ". The first match
        // in depth-first order wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().equalsIgnoreCase(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Shown: visible itself, and a drawer only while it is open. */
    private boolean visible(View v) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v.getParent() instanceof DrawerLayout) {
            DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) v.getLayoutParams();
            // A DrawerLayout child with no gravity is the main content and is always shown.
            // Children with a gravity are drawers, such as the END drawer that drawer() opens.
            return lp.gravity == Gravity.NO_GRAVITY || ((DrawerLayout) v.getParent()).isDrawerOpen(v);
        }
        return true;
    }

    // ---- what a user does ----

    public void tap(String idOrText) {
        // A showing PopupMenu gets the tap first: its item titles are compared, ignoring case,
        // before any view is searched.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        if (popup != null && shadowOf(popup).isShowing()) {
            for (int i = 0; i < popup.getMenu().size(); i++) {
                MenuItem item = popup.getMenu().getItem(i);
                if (item.getTitle().toString().equalsIgnoreCase(idOrText)) {
                    // The menu is dismissed before the listener runs, so screen() no longer lists
                    // its items afterwards.
                    popup.dismiss();
                    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                    settle();
                    return;
                }
            }
        }
        View v = find(idOrText);
        View clickable = v;
        // Climbs from the found view, often a label, to its first clickable ancestor. It stops
        // directly under an AdapterView, because list rows are clicked through the list.
        while (!clickable.isClickable() && clickable.getParent() instanceof View
                && !(clickable.getParent() instanceof AdapterView)) {
            clickable = (View) clickable.getParent();
        }
        if (clickable.isClickable()) {
            clickable.performClick();
        } else if (clickable.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) clickable.getParent();
            // Converts the row view into its adapter position, so the list's OnItemClickListener
            // gets the right position and id.
            int pos = list.getPositionForView(clickable);
            list.performItemClick(clickable, pos, list.getItemIdAtPosition(pos));
        } else {
            // With no clickable view up to the root, the found view is clicked anyway, which runs
            // any click listener it has.
            v.performClick();
        }
        settle();
    }

    public void type(String id, String text) {
        // The cast fails when the id names something other than an EditText.
        EditText field = (EditText) find(id);
        // Focused first, as a user's tap would do, then the whole content is replaced.
        field.requestFocus();
        field.setText(text);
        settle();
    }

    /** Presses the keyboard's action key (search, done, ...) in a text field. */
    public void submit(String id) {
        TextView field = (TextView) find(id);
        // Keeps only the action bits of imeOptions. A field with no action set gives 0, the value
        // of IME_NULL, and is sent DONE instead.
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        field.onEditorAction(action == EditorInfo.IME_NULL ? EditorInfo.IME_ACTION_DONE : action);
        settle();
    }

    /** Picks position pos of a spinner, a list or an autocomplete field's suggestions. */
    public void pick(String id, int pos) {
        View v = find(id);
        if (v instanceof AutoCompleteTextView) {
            AutoCompleteTextView field = (AutoCompleteTextView) v;
            // showDropDown builds the suggestion list, and settle gives filtering time to publish
            // results before a row is selected.
            field.showDropDown();
            settle();
            field.setListSelection(pos);
            // performCompletion applies the selected suggestion as a tap on it would, including
            // the item-click listener.
            field.performCompletion();
        } else if (v instanceof Spinner) {
            ((Spinner) v).setSelection(pos);
        } else if (v instanceof ListView) {
            ListView list = (ListView) v;
            // getChildAt counts only laid-out rows, so pos is shifted by the first visible
            // position: with the first visible at 3, pos 5 is child 2. A row that is not laid out
            // gives a null view.
            list.performItemClick(list.getChildAt(pos - list.getFirstVisiblePosition()), pos, list.getItemIdAtPosition(pos));
        } else {
            throw new AssertionError(id + " is no spinner or list");
        }
        // settle also lets a spinner's listener fire, because with real spinner selection the
        // listener is told only at layout.
        settle();
    }

    /** Taps row n of a list (RecyclerView or ListView), or the view childId inside that row. */
    public void row(String listId, int n, String childId) {
        View list = find(listId);
        View row;
        if (list instanceof RecyclerView) {
            // shownRow may scroll the RecyclerView to bring the row in first.
            RecyclerView.ViewHolder holder = shownRow((RecyclerView) list, n);
            if (holder == null) throw new AssertionError("no row " + n + " in " + listId);
            row = holder.itemView;
        } else {
            AdapterView<?> av = (AdapterView<?>) list;
            // Same shift as in pick: with rows from 10 shown, row 12 is child 2. ListView rows are
            // not scrolled into view here.
            row = av.getChildAt(n - av.getFirstVisiblePosition());
            if (childId == null) {
                // Without a child id the list's item click is used, so the tap reaches the list's
                // OnItemClickListener.
                av.performItemClick(row, n, av.getItemIdAtPosition(n));
                settle();
                return;
            }
        }
        View target = childId == null ? row
                : row.findViewById(app().getResources().getIdentifier(childId, "id", app().getPackageName()));
        if (target == null) throw new AssertionError("no " + childId + " in row " + n);
        // Clicks the child itself, so a button inside a row runs its own listener.
        target.performClick();
        settle();
    }

    /** Row n of a list, scrolled into view first when it is not laid out. */
    public RecyclerView.ViewHolder shownRow(RecyclerView rv, int n) {
        // Gives null for a position that is not currently bound to a view.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(n);
        if (holder == null) {
            rv.scrollToPosition(n);
            // After scrolling, settle lets layout bind the row. A row still missing is reported by
            // the callers.
            settle();
            holder = rv.findViewHolderForAdapterPosition(n);
        }
        return holder;
    }

    /** Types text into the field childId inside row n of a list. */
    public void typeInRow(String listId, int n, String childId, String text) {
        // RecyclerView only: any other list fails the cast.
        RecyclerView.ViewHolder holder = shownRow((RecyclerView) find(listId), n);
        if (holder == null) throw new AssertionError("no row " + n + " in " + listId);
        EditText field = holder.itemView.findViewById(app().getResources().getIdentifier(childId, "id", app().getPackageName()));
        if (field == null) throw new AssertionError("no " + childId + " in row " + n);
        field.requestFocus();
        field.setText(text);
        settle();
    }

    /** Draws a stroke across the view with touch events (down, moves, up), as a finger would. */
    public void draw(String id) {
        View v = find(id);
        // Points are fractions of the view's size, so a view that has not been laid out (0 by 0)
        // gets every point at its origin.
        float w = v.getWidth(), h = v.getHeight();
        long t = SystemClock.uptimeMillis();
        // All events share downTime t, as one gesture does, and metaState is 0.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.1f, h * 0.5f, 0));
        for (int i = 1; i <= 8; i++) {
            // Eight moves step x from 20% to 90% of the width at 10 ms intervals while y zig-zags:
            // i=1 gives (0.2w, 0.7h), i=2 gives (0.3w, 0.3h).
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w * (0.1f + 0.1f * i), h * (i % 2 == 0 ? 0.3f : 0.7f), 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, w * 0.9f, h * 0.5f, 0));
        settle();
    }

    public void drawer() {
        DrawerLayout drawer = activity().findViewById(R.id.drawer_layout);
        // Opens the END drawer without animation, so visible() treats its contents as shown right
        // away.
        drawer.openDrawer(Gravity.END, false);
        settle();
    }

    public void back() {
        // An open dialog takes the back press before the activity does.
        Dialog d = dialog();
        if (d != null) d.onBackPressed();
        else activity().onBackPressed();
        settle();
    }

    /** Answers the open date picker with day-month-year. */
    public void date(int day, int month, int year) {
        DatePickerDialog d = (DatePickerDialog) dialog();
        // month is passed 1-based and DatePickerDialog takes it 0-based, so month 3 becomes index
        // 2.
        d.updateDate(year, month - 1, day);
        // The positive button's click hands the chosen date to the dialog's date-set listener.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    public void time(int hour, int minute) {
        TimePickerDialog d = (TimePickerDialog) dialog();
        // hour is on the 24-hour clock, as updateTime takes it.
        d.updateTime(hour, minute);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Grants every permission the manifest asks for and answers the app's last request. */
    public void grant() throws Exception {
        // Reads the permissions from the installed package, so every permission in the manifest is
        // granted, not only those last asked for.
        PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity()).getLastRequestedPermission();
        if (request != null) {
            // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
            // requested permission is reported as granted.
            int[] results = new int[request.requestedPermissions.length];
            // The activity's callback is called directly with the last request's code, in place of
            // the system's answer.
            activity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        settle();
    }

    /** Turns the location providers on and gives a fix; "off" turns them off. */
    public void location(Double lat, Double lng) {
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        ShadowLocationManager slm = shadowOf(lm);
        // A null latitude turns the location setting and both providers off, and then no fix is
        // sent.
        slm.setLocationEnabled(lat != null);
        slm.setProviderEnabled(LocationManager.GPS_PROVIDER, lat != null);
        slm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, lat != null);
        if (lat != null) {
            long now = System.currentTimeMillis();
            // The same fix comes from both GPS and network, so the app gets it whichever provider
            // it listens to.
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location fix = new Location(provider);
                // lng must not be null when lat is given, because it is unboxed here.
                fix.setLatitude(lat);
                fix.setLongitude(lng);
                // 5 m accuracy, the current time and the current elapsed realtime make the fix
                // look fresh and precise to code that checks its age or accuracy.
                fix.setAccuracy(5);
                fix.setTime(now);
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                slm.simulateLocation(fix);
            }
        }
        settle();
    }

    /** Answers the camera intent the app started: a small image written where it asked. */
    public void camera() throws Exception {
        // Only the last external intent is answered, and only when it is an image capture.
        Intent request = lastExternal;
        if (request == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction()))
            throw new AssertionError("no camera intent open");
        Bitmap image = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.GRAY);
        // EXTRA_OUTPUT is where the app asked for the full picture. Without it, only the bitmap in
        // "data" is given.
        Uri out = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (out != null) {
            // Written through the content resolver, so a FileProvider uri from the app resolves to
            // its file.
            try (OutputStream os = app().getContentResolver().openOutputStream(out)) {
                image.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
        }
        // Cleared before answering, so a second camera() without a new intent fails and screen()
        // stops listing the intent.
        lastExternal = null;
        // RESULT_OK goes to the top activity with the 64x64 grey bitmap under "data".
        shadowOf(activity()).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("data", image));
        settle();
    }

    /** Writes a small image file as a picked gallery image and returns its path. */
    public File galleryImage(String name) throws Exception {
        // Put in the app's external files folder. Unlike gallery(), nothing lists it in the media
        // store, so the caller hands the file to the app itself.
        File file = new File(app().getExternalFilesDir(null), name);
        Bitmap image = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.DKGRAY);
        try (FileOutputStream os = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return file;
    }

    /**
     * Puts n more small JPEG photos in the device's DCIM folder and lists them in the media store
     * (MediaStore.Images.Media.EXTERNAL_CONTENT_URI: _id, _data, opened by content uri).
     */
    public void gallery(int n) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        // Numbering continues after the files already there: with 3 present, gallery(2) writes
        // IMG_004.jpg and IMG_005.jpg.
        int have = MediaImages.files().size();
        for (int i = have + 1; i <= have + n; i++) {
            Bitmap image = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            // The red part changes with i so that neighbouring images differ: i=1 gives rgb(40,
            // 120, 200), and i=6 wraps to rgb(0, 120, 200).
            image.eraseColor(Color.rgb(40 * (i % 6), 120, 200));
            // %03d pads the number to three digits, so name order matches number order up to 999.
            try (FileOutputStream os = new FileOutputStream(new File(dir, String.format("IMG_%03d.jpg", i)))) {
                image.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
        }
        // Registers MediaImages under the media store authority. Rows come from the folder at
        // query time, so every file written so far is listed.
        Robolectric.setupContentProvider(MediaImages.class, MediaStore.AUTHORITY);
        settle();
    }

    /** The device's media store, images only: the JPEG files in DCIM, row i is the i-th by name. */
    public static class MediaImages extends ContentProvider {
        static List<File> files() {
            // listFiles gives null when the folder is missing, which is read as an empty list.
            File[] all = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).listFiles((d, name) -> name.endsWith(".jpg"));
            List<File> out = new ArrayList<>(all == null ? List.of() : List.of(all));
            // sort(null) uses File's natural order by path, so IMG_002 comes before IMG_010.
            out.sort(null);
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Without a projection, _ID and DATA are returned. A requested column it does not know
            // stays null in every row.
            String[] cols = projection != null ? projection : new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
            MatrixCursor c = new MatrixCursor(cols);
            List<File> files = files();
            for (int i = 0; i < files.size(); i++) {
                Object[] row = new Object[cols.length];
                for (int k = 0; k < cols.length; k++) {
                    // Ids are 1-based positions in the sorted list: the third file has _id 3, and
                    // openFile maps it back with id - 1.
                    if (cols[k].equals(MediaStore.Images.Media._ID)) row[k] = (long) i + 1;
                    else if (cols[k].equals(MediaStore.Images.Media.DATA)) row[k] = files.get(i).getAbsolutePath();
                    else if (cols[k].equals(MediaStore.Images.Media.DISPLAY_NAME)) row[k] = files.get(i).getName();
                }
                c.addRow(row);
            }
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // The uri's last segment is taken as the _id, so ".../images/media/3" opens the third
            // file. The mode is ignored and the file always opens read-only.
            int id = Integer.parseInt(uri.getLastPathSegment());
            return ParcelFileDescriptor.open(files().get(id - 1), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is typed image/jpeg, matching the only files listed.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing here: the folder alone decides the rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Lets replies and timers run a little after each action. */
    public void settle() {
        // About 600 ms, i.e. up to about two dozen 25 ms looper slices, with activities followed
        // after each.
        waitMs(600);
    }

    public String toast() {
        // The latest toast recorded by ShadowToast, not only one still on screen. Empty when there
        // is none.
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? "" : t.toString();
    }

    // ---- the screen as text ----

    public String screen() {
        StringBuilder sb = new StringBuilder();
        sb.append("activity: ").append(activity().getClass().getSimpleName());
        Fragment f = fragment();
        if (f != null) sb.append("   fragment: ").append(f.getClass().getSimpleName());
        sb.append('\n');
        // The pending external intent is listed so a test can see what the app asked another app
        // for, such as the camera.
        if (lastExternal != null) sb.append("intent: ").append(lastExternal.getAction()).append(' ')
                .append(lastExternal.getData() == null ? "" : lastExternal.getData()).append('\n');
        for (Dialog d : dialogs()) {
            sb.append("dialog ").append(d.getClass().getSimpleName()).append(":\n");
            print(d.getWindow().getDecorView(), sb, "  ");
        }
        for (View p : popups()) {
            sb.append("popup:\n");
            print(p, sb, "  ");
        }
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Menu items are listed by title, the same title tap() matches.
        if (popup != null && shadowOf(popup).isShowing()) {
            for (int i = 0; i < popup.getMenu().size(); i++)
                sb.append("menu: ").append(popup.getMenu().getItem(i).getTitle()).append('\n');
        }
        if (!toast().isEmpty()) sb.append("toast: ").append(toast()).append('\n');
        sb.append("views:\n");
        // The activity's view tree comes last, and the fragment's views print inside it.
        print(activity().getWindow().getDecorView(), sb, "  ");
        return sb.toString();
    }

    private void print(View v, StringBuilder sb, String indent) {
        // Hidden views and closed drawers are left out along with all their children.
        if (!visible(v)) return;
        String id = "";
        // Only positive ids can have resource names. A failed lookup, such as for an id made at
        // run time, leaves the id blank.
        if (v.getId() > 0) {
            try {
                id = app().getResources().getResourceEntryName(v.getId());
            } catch (Exception ignored) {
            }
        }
        String text = null;
        if (v instanceof CompoundButton) {
            // Tested before the plain TextView case because CompoundButton and EditText are both
            // TextViews. A checked box prints "[x] label".
            text = "[" + (((CompoundButton) v).isChecked() ? "x" : " ") + "] " + ((TextView) v).getText();
        } else if (v instanceof EditText) {
            EditText e = (EditText) v;
            text = "\"" + e.getText() + "\"" + (e.getHint() != null ? " hint: " + e.getHint() : "");
        } else if (v instanceof TextView) {
            text = ((TextView) v).getText().toString();
        } else if (v instanceof Spinner) {
            Object item = ((Spinner) v).getSelectedItem();
            text = "selected: " + (item == null ? "" : item) + " (" + ((Spinner) v).getCount() + " items)";
        }
        // A view is printed only with an id or non-blank text. Otherwise its children print at the
        // same indent.
        boolean show = !id.isEmpty() || (text != null && !text.trim().isEmpty());
        String next = indent;
        if (show && !(v instanceof ImageView && id.isEmpty())) {
            sb.append(indent).append(id.isEmpty() ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (text != null) sb.append(": ").append(text.replace('\n', ' '));
            sb.append('\n');
            // Children of a printed view indent two more spaces.
            next = indent + "  ";
        }
        // A spinner's inner views are skipped, and its "selected: ... (n items)" line stands for
        // them.
        if (v instanceof ViewGroup && !(v instanceof Spinner)) {
            ViewGroup g = (ViewGroup) v;
            boolean list = v instanceof RecyclerView || v instanceof AdapterView;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (list) {
                    // Each laid-out child is prefixed with its adapter position, such as "row 4:".
                    // A RecyclerView gives -1 for a child not bound to a position.
                    int pos = v instanceof RecyclerView ? ((RecyclerView) v).getChildAdapterPosition(g.getChildAt(i))
                            : ((AdapterView<?>) v).getPositionForView(g.getChildAt(i));
                    sb.append(next).append("row ").append(pos).append(":\n");
                    print(g.getChildAt(i), sb, next + "  ");
                } else {
                    print(g.getChildAt(i), sb, next);
                }
            }
        }
    }
}
