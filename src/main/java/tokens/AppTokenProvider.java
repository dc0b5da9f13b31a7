package tokens;

import net.ellazo.TokenProvider;

/** Gives a fixed app token (kind says which request family it serves). */
public final class AppTokenProvider implements TokenProvider {
    private final String token;
    public final int kind;

    public AppTokenProvider(String token, int kind) {
        this.token = token;
        this.kind = kind;
    }

    @Override
    public String getToken() {
        return token;
    }
}
