/*
 * Common contract for taking a screenshot of an activity and reporting the outcome to a
 * TaskHolder.
 */
package app.background.tasks;

import android.app.Activity;

import app.support.TaskHolder;

public interface Capturer {
    void capture(Activity view, TaskHolder task);
}
