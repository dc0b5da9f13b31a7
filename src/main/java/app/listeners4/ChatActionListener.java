package app.listeners4;

/**
 * The chat history screen as its message rows see it: a tapped tarot image opens full screen.
 */
public interface ChatActionListener {
    void showFullTarotImage(String imageUrl);
}
