// Stand-in for an Instabug SDK task (minified; instabug is not served): syncs the old sessions for its owner; nothing to sync here.
package U6;

public class c_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public c_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
