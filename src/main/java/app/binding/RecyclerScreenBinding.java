/*
 * Inflates one list screen and checks every required child by id before building the binding,
 * which exposes the LinearLayout root, two images, a RecyclerView and twenty text views. The
 * lookups run in a fixed order inside a labelled block, and the first missing child stops the
 * sequence and becomes a NullPointerException naming that child. Several ids are checked for
 * presence only and are not kept, so the layout must contain them even though no field refers to
 * them. getRoot returns the root passed to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerScreenBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon1;
    public final ImageView icon2;
    public final RecyclerView recycler;
    /**
     * label01 to label20 are numbered by the order of their lookups in inflate; the number is only
     * their position.
     */
    public final TextView label01;
    public final TextView label02;
    public final TextView label03;
    public final TextView label04;
    public final TextView label05;
    public final TextView label06;
    public final TextView label07;
    public final TextView label08;
    public final TextView label09;
    public final TextView label10;
    public final TextView label11;
    public final TextView label12;
    public final TextView label13;
    public final TextView label14;
    public final TextView label15;
    public final TextView label16;
    public final TextView label17;
    public final TextView label18;
    public final TextView label19;
    public final TextView label20;

    /**
     * Stores what it is given with no checks; nothing here rejects null, so only inflate
     * guarantees that every field is set.
     */
    public RecyclerScreenBinding(LinearLayout root, ImageView icon1, ImageView icon2, RecyclerView recycler, TextView label01, TextView label02, TextView label03, TextView label04, TextView label05, TextView label06, TextView label07, TextView label08, TextView label09, TextView label10, TextView label11, TextView label12, TextView label13, TextView label14, TextView label15, TextView label16, TextView label17, TextView label18, TextView label19, TextView label20) {
        this.root = root;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.recycler = recycler;
        this.label01 = label01;
        this.label02 = label02;
        this.label03 = label03;
        this.label04 = label04;
        this.label05 = label05;
        this.label06 = label06;
        this.label07 = label07;
        this.label08 = label08;
        this.label09 = label09;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.label14 = label14;
        this.label15 = label15;
        this.label16 = label16;
        this.label17 = label17;
        this.label18 = label18;
        this.label19 = label19;
        this.label20 = label20;
    }

    public static RecyclerScreenBinding inflate(LayoutInflater inflater) {
        // rid is assigned inside each lookup call, so after a break it still holds the id that
        // came back empty. For example, if label03's lookup fails, rid holds that lookup's id and
        // the message names that view.
        int rid;
        // A null parent with attach false leaves attaching the root to the caller; the top view
        // must be a LinearLayout for the cast in the return.
        View rootView = inflater.inflate(2131558509, null, false);
        _missingId:
        {
            // findChildViewById searches the root's children and returns null when none carries
            // the id, which is what each check below relies on.
            ImageView icon1 = ViewBindings.findChildViewById(rootView, rid = 2131363678);
            if (icon1 == null) {
                break _missingId;
            }
            // This is a presence-only check: the result is discarded, so a missing view still
            // fails inflation even though no field keeps it.
            if ((ImageView) ViewBindings.findChildViewById(rootView, rid = 2131363688) == null) {
                break _missingId;
            }
            ImageView icon2 = ViewBindings.findChildViewById(rootView, rid = 2131363754);
            if (icon2 == null) {
                break _missingId;
            }
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, rid = 2131365025);
            if (recycler == null) {
                break _missingId;
            }
            TextView label01 = ViewBindings.findChildViewById(rootView, rid = 2131365532);
            if (label01 == null) {
                break _missingId;
            }
            TextView label02 = ViewBindings.findChildViewById(rootView, rid = 2131365724);
            if (label02 == null) {
                break _missingId;
            }
            TextView label03 = ViewBindings.findChildViewById(rootView, rid = 2131365725);
            if (label03 == null) {
                break _missingId;
            }
            TextView label04 = ViewBindings.findChildViewById(rootView, rid = 2131365726);
            if (label04 == null) {
                break _missingId;
            }
            TextView label05 = ViewBindings.findChildViewById(rootView, rid = 2131365746);
            if (label05 == null) {
                break _missingId;
            }
            TextView label06 = ViewBindings.findChildViewById(rootView, rid = 2131365748);
            if (label06 == null) {
                break _missingId;
            }
            TextView label07 = ViewBindings.findChildViewById(rootView, rid = 2131365770);
            if (label07 == null) {
                break _missingId;
            }
            TextView label08 = ViewBindings.findChildViewById(rootView, rid = 2131365772);
            if (label08 == null) {
                break _missingId;
            }
            TextView label09 = ViewBindings.findChildViewById(rootView, rid = 2131365791);
            if (label09 == null) {
                break _missingId;
            }
            TextView label10 = ViewBindings.findChildViewById(rootView, rid = 2131365792);
            if (label10 == null) {
                break _missingId;
            }
            TextView label11 = ViewBindings.findChildViewById(rootView, rid = 2131365853);
            if (label11 == null) {
                break _missingId;
            }
            TextView label12 = ViewBindings.findChildViewById(rootView, rid = 2131365857);
            if (label12 == null) {
                break _missingId;
            }
            TextView label13 = ViewBindings.findChildViewById(rootView, rid = 2131365863);
            if (label13 == null) {
                break _missingId;
            }
            TextView label14 = ViewBindings.findChildViewById(rootView, rid = 2131365865);
            if (label14 == null) {
                break _missingId;
            }
            // This is another required view that is tested and then dropped.
            if ((TextView) ViewBindings.findChildViewById(rootView, rid = 2131365971) == null) {
                break _missingId;
            }
            TextView label15 = ViewBindings.findChildViewById(rootView, rid = 2131365972);
            if (label15 == null) {
                break _missingId;
            }
            TextView label16 = ViewBindings.findChildViewById(rootView, rid = 2131366012);
            if (label16 == null) {
                break _missingId;
            }
            // This and the next check are both presence-only, so either missing id stops inflation
            // before label17 is looked up.
            if ((TextView) ViewBindings.findChildViewById(rootView, rid = 2131366031) == null) {
                break _missingId;
            }
            if ((TextView) ViewBindings.findChildViewById(rootView, rid = 2131366055) == null) {
                break _missingId;
            }
            TextView label17 = ViewBindings.findChildViewById(rootView, rid = 2131366073);
            if (label17 == null) {
                break _missingId;
            }
            TextView label18 = ViewBindings.findChildViewById(rootView, rid = 2131366247);
            if (label18 == null) {
                break _missingId;
            }
            TextView label19 = ViewBindings.findChildViewById(rootView, rid = 2131366294);
            if (label19 == null) {
                break _missingId;
            }
            TextView label20 = ViewBindings.findChildViewById(rootView, rid = 2131366319);
            if (label20 == null) {
                break _missingId;
            }
            // This is the last required child; a view of another type under this id throws
            // ClassCastException at the cast, and only its absence leads to the missing-view
            // error.
            if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, rid = 2131367000) == null) {
                break _missingId;
            }
            // Reached only when all twenty-eight lookups have succeeded; 23 of the found views are
            // kept and 5 were only checked.
            return new RecyclerScreenBinding((LinearLayout) rootView, icon1, icon2, recycler, label01, label02, label03, label04, label05, label06, label07, label08, label09, label10, label11, label12, label13, label14, label15, label16, label17, label18, label19, label20);
        }
        // Reached only through a break; the exception message carries the resource name for the id
        // held in rid.
        String missingId = rootView.getResources().getResourceName(rid);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
