/*
 * Three result callbacks: a string array, an error or a success string.
 */
package app.callback3;

public interface ResultCallback2 {
    void onList(String[] strArr);

    void onError(String str);

    void onSuccess(String str);
}
