package app.reactive.operators;

import app.reactive.EventSource;
import app.reactive.functions.Mapper;

/**
 * A source whose events are the events of another source passed through a mapper.
 */
public final class MappedSource implements EventSource {

    public final EventSource source;

    public final Mapper mapper;

    public final int kind;

    public MappedSource(EventSource source, Mapper mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }
}
