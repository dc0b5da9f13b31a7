package app.mvp;

/**
 * A screen that a presenter works for (the V of the SDK's view/presenter pairs). Screens and their
 * presenters refine it; it declares nothing itself.
 */
public interface BaseView {
}
