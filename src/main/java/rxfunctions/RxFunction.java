package rxfunctions;

/** Maps an upstream source to the source that replaces it. */
public interface RxFunction {
    Object apply(Object upstream) throws Exception;
}
