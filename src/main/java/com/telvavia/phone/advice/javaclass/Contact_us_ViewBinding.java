/*
 * Binds the thirteen views of the Contact_us layout into that activity's @BindView fields and
 * clears them on unbind; ButterKnife.bind(this) in Contact_us resolves to this class. The
 * constructor searches a source view for each id and casts the result to the field's type. unbind
 * nulls the target reference and then each field. After unbind the fields are null, and a second
 * unbind throws.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class Contact_us_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null state is what detects a repeated
   * unbind.
   */
  private Contact_us target;

  @UiThread
  public Contact_us_ViewBinding(Contact_us target) {
    // Looks in the decor view, so the content layout must already be set, as Contact_us does by
    // calling setContentView before bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Contact_us_ViewBinding(Contact_us target, View source) {
    this.target = target;

    // Any id missing from the layout, or bound to a view of another class, fails construction with
    // an exception naming the field.
    target.ph_one = Utils.findRequiredViewAsType(source, R.id.ph_one, "field 'ph_one'", TextView.class);
    target.tvEmailOne = Utils.findRequiredViewAsType(source, R.id.tvEmailOne, "field 'tvEmailOne'", TextView.class);
    target.textph = Utils.findRequiredViewAsType(source, R.id.textph, "field 'textph'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.hstext = Utils.findRequiredViewAsType(source, R.id.hstext, "field 'hstext'", TextView.class);
    target.fdtext = Utils.findRequiredViewAsType(source, R.id.fdtext, "field 'fdtext'", TextView.class);
    target.emailtwo = Utils.findRequiredViewAsType(source, R.id.emailtwo, "field 'emailtwo'", TextView.class);
    target.hstextmain = Utils.findRequiredViewAsType(source, R.id.hstextmain, "field 'hstextmain'", TextView.class);
    target.fdtextmain = Utils.findRequiredViewAsType(source, R.id.fdtextmain, "field 'fdtextmain'", TextView.class);
    // feedback must be a Button in the layout; the other views bound here are TextViews or the
    // Toolbar.
    target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback, "field 'feedback'", Button.class);
    // The toolBar field reads the tool_bar id, so renaming either the id or the field means
    // keeping this line in step.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Contact_us target = this.target;
    // Guards against releasing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ph_one = null;
    target.tvEmailOne = null;
    target.textph = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.hstext = null;
    target.fdtext = null;
    target.emailtwo = null;
    target.hstextmain = null;
    target.fdtextmain = null;
    target.feedback = null;
    target.toolBar = null;
    target.toolbar_title = null;
  }
}
