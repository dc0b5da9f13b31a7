/*
 * Three survey layout positions; fromIndex returns the constant at an index from 1 up to the last
 * one, and the given default for any other index.
 */
package app.survey2;

public enum SurveyPosition {
    PARTIAL, SECONDARY, PRIMARY;

    public int index() {
        return ordinal();
    }

    public static SurveyPosition fromIndex(int index, SurveyPosition defaultValue) {
        if (index > 0 && index < SurveyPosition.values().length) {
            return SurveyPosition.values()[index];
        }
        return defaultValue;
    }
}
