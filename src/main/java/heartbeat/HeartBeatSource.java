package heartbeat;

/**
 * Gives which heartbeat (SDK, global, both or none) is due with the next request.
 */
public interface HeartBeatSource {
    CountPreference getHeartBeat();
}
