package app.blog;

/**
 * The kundli section screen (KundaliSectionMainActivity) as the match-making tab holds it: its
 * second host role beside KundaliMainViewI. The tab reaches it through the activity itself, so
 * this names no method.
 */
public interface AttachmentsPresenter {
}
