package persistence;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import terminations.Termination;

/** The recorded terminations, kept until their upload is done. update replaces the one with the same id. */
public final class TerminationsStore {
    private static final List<Termination> TERMINATIONS = new CopyOnWriteArrayList<>();

    private TerminationsStore() {
    }

    public static void update(Termination termination) {
        for (Termination stored : TERMINATIONS) {
            if (stored.id == termination.id) {
                TERMINATIONS.remove(stored);
            }
        }
        TERMINATIONS.add(termination);
    }

    public static List<Termination> all() {
        return TERMINATIONS;
    }
}
