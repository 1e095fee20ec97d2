/*
 * Keeps every call, event and property it is told only in this object's memory, and answers
 * getters on the caller's bundle receiver. A code that signature does not list goes to
 * Binder.onTransact, which returns false for codes it does not define, so such calls are not
 * handled here.
 */
package measurement.standin;

import android.app.Activity;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzae;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import wrapper.ObjectWrappers;

/**
 * Stand-in for the measurement service that the analytics client library binds to (outside code
 * that can't be had here). It reads each call in the order DynamiteServiceProxy writes it, keeps
 * what it is told, and answers a getter on the receiver's binder (transaction 1, one bundle) from
 * that state. Answers stand under the key "r", but for getUserProperties, whose answer is the
 * selected properties by name.
 */
public class MeasurementService extends Binder {
    public static final int MAX_USER_PROPERTIES = 25;
    /** Every call read, each as its transaction code followed by its arguments. */
    public final List<List<Object>> calls = new CopyOnWriteArrayList<>();
    private final String gmpAppId;
    private final Map<String, Object[]> userProperties = new HashMap<>();
    private final List<Bundle> conditionalProperties = new ArrayList<>();
    private final List<Bundle> events = new ArrayList<>();
    private String appInstanceId;
    private String screenClass;
    private long sessionId;

    public MeasurementService(String gmpAppId) {
        this.gmpAppId = gmpAppId;
    }

    /**
     * The arguments of each call in the order they are written: S string, B bundle, P initialize
     * parameters, Z boolean, J long, I int, W wrapped object, R bundle receiver.
     */
    private static String signature(int code) {
        return switch (code) {
            case 1 -> "WPJ";
            case 2 -> "SSBZZJ";
            case 4 -> "SSWZJ";
            case 5 -> "SSZR";
            case 6 -> "SR";
            case 8, 44 -> "BJ";
            case 9 -> "SSB";
            case 10 -> "SSR";
            case 15 -> "WSSJ";
            case 16, 17, 19, 21, 22 -> "R";
            case 23, 24 -> "SJ";
            case 25, 26, 28, 29, 30 -> "WJ";
            case 27 -> "WBJ";
            case 31 -> "WRJ";
            case 32 -> "BRJ";
            case 33 -> "ISWWW";
            default -> null;
        };
    }

    @Override
    protected synchronized boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String types = signature(code);
        if (types == null) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
        List<Object> call = new ArrayList<>(List.of(code));
        for (char type : types.toCharArray()) {
            call.add(read(type, data));
        }
        if (data.dataAvail() != 0) {
            throw new IllegalArgumentException("call " + code + " holds more than " + types);
        }
        calls.add(call);
        Bundle answer = handle(code, call);
        int receiver = types.indexOf('R') + 1;
        if (receiver > 0 && call.get(receiver) != null) {
            send((IBinder) call.get(receiver), answer);
        }
        reply.writeNoException();
        return true;
    }

    private static Object read(char type, Parcel data) {
        switch (type) {
            case 'S':
                return data.readString();
            case 'B':
                return data.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(data);
            case 'P':
                return data.readInt() == 0 ? null : zzae.CREATOR.createFromParcel(data);
            case 'Z':
                return data.readInt() != 0;
            case 'J':
                return data.readLong();
            case 'I':
                return data.readInt();
            case 'W':
                IBinder binder = data.readStrongBinder();
                return binder instanceof ObjectWrappers ? ((ObjectWrappers) binder).object : binder;
            default:
                return data.readStrongBinder();
        }
    }

    /** Applies a call to the state; returns the answer of a getter. */
    private Bundle handle(int code, List<Object> call) {
        switch (code) {
            case 2:
            case 9:
                Bundle event = new Bundle();
                event.putString("origin", (String) call.get(1));
                event.putString("name", (String) call.get(2));
                event.putBundle("params", (Bundle) call.get(3));
                events.add(event);
                return null;
            case 4:
                userProperties.put((String) call.get(2), new Object[] {call.get(1), call.get(3)});
                return null;
            case 5:
                Bundle properties = new Bundle();
                userProperties.forEach((name, property) -> {
                    if (matches(call.get(1), property[0]) && matches(call.get(2), name) && ((Boolean) call.get(3) || !name.startsWith("_"))) {
                        put(properties, name, property[1]);
                    }
                });
                return properties;
            case 44:
                conditionalProperties.add((Bundle) call.get(1));
                return null;
            case 6:
                return result(conditionalProperties(null, call.get(1)));
            case 10:
                return result(conditionalProperties(call.get(1), call.get(2)));
            case 15:
                screenClass = (String) call.get(3);
                return null;
            case 25:
                screenClass = ((Activity) call.get(1)).getClass().getSimpleName();
                return null;
            case 16:
                return result(MAX_USER_PROPERTIES);
            case 17:
                if (appInstanceId == null) {
                    appInstanceId = UUID.randomUUID().toString();
                }
                return result(appInstanceId);
            case 19:
                return result(screenClass);
            case 21:
                return result(gmpAppId);
            case 22:
                return result(appInstanceId);
            case 23:
                appInstanceId = null;
                return null;
            case 31:
                if (sessionId == 0) {
                    sessionId = (Long) call.get(3) / 1000;
                }
                return result(sessionId);
            case 32:
                ArrayList<Bundle> batch = new ArrayList<>(events);
                events.clear();
                return result(batch);
            default:
                return null;
        }
    }

    private ArrayList<Bundle> conditionalProperties(Object origin, Object name) {
        ArrayList<Bundle> selected = new ArrayList<>();
        for (Bundle property : conditionalProperties) {
            if (matches(origin, property.getString("origin")) && matches(name, property.getString("name"))) {
                selected.add(property);
            }
        }
        return selected;
    }

    /** A null argument selects every value. */
    private static boolean matches(Object wanted, Object value) {
        return wanted == null || wanted.equals(value);
    }

    private static Bundle result(Object value) {
        Bundle bundle = new Bundle();
        put(bundle, "r", value);
        return bundle;
    }

    @SuppressWarnings("unchecked")
    private static void put(Bundle bundle, String key, Object value) {
        if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof ArrayList) {
            bundle.putParcelableArrayList(key, (ArrayList<Bundle>) value);
        } else {
            bundle.putString(key, value == null ? null : value.toString());
        }
    }

    /** Answers on the receiver's binder by transaction 1, with the bundle after a 1. */
    private static void send(IBinder receiver, Bundle answer) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.measurement.api.internal.IBundleReceiver");
            data.writeInt(1);
            answer.writeToParcel(data, 0);
            receiver.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
