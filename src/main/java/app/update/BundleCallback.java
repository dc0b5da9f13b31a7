package app.update;

import android.os.Bundle;
import android.os.IInterface;

/** Binder callback that receives result {@link Bundle}s. */
public interface BundleCallback extends IInterface {

  /**
   * Each outcome carries its data as a Bundle rather than typed arguments.
   */
  void onSuccess(Bundle bundle);

  void onFailure(Bundle bundle);

}
