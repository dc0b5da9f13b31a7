package heartbeat;

/**
 * The heartbeat controller a messaging request reads its heartbeat from.
 */
public interface ChatNotifyClickRunnable extends HeartBeatSource {
}
