/*
 * Adds no members; implementers take on ConfigProvider's contract unchanged.
 */
package app.repro;

import app.repro3.ConfigProvider;

public interface SurveyCallback extends ConfigProvider {

}
