package suppliers;

import android.app.Application;

import app.di2.AppComponentImpl;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * One class for several small jobs, picked by kind. Kind 7 supplies the application's component
 * to its component manager: a root component over the application's context.
 */
public final class AttachmentHandler implements ComponentSupplier {

    public final Object target;

    public final int kind;

    public AttachmentHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 7:
                return new AppComponentImpl(new ApplicationContextModule((Application) target));
            default:
                throw new UnsupportedOperationException("AttachmentHandler kind " + kind + " supplies no component");
        }
    }
}
