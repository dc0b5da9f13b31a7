package app.ui.callbacks;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.os.PersistableBundle;

import java.util.Set;

/**
 * Static wrappers over ShortcutInfo.Builder, which needs API level 25 or higher. The setters
 * return void and drop the builder's own return value, so calls cannot be chained. Keep the
 * builder and call build() on it after the last setter. The class is abstract with no abstract
 * members, so it cannot be instantiated directly.
 */
public abstract class ShortcutBuilderHelper {

    /**
     * Creates a new {@link ShortcutInfo.Builder} for the specified id.
     *
     * @param context  the current context
     * @param id       the shortcut id
     * @return a new {@link ShortcutInfo.Builder}
     */
    public static ShortcutInfo.Builder createBuilder(Context context, String id) {
        // Each call makes a separate builder, and nothing is shared between calls.
        return new ShortcutInfo.Builder(context, id);
    }

    /**
     * Does nothing.
     */
    public static void noOp() {
    }

    /**
     * Applies the specified shortcut rank to the builder.
     *
     * @param builder  the {@link ShortcutInfo.Builder} to update
     * @param rank     the rank value
     */
    public static void applyRank(ShortcutInfo.Builder builder, int rank) {
        builder.setRank(rank);
    }

    /**
     * Sets the activity {@link ComponentName} the shortcut belongs to.
     *
     * @param builder   the {@link ShortcutInfo.Builder} to update
     * @param activity  the activity component name
     */
    public static void applyActivity(ShortcutInfo.Builder builder, ComponentName activity) {
        builder.setActivity(activity);
    }

    /**
     * Sets the icon of the shortcut.
     *
     * @param builder  the {@link ShortcutInfo.Builder} to update
     * @param icon     the icon to use
     */
    public static void applyIcon(
        ShortcutInfo.Builder builder, Icon icon) {
        builder.setIcon(icon);
    }

    /**
     * Sets extra {@link PersistableBundle} information about the shortcut.
     *
     * @param builder  the {@link ShortcutInfo.Builder} to update
     * @param extras   the extras to attach
     */
    public static void applyExtras(ShortcutInfo.Builder builder, PersistableBundle extras) {
        builder.setExtras(extras);
    }

    /**
     * Sets the longer text label for the shortcut.
     *
     * @param builder    the {@link ShortcutInfo.Builder} to update
     * @param longLabel  the long label text
     */
    public static void applyLongLabel(ShortcutInfo.Builder builder, CharSequence longLabel) {
        builder.setLongLabel(longLabel);
    }

    /**
     * Sets the category identifiers for the shortcut.
     *
     * @param builder     the {@link ShortcutInfo.Builder} to update
     * @param categories  the IDs of the categories this shortcut belongs to
     */
    public static void applyCategories(ShortcutInfo.Builder builder, Set<String> categories) {
        builder.setCategories(categories);
    }

    /**
     * Sets the message shown when the shortcut is disabled.
     *
     * @param builder          the {@link ShortcutInfo.Builder} to update
     * @param disabledMessage  the message to show when disabled
     */
    public static void applyDisabledMessage(
        ShortcutInfo.Builder builder, CharSequence disabledMessage) {
        builder.setDisabledMessage(disabledMessage);
    }

    // The wallet shortcut ("MyWallet", opening the wallet over the main screen), one step at a time
    /** A builder for the wallet shortcut. */
    public static ShortcutInfo.Builder newBuilder(Context context) {
        return new ShortcutInfo.Builder(context, "MyWallet");
    }

    public static ShortcutInfo.Builder withShortLabel(ShortcutInfo.Builder builder) {
        return builder.setShortLabel("Wallet");
    }

    public static ShortcutInfo.Builder withLongLabel(ShortcutInfo.Builder builder) {
        return builder.setLongLabel("My Wallet");
    }

    public static ShortcutInfo.Builder withDisabledMessage(ShortcutInfo.Builder builder) {
        return builder.setDisabledMessage("The wallet shortcut is disabled");
    }

    public static ShortcutInfo.Builder withRank(ShortcutInfo.Builder builder) {
        return builder.setRank(0);
    }
}
