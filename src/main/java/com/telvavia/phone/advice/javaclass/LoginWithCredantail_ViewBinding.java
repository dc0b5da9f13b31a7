/*
 * Connects LoginWithCredantail's view fields to the views of its layout and wires four clickable
 * views to its handler methods: login, forgot password, create account and close. The constructor
 * runs the lookups, using required-view helpers whose description strings name the field or method
 * that needed a missing id. It keeps its own reference to each clickable view. unbind then nulls
 * the target's fields and removes the four listeners, and may run only once per binding.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class LoginWithCredantail_ViewBinding implements Unbinder {
  private LoginWithCredantail target;

  /**
   * These copies let unbind clear the listeners after the target's matching fields have already
   * been set to null.
   */
  private View loginClickView;
  private View forgotClickView;
  private View createAccountClickView;
  private View closeClickView;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's layout can be
   * found.
   */
  public LoginWithCredantail_ViewBinding(LoginWithCredantail target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginWithCredantail_ViewBinding(final LoginWithCredantail target, View source) {
    this.target = target;

    View view;
    target.tvUserNameEmailId = Utils.findRequiredViewAsType(source, R.id.tvUserNameEmailId, "field 'tvUserNameEmailId'", TextView.class);
    target.tvSubLoginHeading = Utils.findRequiredViewAsType(source, R.id.tvSubLoginHeading, "field 'tvSubLoginHeading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_login, "field 'button_login' and method 'loginUser'");
    target.button_login = Utils.castView(view, R.id.button_login, "field 'button_login'", RelativeLayout.class);
    loginClickView = view;
    // A debouncing listener drops rapid repeat taps, so a double tap does not start two login
    // calls in loginUser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginUser();
      }
    });
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fogetpassword, "field 'fogetpassword' and method 'forgetPassword'");
    target.fogetpassword = Utils.castView(view, R.id.fogetpassword, "field 'fogetpassword'", RelativeLayout.class);
    forgotClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
    target.tvForgotPassword = Utils.findRequiredViewAsType(source, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
    target.tvCreateAccount = Utils.findRequiredViewAsType(source, R.id.tvCreateAccount, "field 'tvCreateAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lineCreateAccount, "field 'lineCreateAccount' and method 'creatAccount'");
    target.lineCreateAccount = Utils.castView(view, R.id.lineCreateAccount, "field 'lineCreateAccount'", RelativeLayout.class);
    createAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.creatAccount();
      }
    });
    target.tvUserEmailId = Utils.findRequiredViewAsType(source, R.id.tvUserEmailId, "field 'tvUserEmailId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgvClose, "field 'imgvClose' and method 'closethis'");
    target.imgvClose = Utils.castView(view, R.id.imgvClose, "field 'imgvClose'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closethis();
      }
    });
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginWithCredantail target = this.target;
    // Clearing target first makes a second unbind throw instead of silently re-running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserNameEmailId = null;
    target.tvSubLoginHeading = null;
    target.button_login = null;
    target.tvLogin = null;
    target.fogetpassword = null;
    target.tvForgotPassword = null;
    target.tvCreateAccount = null;
    target.lineCreateAccount = null;
    target.tvUserEmailId = null;
    target.imgvClose = null;
    target.tvErrorMessage = null;

    // Removing the listeners drops the anonymous classes that captured the activity, so the views
    // no longer reference it.
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    forgotClickView.setOnClickListener(null);
    forgotClickView = null;
    createAccountClickView.setOnClickListener(null);
    createAccountClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
