package wrapper;

import android.os.IInterface;

/** A binder that carries an object to the other side of a call in the same process. */
public interface ObjectWrapper extends IInterface {
}
