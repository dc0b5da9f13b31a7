/*
 * Binds the views of a SelectLanguage screen into that object's fields, and later releases them.
 * The constructor looks up each view by its resource id inside a root view, casts it to the widget
 * class given and stores it on the target. unbind then drops the target reference and nulls the
 * same fields in the same order. The binding is the only link between the two steps, so it must be
 * built before unbind is called, and unbind succeeds only once per instance.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class SelectLanguage_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here means the bindings are cleared and makes
   * a later unbind throw.
   */
  private SelectLanguage target;

  /**
   * Uses the target's window decor view as the search root, so the target's layout must already be
   * in its window when this runs, or the required lookups below fail.
   */
  public SelectLanguage_ViewBinding(SelectLanguage target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run against source in the listed order. The first id that is absent, or whose view is
   * not of the requested class, makes Utils throw with the quoted field text. Fields before it
   * stay set and those after it stay unassigned.
   */
  public SelectLanguage_ViewBinding(SelectLanguage target, View source) {
    this.target = target;

    // Each line follows one pattern: a resource id, a readable name used only in the failure
    // message, and the class the found view is cast to, which must be assignable to the target
    // field.
    target.linearPrimeLanguage = Utils.findRequiredViewAsType(source, R.id.linearPrimeLanguage, "field 'linearPrimeLanguage'", RelativeLayout.class);
    target.linearSeconderyLanguage = Utils.findRequiredViewAsType(source, R.id.linearSeconderyLanguage, "field 'linearSeconderyLanguage'", RelativeLayout.class);
    target.imgvLangusecondery = Utils.findRequiredViewAsType(source, R.id.imgvLangusecondery, "field 'imgvLangusecondery'", ImageView.class);
    target.imgvLangusecondery1 = Utils.findRequiredViewAsType(source, R.id.imgvLangusecondery1, "field 'imgvLangusecondery1'", ImageView.class);
    target.tvLangageTextSecondery = Utils.findRequiredViewAsType(source, R.id.tvLangageTextSecondery, "field 'tvLangageTextSecondery'", TextView.class);
    target.tvLangageTextSecondery1 = Utils.findRequiredViewAsType(source, R.id.tvLangageTextSecondery1, "field 'tvLangageTextSecondery1'", TextView.class);
    target.imgvLangusecondery2 = Utils.findRequiredViewAsType(source, R.id.imgvLangusecondery2, "field 'imgvLangusecondery2'", ImageView.class);
    target.imgvLangusePrime = Utils.findRequiredViewAsType(source, R.id.imgvLangusePrime, "field 'imgvLangusePrime'", ImageView.class);
    target.tvLangageTextPrime = Utils.findRequiredViewAsType(source, R.id.tvLangageTextPrime, "field 'tvLangageTextPrime'", TextView.class);
    target.tvLangageTextSecondery2 = Utils.findRequiredViewAsType(source, R.id.tvLangageTextSecondery2, "field 'tvLangageTextSecondery2'", TextView.class);
    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", FrameLayout.class);
    target.frame_layout2 = Utils.findRequiredViewAsType(source, R.id.frame_layout2, "field 'frame_layout2'", FrameLayout.class);
    target.btn_signup = Utils.findRequiredViewAsType(source, R.id.btn_signup, "field 'btn_signup'", RelativeLayout.class);
    target.relTranperenEfect = Utils.findRequiredViewAsType(source, R.id.relTranperenEfect, "field 'relTranperenEfect'", RelativeLayout.class);
    target.relTransbackGroundTop = Utils.findRequiredViewAsType(source, R.id.relTransbackGroundTop, "field 'relTransbackGroundTop'", RelativeLayout.class);
    // The view with this id must be an androidx CardView or a subclass of it, or the cast in Utils
    // fails.
    target.crdvTab = Utils.findRequiredViewAsType(source, R.id.crdvTab, "field 'crdvTab'", CardView.class);
    target.relativProgress = Utils.findRequiredViewAsType(source, R.id.relativProgress, "field 'relativProgress'", RelativeLayout.class);
    target.imgvCheck = Utils.findRequiredViewAsType(source, R.id.imgvCheck, "field 'imgvCheck'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvPleaseWait = Utils.findRequiredViewAsType(source, R.id.tvPleaseWait, "field 'tvPleaseWait'", TextView.class);
    target.relButtonContinue = Utils.findRequiredViewAsType(source, R.id.relButtonContinue, "field 'relButtonContinue'", RelativeLayout.class);
    target.tvsignup = Utils.findRequiredViewAsType(source, R.id.tvsignup, "field 'tvsignup'", TextView.class);
    target.imgvSignUp = Utils.findRequiredViewAsType(source, R.id.imgvSignUp, "field 'imgvSignUp'", ImageView.class);
    target.tvOnlyAccessLocation = Utils.findRequiredViewAsType(source, R.id.tvOnlyAccessLocation, "field 'tvOnlyAccessLocation'", TextView.class);
    target.relBackGroundLangugeSelectTab = Utils.findRequiredViewAsType(source, R.id.relBackGroundLangugeSelectTab, "field 'relBackGroundLangugeSelectTab'", RelativeLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tvSelectLanguaeText = Utils.findRequiredViewAsType(source, R.id.tvSelectLanguaeText, "field 'tvSelectLanguaeText'", TextView.class);
    target.crdvPrimeLanguage = Utils.findRequiredViewAsType(source, R.id.crdvPrimeLanguage, "field 'crdvPrimeLanguage'", CardView.class);
    target.crdvSeconderyLanguage = Utils.findRequiredViewAsType(source, R.id.crdvSeconderyLanguage, "field 'crdvSeconderyLanguage'", CardView.class);
    target.relSeconderyLangage = Utils.findRequiredViewAsType(source, R.id.relSeconderyLangage, "field 'relSeconderyLangage'", RelativeLayout.class);
    target.relPrimeLangage = Utils.findRequiredViewAsType(source, R.id.relPrimeLangage, "field 'relPrimeLangage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the field into a local lets the method clear this.target first while still reaching
    // the views through the local.
    SelectLanguage target = this.target;
    // A second call finds null here and throws instead of doing nothing, so each binding must be
    // paired with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means the binding no longer holds the target even
    // if a later line fails.
    this.target = null;

    // Nulling each view field drops the target's references to the view hierarchy; after this,
    // code on the target that reads these fields sees null.
    target.linearPrimeLanguage = null;
    target.linearSeconderyLanguage = null;
    target.imgvLangusecondery = null;
    target.imgvLangusecondery1 = null;
    target.tvLangageTextSecondery = null;
    target.tvLangageTextSecondery1 = null;
    target.imgvLangusecondery2 = null;
    target.imgvLangusePrime = null;
    target.tvLangageTextPrime = null;
    target.tvLangageTextSecondery2 = null;
    target.frame_layout = null;
    target.frame_layout2 = null;
    target.btn_signup = null;
    target.relTranperenEfect = null;
    target.relTransbackGroundTop = null;
    target.crdvTab = null;
    target.relativProgress = null;
    target.imgvCheck = null;
    target.progressBar = null;
    target.tvPleaseWait = null;
    target.relButtonContinue = null;
    target.tvsignup = null;
    target.imgvSignUp = null;
    target.tvOnlyAccessLocation = null;
    target.relBackGroundLangugeSelectTab = null;
    target.toolbar_title = null;
    target.tvSelectLanguaeText = null;
    target.crdvPrimeLanguage = null;
    target.crdvSeconderyLanguage = null;
    target.relSeconderyLangage = null;
    // Last of the fields set by the constructor; a field added there needs a matching null here or
    // it keeps its view after unbind.
    target.relPrimeLangage = null;
  }
}
