/*
 * Binds the views of AshtkootaActivity's layout to that activity's fields, and later releases
 * them. The first constructor starts from the window's decor view. The second looks up each view
 * by id and checks its type before assigning it. unbind() then sets every bound field back to null
 * and can run only once per binding.
 */
package com.telvavia.phone.advice.matchmaking.ashtkoota;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class AshtkootaActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields were filled. It becomes null in unbind(), which marks the
     * binding as already released.
     */
    private AshtkootaActivity target;

    public AshtkootaActivity_ViewBinding(AshtkootaActivity target) {
        // The decor view is the root of the whole window, so the ids below are searched across the
        // activity's entire view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public AshtkootaActivity_ViewBinding(AshtkootaActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class, so the
        // layout must contain all fifteen views. The quoted text names the field in that error
        // message.
        target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'mHeaderTextView'", TextView.class);
        target.tv_totalpoints = Utils.findRequiredViewAsType(source, R.id.tv_totalpoints, "field 'tv_totalpoints'", TextView.class);
        target.tv_totalmatchpoints = Utils.findRequiredViewAsType(source, R.id.tv_totalmatchpoints, "field 'tv_totalmatchpoints'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.lnr_Ashtkoota = Utils.findRequiredViewAsType(source, R.id.lnr_Ashtkoota, "field 'lnr_Ashtkoota'", LinearLayout.class);
        // Field names do not always match ids, for example toolbar comes from toolbar_top and
        // refresh_content from refresh_content_imageview. Keep both sides in step when either is
        // renamed.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar'", Toolbar.class);
        target.refresh_content = Utils.findRequiredViewAsType(source, R.id.refresh_content_imageview, "field 'refresh_content'", ImageView.class);
        target.mNoInternetLinear = Utils.findRequiredViewAsType(source, R.id.no_internet_linear, "field 'mNoInternetLinear'", RelativeLayout.class);
        target.imgBackPress = Utils.findRequiredViewAsType(source, R.id.imgBackPress, "field 'imgBackPress'", ImageView.class);
        target.tv_ashtkootaconclusion = Utils.findRequiredViewAsType(source, R.id.tv_ashtkootaconclusion, "field 'tv_ashtkootaconclusion'", TextView.class);
        target.tv_ascedantname = Utils.findRequiredViewAsType(source, R.id.tv_ascedantname, "field 'tv_ascedantname'", TextView.class);
        target.attribute = Utils.findRequiredViewAsType(source, R.id.attribute, "field 'attribute'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
        target.match = Utils.findRequiredViewAsType(source, R.id.match, "field 'match'", TextView.class);
        target.ttlvalue = Utils.findRequiredViewAsType(source, R.id.ttlvalue, "field 'ttlvalue'", TextView.class);
    }

    @Override
    public void unbind() {
        AshtkootaActivity target = this.target;
        // Reading target and failing if it is null means a second call to unbind() throws
        // IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so the binding no longer refers
        // to the activity once unbinding starts.
        this.target = null;

        // After this point the activity's view fields are null, so any code that uses them after
        // unbind() must check for null first.
        target.mHeaderTextView = null;
        target.tv_totalpoints = null;
        target.tv_totalmatchpoints = null;
        target.recyclerView = null;
        target.lnr_Ashtkoota = null;
        target.toolbar = null;
        target.refresh_content = null;
        target.mNoInternetLinear = null;
        target.imgBackPress = null;
        target.tv_ashtkootaconclusion = null;
        target.tv_ascedantname = null;
        target.attribute = null;
        target.total = null;
        target.match = null;
        target.ttlvalue = null;
    }
}
