package listeners;

/**
 * Implemented by the dasha screen: a click on a period opens the next level ("Major", "Minor",
 * "SubMinor", ...).
 */
public interface DashaClickListener {
    void showLevel(String level);
}
