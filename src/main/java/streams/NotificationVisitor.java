package streams;

/**
 * Told which kind of signal a stored notification is (NotificationLite.acceptVisitor); the
 * callbacks carry no payload.
 */
public interface NotificationVisitor {
    void onComplete();

    void onError();

    void onSubscribe();

    void onNext();
}
