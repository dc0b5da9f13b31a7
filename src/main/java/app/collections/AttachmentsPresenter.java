package app.collections;

/**
 * The writer a RequestHandler hands a request's parts to.
 */
public interface AttachmentsPresenter {
}
