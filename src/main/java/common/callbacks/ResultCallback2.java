/*
 * Result callback: onError receives a failure and onSuccess a Comparable result.
 */
package common.callbacks;

public interface ResultCallback2 {
    void onError(Throwable th);

    void onSuccess(Comparable comparable);
}
