package app.update;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import updateclient.CompleteUpdateCallback;
import updateclient.UpdateInfoCallback;

/**
 * Binder interface to PlayStore's IAppUpdateService. Implemented by
 * {@link AppUpdateServiceProxy}.
 *
 * <p>Used by {@link AppUpdateTaskHost}.
 */
public interface AppUpdateService extends IInterface {
  /**
   * Results come back asynchronously through the callback, not as a return value; the proxy sends
   * transaction 3 here and 2 for completeUpdate.
   */
  void getAppUpdateInfo(String packageName, Bundle bundle, UpdateInfoCallback callback) throws RemoteException;

  void completeUpdate(String packageName, Bundle bundle, CompleteUpdateCallback callback) throws RemoteException;
}
