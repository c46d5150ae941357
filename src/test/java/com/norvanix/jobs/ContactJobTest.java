package com.norvanix.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.norvanix.Device;
import com.norvanix.making.fragment.Fragment_Contact_Us;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import stubserver.ReplacementServer;

/**
 * Contact us. Its own class (and JVM): the screen inflates a MapView, which must be the first
 * in its JVM (build notes, section 4).
 */
@RunWith(RobolectricTestRunner.class)
public class ContactJobTest {

    private static ReplacementServer server;

    @BeforeClass
    public static void startServer() {
        server = Device.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** What the app asked of the map: the host has no Google Play services, so no real map ever gets ready. */
    private static final List<Object> mapCalls = new ArrayList<>();

    private static Object answer(Class<?> type, Object made) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == long.class) return 0L;
        if (type == com.google.android.gms.dynamic.IObjectWrapper.class) return ObjectWrapper.wrap(made);
        if (type.isInterface()) return recorder(type);
        return null;
    }

    /** An interface whose calls are kept in mapCalls: the method name and unwrapped first argument. */
    private static Object recorder(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            if (m.getName().equals("equals")) return proxy == args[0];
            if (m.getName().equals("hashCode")) return System.identityHashCode(proxy);
            if (m.getName().equals("toString")) return type.getSimpleName();
            Object first = args == null || args.length == 0 ? null : args[0];
            if (first instanceof com.google.android.gms.dynamic.IObjectWrapper)
                first = ObjectWrapper.unwrap((com.google.android.gms.dynamic.IObjectWrapper) first);
            mapCalls.add(type.getSimpleName() + "." + m.getName());
            mapCalls.add(first);
            return answer(m.getReturnType(), first);
        });
    }

    private static GoogleMap recordingMap() throws Exception {
        // MapsInitializer's part: a camera-update factory, which needs Play services on a device.
        for (Method m : CameraUpdateFactory.class.getMethods()) {
            if (m.getParameterTypes().length == 1 && m.getParameterTypes()[0] == ICameraUpdateFactoryDelegate.class)
                m.invoke(null, recorder(ICameraUpdateFactoryDelegate.class));
        }
        return new GoogleMap((IGoogleMapDelegate) recorder(IGoogleMapDelegate.class));
    }

    @Test
    public void contactShowsTheMarkerAndTheLinkAndCallsTheShownNumberOnlyWithPermission() throws Exception {
        Device d = StartJobsTest.loggedIn("ravi", "ravi@123");
        d.drawer();
        d.tap("tr_contactus");
        assertTrue(d.fragment() instanceof Fragment_Contact_Us);
        assertEquals("Contact US", ((TextView) d.find("tv_logo")).getText().toString());
        assertTrue(d.find("mapView") instanceof MapView);
        assertTrue(((TextView) d.find("tv_link1")).getMovementMethod() instanceof LinkMovementMethod);

        // Without CALL_PHONE: refused, nothing started.
        d.tap("tv_mobile1");
        assertEquals("Unable To Call.!", d.toast());
        assertFalse(d.screen().contains("intent: android.intent.action.CALL"));
        d.grant();
        d.tap("tv_mobile1");
        String number = ((TextView) d.find("tv_mobile1")).getText().toString();
        assertTrue(d.screen(), d.screen().contains("intent: android.intent.action.CALL tel:" + number + "\n"));

        // The map, once ready: the marker, its info window, the camera on it at zoom 13.
        ((Fragment_Contact_Us) d.fragment()).onMapReady(recordingMap());
        int marker = mapCalls.indexOf("IGoogleMapDelegate.addMarker");
        assertTrue(mapCalls.toString(), marker >= 0);
        MarkerOptions options = (MarkerOptions) mapCalls.get(marker + 1);
        assertEquals(new LatLng(18.458803, 73.821274), options.getPosition());
        assertEquals("Cow Care", options.getTitle());
        // Then the marker's only call: showInfoWindow.
        Class<?> markerDelegate = IGoogleMapDelegate.class.getMethod("addMarker", MarkerOptions.class).getReturnType();
        assertTrue(mapCalls.toString(), mapCalls.get(marker + 2).toString().startsWith(markerDelegate.getSimpleName() + "."));
        // Camera updates are kept as what the factory was asked for.
        assertEquals(new LatLng(18.458803, 73.821274), mapCalls.get(mapCalls.indexOf("IGoogleMapDelegate.moveCamera") + 1));
        assertEquals(13f, mapCalls.get(mapCalls.indexOf("IGoogleMapDelegate.animateCamera") + 1));
    }
}
