/*
 * Groups a login outcome (client, access token, cancellation flag, three permission sets and an
 * AccessTokenManager) into public final fields that the single constructor assigns once.
 */
package app.collections;

import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LoginResult {
    public final ActivityTabListener loginClient;
    public final AccessToken accessToken;
    public final AtomicBoolean cancelled;
    public final Set recentPermissions;
    public final Set declinedPermissions;
    public final Set expiredPermissions;
    public final AccessTokenManager source;

    /**
     * References are stored as given, so the caller's HashSets and AtomicBoolean stay shared, and
     * later changes to them show through here.
     */
    public LoginResult(ActivityTabListener client, AccessToken token, AtomicBoolean flag,
                       HashSet recentPerms, HashSet declinedPerms, HashSet expiredPerms,
                       AccessTokenManager audienceTarget) {
        this.loginClient = client;
        this.accessToken = token;
        this.cancelled = flag;
        this.recentPermissions = recentPerms;
        this.declinedPermissions = declinedPerms;
        this.expiredPermissions = expiredPerms;
        this.source = audienceTarget;
    }
}
