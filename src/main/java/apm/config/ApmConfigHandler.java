package apm.config;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding built by hand: the root and four child views found by id, named per screen
 * (kind 7 is the crop screen: cross icon, rotate-left text, crop image view, crop text).
 */
public final class ApmConfigHandler implements ViewBinding {
    @NonNull
    public final View root;
    public final Object textViewCrossIcon;
    public final Object textviewRotateLeft;
    public final Object imgCrop;
    public final Object textviewCrop;
    public final int kind;

    public ApmConfigHandler(@NonNull View root, Object first, Object second, Object third, Object fourth, int kind) {
        this.root = root;
        this.textViewCrossIcon = first;
        this.textviewRotateLeft = second;
        this.imgCrop = third;
        this.textviewCrop = fourth;
        this.kind = kind;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
