package app.core.component

/** What a parsed chat event may need from its surroundings; the recovery command passes none. */
interface Environment
