package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Base of the local side of a binder interface: the binder is its own interface. */
public abstract class BinderStub extends Binder implements IInterface {
  public final int flags;

  protected BinderStub(int flags) {
    this.flags = flags;
  }

  @Override
  public IBinder asBinder() {
    return this;
  }
}
