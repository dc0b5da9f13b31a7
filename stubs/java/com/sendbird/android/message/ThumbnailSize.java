package com.sendbird.android.message;

/**
 * Stand-in for the chat SDK's requested thumbnail size (not served): the largest width and height a
 * thumbnail made of an uploaded image may have.
 */
public class ThumbnailSize {
    private final int maxWidth;
    private final int maxHeight;

    public ThumbnailSize(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    @Override
    public String toString() {
        return "ThumbnailSize(maxWidth=" + maxWidth + ", maxHeight=" + maxHeight + ")";
    }
}
