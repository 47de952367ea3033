/*
 * Robolectric tests for AdvertisingIdStub.asInterface and the proxy it returns, run against a fake
 * Binder that speaks the service's wire format. RemoteService checks the interface token and then
 * writes either an exception or the no-exception header followed by the result. This covers
 * header, string and int-boolean decoding and exception delivery. Code 1 returns the id, code 2
 * stores its argument and echoes it back, and any other code, such as 6, returns the current flag.
 */
package ads.identifier.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdStubTest {
    private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    /** The service in another process, as its binder answers codes 1, 6 and 2. */
    private static class RemoteService extends Binder {
        String id = "38400000-8cf0-11bd-b23e-10b96e40000d";
        boolean limited = true;
        /**
         * When set, every call replies with this exception instead of a result.
         */
        RuntimeException failure;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(DESCRIPTOR);
            if (failure != null) {
                reply.writeException(failure);
                return true;
            }
            reply.writeNoException();
            if (code == 1) {
                reply.writeString(id);
            } else {
                if (code == 2) {
                    // Any nonzero int counts as true, the same rule ParcelCodec uses.
                    limited = data.readInt() != 0;
                }
                reply.writeInt(limited ? 1 : 0);
            }
            return true;
        }
    }

    @Test
    public void asInterfaceChoosesLocalObjectOrProxy() {
        assertNull(AdvertisingIdStub.asInterface(null));
        AdvertisingIdStub local = new AdvertisingIdStub() {
            public String getAdvertisingId() {
                return "local";
            }

            public boolean isLimitAdTrackingEnabled() {
                return false;
            }

            public boolean updateLimitAdTracking(boolean limitAdTracking) {
                return limitAdTracking;
            }
        };
        // A stub object is handed back as itself, not wrapped, while a plain Binder has no local
        // interface and so gets a proxy.
        assertSame(local, AdvertisingIdStub.asInterface(local));
        assertTrue(AdvertisingIdStub.asInterface(new RemoteService()) instanceof AdvertisingIdProxy);
    }

    @Test
    public void proxyCallsReachTheService() throws Exception {
        RemoteService service = new RemoteService();
        AdvertisingIdService proxy = AdvertisingIdStub.asInterface(service);
        assertEquals(service.id, proxy.getAdvertisingId());
        assertTrue(proxy.isLimitAdTrackingEnabled());
        // Sending false as code 2 changes the service's flag and also comes back as the result.
        assertFalse(proxy.updateLimitAdTracking(false));
        assertFalse(service.limited);
        // A null id must come back as null after the round trip, not as an empty string.
        service.id = null;
        assertNull(proxy.getAdvertisingId());
    }

    @Test
    public void serviceExceptionReachesCaller() {
        RemoteService service = new RemoteService();
        // The proxy must rethrow the exception written by writeException on the caller's side with
        // its type kept.
        service.failure = new SecurityException("not allowed");
        AdvertisingIdService proxy = AdvertisingIdStub.asInterface(service);
        assertThrows(SecurityException.class, proxy::getAdvertisingId);
    }
}
