package listeners;

import app.listeners4.TokenRefreshListener2;

/**
 * A screen that refreshes the login token: it hears the refresh result through
 * getTokenRefresh, so it can be handed to RefreshTokenApi as its TokenRefreshListener2.
 */
public interface TokenRefreshListener extends TokenRefreshListener2 {
}
