package app.control

import app.di3.PreferenceFactory

/**
 * Process-wide singleton, so every caller shares one control-session flag.
 */
internal object ControlSessionConfig {

    /** Whether control sessions were enabled manually; stored under its preference key, defaulting to false. */
    var controlSessionManuallyEnabled: Boolean by PreferenceFactory.preference(false, "ibg_control_session_manually")
}
