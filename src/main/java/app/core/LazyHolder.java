package app.core;

import app.lazy.LazyValue;
import kotlin.LazyKt;

public abstract class LazyHolder {
    public static final LazyValue primaryLazy;
    public static final LazyValue secondaryLazy;
    
    static {
        primaryLazy = LazyKt.a(SnackBarDismissTask.primaryFactory);
        // The return value is discarded; the call runs once during class initialization.
        LazyKt.a(SnackBarDismissTask.initFactory);
        secondaryLazy = LazyKt.a(SnackBarDismissTask.secondaryFactory);
    }
}
