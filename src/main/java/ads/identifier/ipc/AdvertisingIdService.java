/*
 * Three remote calls on the advertising ID service; each may throw RemoteException when the binder
 * call fails.
 */
package ads.identifier.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    String getAdvertisingId() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;

    boolean updateLimitAdTracking(boolean limitAdTracking) throws RemoteException;
}
