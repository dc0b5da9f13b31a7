/* Stand-in for the Microsoft Clarity SDK's session-started callback (not served by a registry). */
package com.microsoft.clarity;

public interface SessionStartedCallback {
    Object invoke(String sessionId);
}
