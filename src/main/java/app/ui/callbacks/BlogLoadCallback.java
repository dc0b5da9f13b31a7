package app.ui.callbacks;

import android.app.Dialog;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.telvavia.phone.advice.javaclass.BlogDescription;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.ErrorDismissListener;

/**
 * Success listener for blog loading. It also dismisses the error dialog when the user closes it.
 */
public final class BlogLoadCallback implements com.google.android.gms.tasks.OnSuccessListener<Object>, ErrorDismissListener {
    public final BlogDescription blogDescription;

    public BlogLoadCallback(BlogDescription blogDescription) {
        this.blogDescription = blogDescription;
    }

    @Override // com.telvavia.phone.advice.utils.ErrorDismissListener
    public void onErrorDismiss() {
        BlogDescription blogDescription = this.blogDescription;
        Dialog dialog = blogDescription.errorDialog;
        // Only a dialog that exists and is showing is dismissed.
        if (dialog != null && dialog.isShowing()) {
            blogDescription.errorDialog.dismiss();
        }
    }

    @Override // M2.f
    public void onSuccess(Object obj) {
        BlogDescription blogDescription = this.blogDescription;
        // Inlined remote config activation, followed by a string lookup that controls the text's visibility.
        s4.b_2 remoteConfig = blogDescription.remoteConfig;
        Task firstTask = remoteConfig.c.b();
        Task secondTask = remoteConfig.d.b();
        M2.r_2 combinedTask = T4.a.v(firstTask, secondTask);
        B3.a continuation = new B3.a(remoteConfig, firstTask, secondTask, 23);
        combinedTask.f(remoteConfig.b, continuation);
        s4.b_2 config = blogDescription.remoteConfig;
        String key = AdviceUtils.INSTANT_CALL_TEXT_KEY;
        t4.i_2 parameterHandler = config.f;
        t4.c_2 cache = parameterHandler.c;
        String value = t4.i_2.e(cache, key);
        // Lookup order is the first cache, then parameterHandler.d, then the empty string. Only a
        // hit in the first cache calls parameterHandler.b.
        if (value != null) {
            parameterHandler.b(key, t4.i_2.c(cache));
        } else {
            value = t4.i_2.e(parameterHandler.d, key);
            if (value == null) {
                t4.i_2.f(key, "String");
                value = "";
            }
        }
        // The instant-call text is shown only for "Visible", matched without regard to case. An
        // empty or different value leaves its visibility unchanged.
        if (value.equalsIgnoreCase("Visible")) {
            ((TextView) blogDescription.binding.instantCallText).setVisibility(0);
        }
    }
}
