package helpers;

/**
 * The upload status: whether uploads may run now.
 */
public class AstrologerImageViewHolder {
    public volatile boolean enabled = true;
}
