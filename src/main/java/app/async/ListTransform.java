package app.async;

import java.util.List;

import app.session3.SessionState;
import kotlin.Pair;

/**
 * Narrows a list of sessions, each an id with its state.
 */
public interface ListTransform {
    List<Pair<String, SessionState>> transform(List<Pair<String, SessionState>> data);
}
