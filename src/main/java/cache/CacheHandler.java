package cache;

/** The channel cache handler the cache holder (SwitchingHolder kind 24) keeps with its policy. */
public class CacheHandler {
}
