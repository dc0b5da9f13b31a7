/*
 * Inflates the manage-profile layout and exposes its header and its settings rows through two
 * nested groups of views found by id. inflate builds the binding with null logSyncer and
 * holderBundle, then fills header and content. A binding built directly through the constructor
 * leaves both groups null until they are assigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvavia.phone.advice.R;

import app.support.LogSyncer;
import app.ui.holder.ViewHolderBundle;

public final class ConstraintContentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LogSyncer logSyncer;
    public final ViewHolderBundle holderBundle;

    public ConstraintContentBinding(ConstraintLayout rootView, LogSyncer logSyncer, ViewHolderBundle holderBundle) {
        this.rootView = rootView;
        this.logSyncer = logSyncer;
        this.holderBundle = holderBundle;
    }

    // The manage-profile screen's views: its header and its settings rows
    public Header header;
    /**
     * Mutable and non-final, unlike the root, so inflate can set header and content after the
     * constructor has run.
     */
    public Content content;

    public static final class Header {
        public final TextView title;
        public final ImageView backButton;

        /**
         * Each lookup yields null when the layout lacks that id, and nothing here checks for it.
         * The same holds in Content below.
         */
        Header(View root) {
            title = root.findViewById(R.id.tv_title);
            backButton = root.findViewById(R.id.iv_back);
        }
    }

    public static final class Content {
        public final LinearLayout deleteAccountLayout;
        public final LinearLayout reportIssueLayout;
        public final LinearLayout privacyPolicyLayout;
        public final ImageView type;
        public final ToggleButton handler;

        Content(View root) {
            deleteAccountLayout = root.findViewById(R.id.ll_delete_account);
            reportIssueLayout = root.findViewById(R.id.ll_report_issue);
            privacyPolicyLayout = root.findViewById(R.id.ll_privacy_policy);
            type = root.findViewById(R.id.iv_weekly_update);
            handler = root.findViewById(R.id.tb_whatsapp_opted);
        }
    }

    /**
     * Inflates without a parent, so the caller attaches the root. The cast throws
     * ClassCastException if the layout's root is not a ConstraintLayout.
     */
    public static ConstraintContentBinding inflate(LayoutInflater inflater) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.manage_profile, null, false);
        ConstraintContentBinding binding = new ConstraintContentBinding(root, null, null);
        binding.header = new Header(root);
        binding.content = new Content(root);
        return binding;
    }

    /**
     * Narrows the return type to ConstraintLayout, so callers get the concrete layout without a
     * cast.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
