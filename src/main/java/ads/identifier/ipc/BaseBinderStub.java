/*
 * Base class for the service side of a binder interface: a subclass overrides y5 to read one
 * call's arguments and write its reply. onTransact runs first, so framework transactions and the
 * interface-token check are done before y5 sees a parcel.
 */
package ads.identifier.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service-side base of a binder interface. The object is registered under its descriptor, so
 * queryLocalInterface finds it in this process. A call transaction is checked for the interface
 * token and then handed to y5.
 */
public class BaseBinderStub extends Binder implements IInterface {
    protected BaseBinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are framework transactions such as the interface
        // query. Binder answers those itself, and any it does not handle still fall through to y5.
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // A call parcel must start with this descriptor's token, and enforceInterface throws
            // SecurityException otherwise, so y5 never decodes a parcel built for another
            // interface.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return y5(code, data, reply, flags);
    }

    /** Handles one call; false when the code is not known. */
    protected boolean y5(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }
}
