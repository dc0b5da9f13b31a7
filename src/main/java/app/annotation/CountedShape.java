package app.annotation;

/**
 * An annotation shape that is numbered on the screenshot (its removal lowers the count).
 */
public interface CountedShape {
}
