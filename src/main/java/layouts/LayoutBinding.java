package layouts;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvavia.phone.advice.R;

/**
 * The views of three screens under one binding, told apart by kind; callers cast each view to the
 * type their screen uses. Kind 5 is the user and partner birth details screen (root, checkBox,
 * agreeText, submitLayout, tabLayout, toolbarBinding, viewPager); kind 7 the blog description
 * screen (root, contentView, titleView, imageView, actionView, closeView, headerView); kind 0 the
 * live show invitation sheet that inflate() builds from layouts_layout.
 */
public final class LayoutBinding implements ViewBinding {
  public final int kind;
  public final View root;
  public Object contentView, titleView, imageView, actionView, closeView, headerView, instantCallText;
  public Object checkBox, agreeText, submitLayout, tabLayout, toolbarBinding, viewPager;

  public LayoutBinding(View root, Object a, Object b, Object c, Object d, Object e, Object f, int kind) {
    this.kind = kind;
    this.root = root;
    if (kind == 5) {
      this.checkBox = a;
      this.agreeText = b;
      this.submitLayout = c;
      this.tabLayout = d;
      this.toolbarBinding = e;
      this.viewPager = f;
    } else {
      this.contentView = a;
      this.titleView = b;
      this.imageView = c;
      this.actionView = d;
      this.closeView = e;
      this.headerView = f;
    }
    if (kind == 7) {
      this.instantCallText = root.findViewById(R.id.instantCallText);
    }
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** The live show invitation sheet: close icon, banner, title, header, subtitle and the host's picture. */
  @NonNull
  public static LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.layouts_layout, null, false);
    return new LayoutBinding(root, root.findViewById(R.id.contentView), root.findViewById(R.id.titleView),
        root.findViewById(R.id.imageView), root.findViewById(R.id.actionView), root.findViewById(R.id.closeView),
        root.findViewById(R.id.headerView), 0);
  }
}
