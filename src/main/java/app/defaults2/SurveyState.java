package app.defaults2;

import kotlin.LazyKt;

import lazyinit.LazyHolder;

/**
 * Both the instance and the LazyHolder are built once, at class load.
 */
public final class SurveyState {
    public static final LazyHolder lazyHandler;
    public static final SurveyState instance;

    static {
        SurveyState surveyState;
        instance = surveyState = new SurveyState();
        lazyHandler = LazyKt.a(DefaultValueProvider.instance);
    }
}
