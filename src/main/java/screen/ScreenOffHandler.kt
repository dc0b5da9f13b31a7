package screen

/** Marks the receiver that watches for the screen turning off during a screen share. */
interface ScreenOffHandler
