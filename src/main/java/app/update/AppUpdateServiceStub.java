package app.update;

import binder.BinderStub;

/** Base stub implementation for the binder interface to PlayStore's IAppUpdateService. */
public abstract class AppUpdateServiceStub extends BinderStub implements AppUpdateService {

  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
  }

  protected AppUpdateServiceStub() {
    // Constructed with 0, the same value as DEFAULT_FLAGS.
    super(0);
  }
}
