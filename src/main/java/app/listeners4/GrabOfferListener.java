/*
 * One callback passing a single boolean flag to the implementer.
 */
package app.listeners4;

public interface GrabOfferListener {
    void isGrabOffer(boolean offer);
}
