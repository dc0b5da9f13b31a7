package app.sampling;

import app.surveydb.SurveyDbHelper;

import java.util.concurrent.Callable;

/** Looks up one stored survey by id on the surveys executor (kind 0); null when none is stored. */
public final class FrameSampler implements Callable<Object> {
    public final long surveyId;
    public final int kind;

    public FrameSampler(long surveyId, int kind) {
        this.surveyId = surveyId;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return kind == 0 ? SurveyDbHelper.getSurvey(surveyId) : null;
    }
}
