/*
 * Adds requestFusion, which takes and returns an int mode, to the basic queue.
 */
package fusion;

public interface FusionQueue extends Queue2 {
    int requestFusion(int mode);
}
