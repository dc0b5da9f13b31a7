/*
 * Encodes stream signals as plain Objects: complete is the COMPLETE constant, errors and
 * disposables are wrapped, subscriptions become a SubscriptionNotification, and values are stored
 * as themselves. The accept methods decode such an object and call the matching callback. They
 * return true only for complete and error, the signals that end a stream.
 */
package rxutil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.reactivestreams.Subscription;
import streams.NotificationVisitor;

public enum NotificationLite {
    /**
     * The notification for the complete signal.
     */
    COMPLETE;

    public static Object complete() {
        return COMPLETE;
    }

    public static <T> Object next(T value) {
        // The value is not wrapped, so a value that is itself COMPLETE or an ErrorNotification
        // would decode as that signal.
        return value;
    }
    
    public static Object error(Throwable e) {
        return new ErrorNotification(e);
    }
    
    public static Object subscription(Subscription s) {
        return new SubscriptionNotification();
    }

    public static Object disposable(Disposable d) {
        return new DisposableNotification(d);
    }

    public static boolean isComplete(Object o) {
        return o == COMPLETE;
    }
    
    @SuppressWarnings("unchecked")
    public static <T> T getValue(Object o) {
        // Unchecked cast; nothing checks that o holds a value rather than a signal.
        return (T)o;
    }
    
    public static boolean isError(Object o) {
        return o instanceof ErrorNotification;
    }
    public static Throwable getError(Object o) {
        // Throws ClassCastException unless isError(o) is true.
        return ((ErrorNotification)o).error;
    }
    
    public static boolean accept(Object o, Observer obs) {
        if (o == COMPLETE) {
            obs.onComplete();
            return true;
        } else
            if (o instanceof ErrorNotification) {
                obs.onError(((ErrorNotification)o).error);
                return true;
            }
            // Handing the Disposable to onSubscribe does not end the stream, so false is returned.
            if (o instanceof DisposableNotification) {
                obs.onSubscribe(((DisposableNotification)o).holder);
                return false;
            }
        obs.onNext(o);
        return false;
    }
    
    public static boolean acceptSubscriber(Object o, Observer obs) {
        if (o == COMPLETE) {
            obs.onComplete();
            return true;
        } else
            if (o instanceof ErrorNotification) {
                obs.onError(((ErrorNotification)o).error);
                return true;
            }
        // There is no DisposableNotification check here, so such a wrapper reaches onNext.
        obs.onNext(o);
        return false;
    }
    
    public static boolean acceptVisitor(Object o, NotificationVisitor visitor) {
        if (o == COMPLETE) {
            visitor.onComplete();
            return true;
        } else
            if (o instanceof ErrorNotification) {
                ErrorNotification n = (ErrorNotification)o;
                // The visitor callbacks take no arguments, so the error or subscription carried by
                // the object is not passed on.
                visitor.onError();
                return true;
            }
            if (o instanceof SubscriptionNotification) {
                SubscriptionNotification n = (SubscriptionNotification)o;
                visitor.onSubscribe();
                return false;
            }
        visitor.onNext();
        return false;
    }
    
    
    @Override
    public String toString() {
        return "NotificationLite.Complete";
    }
}
