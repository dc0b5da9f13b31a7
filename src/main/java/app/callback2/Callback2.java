/*
 * Reports an asynchronous result: onSuccess with the value, or onError with the failure.
 */
package app.callback2;

public interface Callback2 {
    void onSuccess(Object value);

    void onError(Throwable throwable);
}
