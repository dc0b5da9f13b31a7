/*
 * Does two jobs, chosen by its constructor. As an OkHttp adapter factory it accepts SSL sockets
 * whose class lies under a package prefix and adapts their OpenSSLSocketImpl ancestor. As a
 * runnable, mode 0 dispatches the string as a user attribute, and other modes format it as
 * disclaimer text. The no-argument form uses mode 2 with the GMS Conscrypt prefix.
 */
package app.core;

import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.Locale;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

import app.callbacks.CommonUtils;
import app.feedback2.DispatchRunnable;
import app.functional.FunctionalTask;
import app.misc.TextHolder;
import app.session6.SessionStore;
import app.strings.StringUtils;
import app.threads.ExecutorHandle;

public final class SocketAdapterTask implements FunctionalTask, DeferredSocketAdapter.Factory {
    public final int mode;
    
    public final String packagePrefix;
    
    public SocketAdapterTask(String packagePrefix, int mode) {
        this.mode = mode;
        this.packagePrefix = packagePrefix;
    }
    
    public SocketAdapterTask() {
        this.mode = 2;
        this.packagePrefix = "com.google.android.gms.org.conscrypt";
    }
    
    @Override
    public boolean matchesSocket(SSLSocket sslSocket) {
        String name = sslSocket.getClass().getName();
        // Appending "." makes prefix "a.b" match "a.b.X" but not "a.bc.X".
        return StringUtils.startsWith(name, this.packagePrefix + ".", false);
    }
    
    @Override
    public SocketAdapter create(SSLSocket sslSocket) {
        // Walk up the class hierarchy until the OpenSSLSocketImpl class is found.
        Class<? extends Object> candidate_class = sslSocket.getClass();
        
        while (true) {
            String name = candidate_class.getSimpleName();
            
            if (name.equals("OpenSSLSocketImpl")) {
                return new AndroidSocketAdapter((Class) candidate_class);
            }
            
            candidate_class = candidate_class.getSuperclass();
            
            // A null superclass means no class in the chain had that simple name, so the socket
            // cannot be adapted.
            if (candidate_class == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + sslSocket.getClass());
            }
        }
    }
    
    @Override
    public void run() {
        String value = this.packagePrefix;
        switch (this.mode) {
            case 0: {
                // When getInstance returns null the value is not dispatched, but the call is still
                // logged.
                if (InstabugFacade.getInstance() != null) {
                    BaseEventCommand core = InstabugFacade.getInstance().core;
                    core.getClass();
                    ExecutorHandle.getExecutor("user-actions-executor").execute(new DispatchRunnable(value));
                }
                SessionStore.logDebug("IBG-Core", "setUserAttribute");
                return;
            }
            default: {
                SessionStore.logDebug("IBG-BR", "setDisclaimerText: " + value);
                // Null or empty text leaves the stored disclaimer unchanged.
                if (value == null || value.equals("")) {
                    return;
                }
                // Turns [label](http…) links into coloured anchors. Masking with 0x00FFFFFF drops
                // alpha so %06X gives six digits, for example 0xFF3366CC becomes 3366CC.
                String replaced = value.replaceAll("\\[([^\\]]+)\\]\\((https?[^\\]\\)]+)\\)", String.format("<font color=\"#%06X\"><a href=\"$2\">$1</a></font>", CommonUtils.getSharedInstance().primaryColor & 0x00FFFFFF));
                Spanned spanned;
                if (Build.VERSION.SDK_INT >= 24) {
                    spanned = com.instabug.bug.HtmlText.fromHtml(replaced);
                } else {
                    spanned = Html.fromHtml(replaced);
                }
                // The limit counts rendered characters, not markup. The ellipsis is added only
                // when the cut text is a SpannableStringBuilder, which can bring the length to
                // 103.
                if (spanned.length() > 100) {
                    SessionStore.logWarning("IBG-BR", String.format(Locale.getDefault(), "The maximum limit of Disclaimer text is reached. Please note that maximum characters count is %d", 100));
                    spanned = (Spanned) spanned.subSequence(0, 100);
                    if (spanned instanceof SpannableStringBuilder) {
                        ((SpannableStringBuilder) spanned).append("...");
                    }
                }
                // Without a config holder the formatted text is discarded.
                TextHolder holder = com.instabug.bug.SharedHelpers.getReportConfig();
                if (holder != null) {
                    holder.text = spanned;
                }
            }
        }
    }
}
