package reportmodel;

/** A binary image loaded in the crashed process: where it sits, how big, its name and uuid (may be null). */
public final class MappedModule {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public MappedModule(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
