/*
 * Binder callback that handles only transaction 3: it unparcels the optional Bundle and hands it
 * to onCompleteUpdate, and any other code goes to the superclass.
 */
package updateclient;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderStub;

/** Receives the Play Store's answer to one update-service call (transaction 3) as a Bundle. */
public abstract class CompleteUpdateCallback extends BinderStub {
  public static final String DESCRIPTOR = "com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback";

  protected CompleteUpdateCallback() {
    super(0);
    attachInterface(this, DESCRIPTOR);
  }

  public abstract void onCompleteUpdate(Bundle bundle) throws RemoteException;

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code != 3) {
      return super.onTransact(code, data, reply, flags);
    }
    // Throws SecurityException when the caller's interface token is not DESCRIPTOR.
    data.enforceInterface(DESCRIPTOR);
    // A leading int of 0 marks a null Bundle; any other value means the Bundle follows in the
    // parcel.
    onCompleteUpdate(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
    return true;
  }
}
