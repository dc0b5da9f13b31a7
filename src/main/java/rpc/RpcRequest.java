package rpc;

import android.os.Bundle;

/**
 * One request to Play services' messaging service: its id, type (what), data and whether a reply is
 * expected (1 one-way... 0 two-way as the service defines).
 */
public final class RpcRequest {
    public final int id;
    public final int what;
    public final Bundle data;
    public final int mode;

    public RpcRequest(int id, int what, Bundle data, int mode) {
        this.id = id;
        this.what = what;
        this.data = data;
        this.mode = mode;
    }
}
