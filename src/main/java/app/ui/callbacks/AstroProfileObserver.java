/*
 * Observes emitted values for the AstroProfile screen, and mode decides how each object is cast
 * and shown. Mode 0 shows a String in a snackbar, and mode 1 applies a View visibility constant to
 * the progress bar. Any other mode treats the value as a Triple reporting a finished action: it
 * closes an open gifting sheet, shows a snackbar, and downloads a non-empty second element into
 * the app cache with progress on the same bar.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.utils.UiHelper;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

import download.ContextHolder;
import download.Downloader;
import downloadlisteners.DownloadCallback;
import kotlin.Triple;

public final class AstroProfileObserver implements Observer {
    public final int mode;
    public final AstroProfile profile;

    public AstroProfileObserver(AstroProfile astroProfile, int mode) {
        this.mode = mode;
        this.profile = astroProfile;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                String str = (String) obj;
                UiHelper.showStyledSnackbar(this.profile.binding.rootLayout, str, -1, false);
                return;
            case 1:
                // The Integer must be one of View.VISIBLE, INVISIBLE or GONE, because it goes
                // straight to setVisibility.
                this.profile.binding.progressBar.setVisibility((Integer) obj);
                return;
            default:
                final Triple triple = (Triple) obj;
                Dialog dialog = profile.giftingBottomSheet;
                if (dialog != null && dialog.isShowing()) {
                    profile.giftingBottomSheet.dismiss();
                }
                String string = profile.getString(2132019377);
                UiHelper.showStyledSnackbar(profile.binding.rootLayout, string, 2131232605, true);
                // TextUtils.isEmpty also treats null as empty, so a Triple without a second value
                // skips the download entirely.
                if (!TextUtils.isEmpty((CharSequence) triple.getSecond())) {
                    profile.binding.downloadView.setVisibility(View.VISIBLE);
                    try {
                        // download into a temp file in the cache dir, showing progress on the bar
                        ContextHolder contextHolder = Downloader.with(profile);
                        contextHolder.setUrl((String) triple.getSecond());
                        ProgressBar progressBar = profile.binding.progressBar;
                        // The bar is held through a WeakReference, so the downloader's handle
                        // alone does not keep it from being collected once the screen is gone.
                        contextHolder.progressBarRef = new WeakReference(progressBar);
                        contextHolder.downloadTo(File.createTempFile(String.valueOf(System.currentTimeMillis()), ".tmp",
                                profile.getCacheDir())).addListener(new DownloadCallback(1, this, triple));
                    } catch (IOException e) {
                        profile.binding.downloadView.setVisibility(View.GONE);
                        UiHelper.showStyledSnackbar(profile.binding.rootLayout, e.toString(), -1, false);
                    }
                }
                return;
        }
    }
}
