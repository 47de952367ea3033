/*
 * D2 takes one status per adapter; n00 implements it across processes.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;

import java.util.List;

/** Initialization callback: receives the status of each adapter. */
public interface p00 extends IInterface {
    void D2(List<i00> statuses);
}
