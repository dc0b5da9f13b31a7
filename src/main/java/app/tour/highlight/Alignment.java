/*
 * Two alignment values for highlight placement: auto or center.
 */
package app.tour.highlight;

public enum Alignment
{
    auto,
    center
}
