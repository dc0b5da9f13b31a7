/*
 * Shows a dialog with no title that the user cannot cancel, listing message templates in a
 * vertical RecyclerView. The constructor only stores the context, listener and list. onCreate
 * inflates the layout and checks that three required child views exist. It wraps them in a holder,
 * and only then sets the font, the close click handler and the adapter. The same listener and list
 * objects are passed to ChatMsgTemplateAdapter.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.misc.MultiKindHolder;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.adapters.ChatMsgTemplateAdapter;

import app.listeners4.TemplateListener;

import java.util.ArrayList;

public class ChatMsgTemplateDialog extends AlertDialog {
    public static final int INITIAL_INDEX;
    public MultiKindHolder binding;
    public final Context context;
    public final TemplateListener listener;
    public final ArrayList items;

    static {
        INITIAL_INDEX = 0;
    }

    /**
     * Nothing is inflated here, so the views exist only after onCreate. The list reference is
     * stored, not copied.
     */
    public ChatMsgTemplateDialog(Context context, TemplateListener listener, ArrayList items) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, so it comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Together with setCancelable(false), neither an outside touch nor Back dismisses the
        // dialog, so it has to be closed from code.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The animation style is applied only when a window exists. Without one, the dialog still
        // builds but without the custom animation.
        if (getWindow() != null) {
            final WindowManager.LayoutParams params = getWindow().getAttributes();
            params.windowAnimations = R.style.DialogAnimation;
        }
        View view = getLayoutInflater().inflate(2131558628, null, false);
        // id of the view looked up last; reported when a required view is missing
        int missingId = 2131362214;
        // The lookups are nested so each runs only if the previous view was found. missingId is
        // advanced before each lookup, so a failure names the first absent view.
        ImageView closeImage = (ImageView) ViewBindings.findChildViewById(view, 2131362214);
        if (closeImage != null) {
            missingId = 2131362361;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362361);
            if (recyclerView != null) {
                missingId = 2131364954;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131364954);
                if (titleText != null) {
                    // The cast assumes the layout root is a LinearLayout. Any other root type
                    // throws ClassCastException here, before setContentView.
                    LinearLayout root = (LinearLayout) view;
                    binding = new MultiKindHolder(root, closeImage, recyclerView, titleText, 10);
                    setContentView(root);

                    // The typeface is read from assets on every onCreate. A missing asset file
                    // makes createFromAsset throw and aborts dialog creation.
                    Typeface fontBold = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
                    ((TextView) binding.e).setTypeface(fontBold);

                    ((ImageView) binding.c).setOnClickListener(new DialogClickListener2(this, 3));

                    ((RecyclerView) binding.d).setHasFixedSize(true);
                    ((RecyclerView) binding.d).setLayoutManager(new LinearLayoutManager(context));
                    ChatMsgTemplateAdapter adapter = new ChatMsgTemplateAdapter(items, listener);
                    ((RecyclerView) binding.d).setAdapter(adapter);
                    return;
                }
            }
        }
        // Reached only when a lookup returns null. For example, if the RecyclerView is absent,
        // missingId still holds the second id, and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
