/*
 * Dismisses a blog screen's error dialog when asked to, and after a success signal refreshes
 * remote config and may reveal the instant-call text. onSuccess takes the fetched and activated
 * config tasks from the screen's Provider and waits for both to settle. It then runs
 * Provider.ActivateStep on the provider's executor, and only after that reads the string flag that
 * decides visibility. All state it touches lives on the BlogDescription passed to the constructor.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.telvavia.phone.advice.javaclass.BlogDescription;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.ErrorDismissListener;

import config.Provider;

public final class BlogLoadCallback implements com.google.android.gms.tasks.OnSuccessListener<Object>, ErrorDismissListener {
    public final BlogDescription blogDescription;

    public BlogLoadCallback(BlogDescription blogDescription) {
        this.blogDescription = blogDescription;
    }

    @Override // com.telvavia.phone.advice.utils.ErrorDismissListener
    public void onErrorDismiss() {
        BlogDescription blogDescription = this.blogDescription;
        Dialog dialog = blogDescription.errorDialog;
        // The null check covers a screen whose error dialog was never created, and isShowing skips
        // a dialog that is already closed.
        if (dialog != null && dialog.isShowing()) {
            blogDescription.errorDialog.dismiss();
        }
    }

    @Override // M2.f
    public void onSuccess(Object obj) {
        BlogDescription blogDescription = this.blogDescription;
        // Inlined remote config activation, followed by a string lookup that controls the text's visibility.
        Provider remoteConfig = blogDescription.remoteConfig;
        Task firstTask = remoteConfig.fetchedConfigs.get();
        Task secondTask = remoteConfig.activatedConfigs.get();
        // whenAllComplete finishes once both tasks settle, whether they succeeded or failed, so
        // activation is attempted even when one of them failed.
        Task combinedTask = Tasks.whenAllComplete(firstTask, secondTask);
        Provider.ActivateStep continuation = new Provider.ActivateStep(remoteConfig, firstTask, secondTask);
        // addOnCompleteListener fires on success and on failure alike, so the flag is read from
        // whatever config is active even if activation failed.
        combinedTask.continueWithTask(remoteConfig.executor, continuation).addOnCompleteListener(task -> {
        Provider config = blogDescription.remoteConfig;
        String key = AdviceUtils.INSTANT_CALL_TEXT_KEY;
        Provider.ParameterHandler parameterHandler = config.parameterHandler;
        Provider.ConfigCache cache = parameterHandler.activated;
        String value = Provider.ParameterHandler.getString(cache, key);
        // Lookup order is the first cache, then parameterHandler.defaults, then the empty string. Only a
        // hit in the first cache calls parameterHandler.callListeners.
        if (value != null) {
            parameterHandler.callListeners(key, Provider.ParameterHandler.getConfigs(cache));
        } else {
            value = Provider.ParameterHandler.getString(parameterHandler.defaults, key);
            if (value == null) {
                Provider.ParameterHandler.logMissing(key, "String");
                value = "";
            }
        }
        // The match ignores case, so "visible" or "VISIBLE" also shows the text. Any other value,
        // including the empty fallback, leaves the text as it was; nothing here ever hides it.
        if (value.equalsIgnoreCase("Visible")) {
            ((TextView) blogDescription.binding.instantCallText).setVisibility(View.VISIBLE);
        }
        });
    }
}
