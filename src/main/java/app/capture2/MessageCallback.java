package app.capture2;

import com.google.firebase.messaging.m_2;

/**
 * Receives one m_2 message per call.
 */
public interface MessageCallback {
    void onMessage(m_2 message);
}
