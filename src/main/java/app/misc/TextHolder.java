package app.misc;

/** Holds a formatted text the bug-report screens show (the disclaimer, once set). */
public class TextHolder {
    public volatile CharSequence text;
}
