/*
 * Binds the wallet screen's views into fields of its activity and wires one click handler: tapping
 * tvsignup calls the activity's ammountSelected through a debouncing listener. Because unbind
 * nulls the activity's field, the clicked view is also kept in signupView so the listener can
 * still be detached. Construction must follow the activity's content view being set, and a missing
 * or wrongly typed view throws an exception naming the field.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class MyWallet_ViewBinding implements Unbinder {
  private MyWallet target;

  /**
   * Kept apart from target.tvsignup so the click listener can still be removed after that field
   * has been nulled.
   */
  private View signupView;

  public MyWallet_ViewBinding(MyWallet target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listener below can capture it.
   */
  public MyWallet_ViewBinding(final MyWallet target, View source) {
    this.target = target;

    target.tvInrRupees = Utils.findRequiredViewAsType(source, R.id.tvInrRupees, "field 'tvInrRupees'", TextView.class);
    target.tvUsDollar = Utils.findRequiredViewAsType(source, R.id.tvUsDollar, "field 'tvUsDollar'", TextView.class);
    // Fetched as a plain View with no cast, so any widget at that ID is accepted.
    target.deviderUserCurrency = Utils.findRequiredView(source, R.id.deviderUserCurrency, "field 'deviderUserCurrency'");
    target.tvViewTransaction = Utils.findRequiredViewAsType(source, R.id.tvViewTransaction, "field 'tvViewTransaction'", TextView.class);
    // Looked up once and reused for both the field and the listener; the description names the
    // method as well, so a failure message shows both uses.
    View view = Utils.findRequiredView(source, R.id.tvsignup, "field 'tvsignup' and method 'ammountSelected'");
    target.tvsignup = Utils.castView(view, R.id.tvsignup, "field 'tvsignup'", TextView.class);
    signupView = view;
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // handled, so a quick double tap calls ammountSelected once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ammountSelected();
      }
    });
    target.reclerView = Utils.findRequiredViewAsType(source, R.id.reclerView, "field 'reclerView'", RecyclerView.class);
    target.tvRecharWaleet = Utils.findRequiredViewAsType(source, R.id.tvRecharWaleet, "field 'tvRecharWaleet'", TextView.class);
    target.tvChoceRechargeFromList = Utils.findRequiredViewAsType(source, R.id.tvChoceRechargeFromList, "field 'tvChoceRechargeFromList'", TextView.class);
    target.tvYourCalling = Utils.findRequiredViewAsType(source, R.id.tvYourCalling, "field 'tvYourCalling'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tvFirstTimeRechargePack = Utils.findRequiredViewAsType(source, R.id.tvFirstTimeRechargePack, "field 'tvFirstTimeRechargePack'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWallet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInrRupees = null;
    target.tvUsDollar = null;
    target.deviderUserCurrency = null;
    target.tvViewTransaction = null;
    target.tvsignup = null;
    target.reclerView = null;
    target.tvRecharWaleet = null;
    target.tvChoceRechargeFromList = null;
    target.tvYourCalling = null;
    target.tvUserName = null;
    target.toolBar = null;
    target.toolbar_title = null;
    target.tvFirstTimeRechargePack = null;

    // Without this, the view would keep referring to the activity through the anonymous listener
    // that captured target.
    signupView.setOnClickListener(null);
    signupView = null;
  }
}
