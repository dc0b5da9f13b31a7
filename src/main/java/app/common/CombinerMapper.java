package app.common;

import app.reactive.functions.BiMapper;
import app.reactive.functions.Mapper;

/**
 * A mapper that combines a fixed outer value with each value it maps, through a pair mapper.
 */
public final class CombinerMapper implements Mapper {

    public final int kind;

    public final BiMapper combiner;

    public final Object outer;

    public CombinerMapper(int kind, BiMapper combiner, Object outer) {
        this.kind = kind;
        this.combiner = combiner;
        this.outer = outer;
    }

    @Override
    public Object apply(Object inner) throws Exception {
        return combiner.apply(outer, inner);
    }
}
