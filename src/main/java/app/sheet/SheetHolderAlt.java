package app.sheet;

/** The holder of the second kind of bottom sheet: the host it is shown in. */
public class SheetHolderAlt {
    public final SheetHolder.Host host;

    public SheetHolderAlt(SheetHolder.Host host) {
        this.host = host;
    }
}
