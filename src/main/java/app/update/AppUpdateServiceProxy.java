/*
 * Sends the two update-service calls across a binder as one-way transactions. Each method packs an
 * interface token, the package name, a present-marker and the bundle, then the callback binder,
 * into a pooled Parcel and transacts it with no reply parcel, so results come back only through
 * the callback's own binder methods. The proxy keeps no state beyond the remote binder, which
 * LinkToDeathTask wraps when the service lives in another process.
 */
package app.update;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import updateclient.CompleteUpdateCallback;
import updateclient.UpdateInfoCallback;

/**
 * Client-side proxy that sends IAppUpdateService calls over an {@link IBinder}.
 */
public final class AppUpdateServiceProxy implements AppUpdateService, IInterface {
  /**
   * The remote end of the service; asBinder returns it so the host can link to its death.
   */
  public final IBinder remote;

    public AppUpdateServiceProxy(IBinder iBinder) {
        remote = iBinder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final void getAppUpdateInfo(String packageName, Bundle bundle, UpdateInfoCallback callback)
        throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        obtain.writeString(packageName);
        int i = AppUpdateSuccessListener.LOAD_MARKER;
        // Writes 1 ahead of the bundle, the AIDL marker for a non-null parcelable that the
        // receiving side reads before unparcelling the bundle.
        obtain.writeInt(1);
        bundle.writeToParcel(obtain, 0);
        obtain.writeStrongBinder(callback);
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so the call returns without waiting for the service,
            // which is why the reply parcel is null.
            remote.transact(3, obtain, null, 1);
        } finally {
            // Recycled in finally so the pooled parcel is returned even when transact throws
            // RemoteException.
            obtain.recycle();
        }
    }

    @Override
    public final void completeUpdate(String packageName, Bundle bundle, CompleteUpdateCallback callback)
        throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        obtain.writeString(packageName);
        int i = AppUpdateSuccessListener.LOAD_MARKER;
        obtain.writeInt(1);
        bundle.writeToParcel(obtain, 0);
        obtain.writeStrongBinder(callback);
        try {
            // Same parcel layout as getAppUpdateInfo; only the transaction code differs.
            remote.transact(2, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }
}
