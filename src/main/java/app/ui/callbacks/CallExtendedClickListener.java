package app.ui.callbacks;

import android.view.View;

import app.binding.ThumbnailRowBinding;

/**
 * Clicks on the "Call Extended" confirmation: kind 0 (its image) hides the confirmation's
 * layout; other kinds do nothing.
 */
public final class CallExtendedClickListener implements View.OnClickListener {
    public final ThumbnailRowBinding binding;
    public final int kind;

    public CallExtendedClickListener(ThumbnailRowBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            binding.rootLayout.setVisibility(View.GONE);
        }
    }
}
