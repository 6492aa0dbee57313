package stubs.maps;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for the maps runtime of Google Play services, which this host lacks. The served
 * play-services-maps client stays: it takes its map implementation from a creator that Google Play
 * services provides at run time (the binder interfaces in com.google.android.gms.maps.internal), and
 * {@link #install()} hands it this creator instead. A map is a plain solid view; getMapAsync answers
 * with a map on the main looper, whose camera settles (idle) once shown. The camera moves the app
 * makes, and the user's drags ({@link StandInMap#drag}), reach the app's camera listeners (move
 * started, move, idle); the markers the app adds are kept for checks. Only what the app calls: map
 * fragments, markers with their tags and a tap on them, map taps, the camera (newLatLngZoom,
 * newLatLngBounds), the default marker icons and the map style.
 */
public final class MapsRuntimeStandIn {

    private static final List<StandInMap> MAPS = new ArrayList<>();

    private MapsRuntimeStandIn() {
    }

    /** Hands the client library this runtime, in place of the one it would load from Google Play services. */
    public static void install() throws ReflectiveOperationException {
        MAPS.clear();
        Class<?> creatorType = Class.forName("com.google.android.gms.maps.internal.zzf");
        Object creator = proxy(creatorType, (method, args) -> {
            switch (method.getName()) {
                case "zze": // the camera updates
                    return proxy(com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate.class, MapsRuntimeStandIn::cameraUpdate);
                case "zzj": // the marker icons: a default marker of a hue
                    return proxy(Class.forName("com.google.android.gms.internal.maps.zzi"), MapsRuntimeStandIn::icon);
                case "zzf": // a map fragment
                    return proxy(com.google.android.gms.maps.internal.IMapFragmentDelegate.class, new StandInMap()::fragment);
                case "zzd": // the renderer
                    return 1;
                case "zzk":
                case "zzl": // initialisation and its log
                    return null;
                default:
                    throw new UnsupportedOperationException(method.getName());
            }
        });
        // The client keeps the creator it loaded in a static field of its loader, com.google.android.gms.maps.internal.zzca.
        for (Field field : Class.forName("com.google.android.gms.maps.internal.zzca").getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == creatorType) {
                field.setAccessible(true);
                field.set(null, creator);
            }
        }
    }

    /** The maps shown since install, oldest first. */
    public static List<StandInMap> maps() {
        return MAPS;
    }

    /** A camera update is the camera position it moves to, given the camera it starts from. */
    private interface CameraMove {
        CameraPosition from(CameraPosition camera);
    }

    private static Object cameraUpdate(Method method, Object[] args) {
        switch (method.getName()) {
            case "newLatLngZoom":
                return ObjectWrapper.wrap((CameraMove) camera -> CameraPosition.fromLatLngZoom((LatLng) args[0], (Float) args[1]));
            case "newLatLngBounds":
            case "newLatLngBoundsWithSize":
                return ObjectWrapper.wrap((CameraMove) camera -> CameraPosition.fromLatLngZoom(((LatLngBounds) args[0]).getCenter(), camera.zoom));
            default:
                throw new UnsupportedOperationException(method.getName());
        }
    }

    /** A marker icon is its hue: defaultMarker() (red) or defaultMarker(hue). */
    private static Object icon(Method method, Object[] args) {
        switch (method.getName()) {
            case "zzd":
                return ObjectWrapper.wrap(0f);
            case "zze":
                return ObjectWrapper.wrap(args[0]);
            default:
                throw new UnsupportedOperationException(method.getName());
        }
    }

    /** One map: its fragment's view, camera, markers and the app's listeners. */
    public static final class StandInMap {

        private final Handler main = new Handler(Looper.getMainLooper());
        private final List<StandInMarker> markers = new ArrayList<>();
        private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2f);
        private Object markerClick;
        private Object mapClick;
        private Object moveStarted;
        private Object move;
        private Object idle;
        private Object map;

        /** The markers the app has added and not cleared, with their tags. */
        public List<MarkerOptions> markers() {
            List<MarkerOptions> options = new ArrayList<>();
            for (StandInMarker marker : markers) {
                options.add(marker.options);
            }
            return options;
        }

        public CameraPosition camera() {
            return camera;
        }

        /** The user drags the map until its centre is at the point. */
        public void drag(LatLng to) {
            moveCamera(CameraPosition.fromLatLngZoom(to, camera.zoom), GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
        }

        /** The user taps the marker with the title; false when the app's listener leaves the default (or none is set). */
        public boolean tapMarker(String title) {
            for (StandInMarker marker : markers) {
                if (title.equals(marker.options.getTitle()) && markerClick != null) {
                    return (Boolean) call(markerClick, "zzb", marker.delegate);
                }
            }
            return false;
        }

        /** The user taps the map away from the markers. */
        public void tap(LatLng point) {
            if (mapClick != null) {
                call(mapClick, "zzb", point);
            }
        }

        private Object fragment(Method method, Object[] args) throws ReflectiveOperationException {
            switch (method.getName()) {
                case "onCreateView":
                    View view = new View(((LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) args[0])).getContext());
                    view.setBackgroundColor(Color.rgb(170, 211, 223));
                    return ObjectWrapper.wrap(view);
                case "getMapAsync":
                    if (map == null) {
                        map = proxy(Class.forName("com.google.android.gms.maps.internal.IGoogleMapDelegate"), this::map);
                        MAPS.add(this);
                        // shown, the map's camera settles where it starts
                        main.post(() -> call(idle, "zzb"));
                    }
                    main.post(() -> call(args[0], "zzb", map));
                    return null;
                case "getMap":
                    return map;
                case "isReady":
                    return map != null;
                default: // the fragment's lifecycle
                    return null;
            }
        }

        private Object map(Method method, Object[] args) throws ReflectiveOperationException {
            switch (method.getName()) {
                case "addMarker":
                    StandInMarker marker = new StandInMarker((MarkerOptions) args[0]);
                    markers.add(marker);
                    return marker.delegate;
                case "clear":
                    markers.clear();
                    return null;
                case "getCameraPosition":
                    return camera;
                case "moveCamera":
                    moveCamera(((CameraMove) ObjectWrapper.unwrap((IObjectWrapper) args[0])).from(camera),
                            GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
                    return null;
                case "setMapStyle":
                    return true;
                case "setOnMarkerClickListener":
                    markerClick = args[0];
                    return null;
                case "setOnMapClickListener":
                    mapClick = args[0];
                    return null;
                case "setOnCameraMoveStartedListener":
                    moveStarted = args[0];
                    return null;
                case "setOnCameraMoveListener":
                    move = args[0];
                    return null;
                case "setOnCameraIdleListener":
                    idle = args[0];
                    return null;
                default:
                    throw new UnsupportedOperationException(method.getName());
            }
        }

        private void moveCamera(CameraPosition to, int reason) {
            call(moveStarted, "zzb", reason);
            camera = to;
            call(move, "zzb");
            call(idle, "zzb");
        }
    }

    /** A marker as added: its options and the app's tag. */
    private static final class StandInMarker {

        final MarkerOptions options;
        final Object delegate;
        Object tag;

        StandInMarker(MarkerOptions options) throws ReflectiveOperationException {
            this.options = options;
            this.delegate = proxy(Class.forName("com.google.android.gms.internal.maps.zzx"), this::marker);
        }

        private Object marker(Method method, Object[] args) {
            switch (method.getName()) {
                case "zzx": // setTag
                    tag = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    return null;
                case "zzh": // getTag
                    return ObjectWrapper.wrap(tag);
                case "zzi": // getPosition
                    return options.getPosition();
                case "zzl": // getTitle
                    return options.getTitle();
                case "zzg": // hashCode
                    return System.identityHashCode(this);
                case "zzC": // equals
                    return args[0] == delegate;
                default:
                    throw new UnsupportedOperationException(method.getName());
            }
        }
    }

    private interface Handling {
        Object handle(Method method, Object[] args) throws Exception;
    }

    /** An implementation of the client's binder interface whose methods the handling answers. */
    private static Object proxy(Class<?> type, Handling handling) {
        InvocationHandler handler = (self, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return self == args[0];
                    case "hashCode":
                        return System.identityHashCode(self);
                    default:
                        return type.getSimpleName() + " stand-in";
                }
            }
            return method.getName().equals("asBinder") ? null : handling.handle(method, args);
        };
        return Proxy.newProxyInstance(MapsRuntimeStandIn.class.getClassLoader(), new Class<?>[]{type}, handler);
    }

    /** Calls one of the client's listeners (null: none set). */
    private static Object call(Object listener, String name, Object... args) {
        if (listener == null) {
            return null;
        }
        try {
            for (Method method : listener.getClass().getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                    method.setAccessible(true);
                    return method.invoke(listener, args);
                }
            }
            throw new NoSuchMethodException(name);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
