package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for free_five_did_banner, the "save our number" banner above the free-five list.
 */
public final class FreeFiveDidBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout bannerView;

  @NonNull
  public final TextView saveButton;

  private FreeFiveDidBannerBinding(@NonNull View root) {
    this.bannerView = (LinearLayout) root;
    this.saveButton = (TextView) FragmentMyAccountBinding.required(root, R.id.saveButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return bannerView;
  }

  /** Binds the included free_five_did_banner; a missing view fails with its resource name. */
  @NonNull
  public static FreeFiveDidBannerBinding bind(@NonNull View root) {
    return new FreeFiveDidBannerBinding(root);
  }
}
