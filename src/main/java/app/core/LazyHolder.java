/*
 * Sets up lazily computed values from factories when the class loads. Each kept factory runs only
 * when its value is first read.
 */
package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolder {
    public static final Lazy primaryLazy;
    public static final Lazy secondaryLazy;
    
    static {
        primaryLazy = LazyKt.lazy(SnackBarDismissTask.primaryFactory);
        LazyKt.lazy(SnackBarDismissTask.initFactory);
        secondaryLazy = LazyKt.lazy(SnackBarDismissTask.secondaryFactory);
    }
}
