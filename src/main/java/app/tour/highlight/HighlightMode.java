/*
 * Five highlight modes, each named for a screen area relative to the target and message.
 */
package app.tour.highlight;

public enum HighlightMode
{
    outside,
    anywhere,
    targetView,
    selfView,
    outsideTargetAndMessage
}
