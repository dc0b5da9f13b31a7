package app.async;

import java.util.List;

/**
 * Takes and returns a raw List, so element types are not checked here and callers must agree on
 * what the list holds.
 */
public interface ListTransform {
    List transform(List data);
}
