/*
 * Records the result of binding to a service: a one-shot latch opens when the service connects or
 * binds to null, and after that a waiting caller reads binder.
 */
package app.ondevice;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceBinderConnection implements ServiceConnection {
    /**
     * Stays null after a null binding, so a caller must check it once the latch opens.
     */
    public IBinder binder;

    /**
     * Counts down once; any later callback finds it already open.
     */
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override // android.content.ServiceConnection
    public final void onNullBinding(ComponentName componentName) {
        Intrinsics.checkNotNullParameter(componentName, "name");
        this.latch.countDown();
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Intrinsics.checkNotNullParameter(componentName, "name");
        Intrinsics.checkNotNullParameter(iBinder, "serviceBinder");
        this.binder = iBinder;
        this.latch.countDown();
    }

    /**
     * Disconnection keeps the last binder and does not reset the latch.
     */
    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        Intrinsics.checkNotNullParameter(componentName, "name");
    }
}
