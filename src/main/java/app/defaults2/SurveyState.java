/*
 * Eagerly created singleton holding a Kotlin lazy value that DefaultValueProvider computes on
 * first access.
 */
package app.defaults2;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SurveyState {
    public static final Lazy lazyHandler;
    public static final SurveyState instance;

    static {
        SurveyState surveyState;
        instance = surveyState = new SurveyState();
        lazyHandler = LazyKt.lazy(DefaultValueProvider.INSTANCE);
    }
}
