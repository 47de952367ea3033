/*
 * Robolectric tests for the initialization-callback binder pair. They check that o00.z5 picks a
 * local receiver or an n00 proxy, that statuses sent through n00 reach o00's D2, and that the
 * receiver refuses unknown codes and parcels with leftover data. Receiver keeps the list it gets
 * so the test can check order and field values after the in-process round trip.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Parcel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitCallbackBinderTest {
    private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.initialization.IInitializationCallback";

    private static class Receiver extends o00 {
        List<i00> received;

        @Override
        public void D2(List<i00> statuses) {
            received = statuses;
        }
    }

    @Test
    public void z5ChoosesLocalObjectOrProxy() {
        assertNull(o00.z5(null));
        Receiver receiver = new Receiver();
        assertSame(receiver, o00.z5(receiver));
        // A bare Binder has no attached interface, so z5 must wrap it in n00.
        assertTrue(o00.z5(new Binder()) instanceof n00);
    }

    @Test
    public void statusesSentThroughProxyArriveAtD2() {
        Receiver receiver = new Receiver();
        // n00 wraps the receiver's own binder, so the list goes through transact and parceling
        // rather than a direct method call.
        new n00(receiver).D2(Arrays.asList(new i00("AdapterA", true), new i00("AdapterB", false)));
        assertEquals(2, receiver.received.size());
        assertEquals("AdapterA", receiver.received.get(0).name);
        assertTrue(receiver.received.get(0).ready);
        assertEquals("AdapterB", receiver.received.get(1).name);
        assertFalse(receiver.received.get(1).ready);
    }

    @Test
    public void otherCodesAndLeftoverDataAreRefused() throws Exception {
        Receiver receiver = new Receiver();
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        data.writeTypedList(Arrays.asList(new i00("AdapterA", true)));
        // An extra int after the list means the call's arguments do not use up the parcel.
        data.writeInt(7);
        // Code 2 is not a known call, so transact returns false and D2 is not run.
        assertFalse(receiver.transact(2, data, Parcel.obtain(), 0));
        // As across processes, the receiver's exception comes back in the reply.
        Parcel reply = Parcel.obtain();
        receiver.transact(1, data, reply, 0);
        // The leftover int makes the receiver fail with BadParcelableException before D2 is
        // called, so the list never arrives.
        assertThrows(BadParcelableException.class, reply::readException);
        assertNull(receiver.received);
    }
}
