/*
 * A Runnable that edits one entry of a controller's key-state map, where the boolean records
 * whether a tracked key has been set. Only changes to keys already present notify the controller;
 * adding a new key stores it as unset and sends no notification.
 */
package app.log

class KeyStateTask(val owner: DhController, val key: Int, val mode: Int) : Runnable {
    // Mode 0 marks a tracked key as set, 1 stops tracking it, any other mode starts tracking it unset.
    override fun run() {
        when (mode) {
            0 -> {
                val controller = owner
                val map = controller.keyStates
                val key = key
                // An untracked key is ignored, so a key must be added with the default mode before
                // it can be marked set.
                if (map.containsKey(key)) {
                    map.put(key, true)
                    controller.notifyStateChanged()
                }
            }
            1 -> {
                val controller2 = owner
                val map2 = controller2.keyStates
                val key2 = key
                if (map2.containsKey(key2)) {
                    map2.remove(key2)
                    controller2.notifyStateChanged()
                }
            }
            else -> {
                val controller3 = owner
                val map3 = controller3.keyStates
                val key3 = key
                if (!map3.containsKey(key3)) {
                    map3.put(key3, false)
                }
            }
        }
    }
}
