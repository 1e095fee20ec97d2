package wrapper;

import android.os.Binder;
import android.os.IBinder;

/** The binder behind an ObjectWrapper; the side that reads the binder takes object back from it. */
public final class ObjectWrappers extends Binder implements ObjectWrapper {
    /**
     * Held by reference and never parceled, so only a reader in the same process gets it back.
     */
    public final Object object;

    /**
     * Private, so wrap is the only way to make one.
     */
    private ObjectWrappers(Object object) {
        this.object = object;
    }

    public static ObjectWrapper wrap(Object object) {
        return new ObjectWrappers(object);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
