/*
 * Names three app launch stages, from app creation to activity start.
 */
package app.timing;

public enum LaunchEvent {
    APP_CREATION,
    ACTIVITY_CREATION,
    ACTIVITY_START,
    ;
}
