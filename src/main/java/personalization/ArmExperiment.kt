package personalization

/**
 * Logs which personalization arm a remote-config key was served from, once per choice: [manager]
 * holds the analytics provider and the choices already logged per key.
 */
class ArmExperiment(val manager: Manager) {
    /** [context] provides the analytics logger; [featureStore] maps each key to its last logged choiceId. */
    class Manager(val context: Any?, val featureStore: MutableMap<String, String> = HashMap())
}
