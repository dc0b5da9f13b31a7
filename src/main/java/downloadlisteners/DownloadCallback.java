package downloadlisteners;

import android.view.View;

import java.io.File;

import app.ui.callbacks.AstroProfileObserver;
import download.ContextHolder;

/**
 * The end of a screen's file download, chosen by kind: 1 is the profile's gift download (owner an
 * AstroProfileObserver), whose download indicator goes away when the download ends either way.
 * data is what the download was started for.
 */
public final class DownloadCallback implements ContextHolder.Listener {
    public final int kind;
    public final Object owner;
    public final Object data;

    public DownloadCallback(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onDownloadComplete(File file) {
        finish();
    }

    @Override
    public void onDownloadFailed(Exception error) {
        finish();
    }

    private void finish() {
        if (kind == 1) {
            ((AstroProfileObserver) owner).profile.binding.downloadView.setVisibility(View.GONE);
        }
    }
}
