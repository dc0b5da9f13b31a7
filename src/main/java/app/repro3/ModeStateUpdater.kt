/*
 * Changes one screenshot type's entry in the controller's screenshotTypeStates, chosen by id: 0
 * removes it, 1 marks it true, and any other id adds it as false. Ids 0 and 1 act only on types
 * already present, then call updateCapturingState.
 */
package app.repro3

class ModeStateUpdater(private val screenShotsController: ReproScreenshotsController, val screenShotType: Int, private val id: Int) : Runnable {

    override fun run() {
        when(id) {
            0 -> {
                  screenShotsController.run {
                      if(screenshotTypeStates.containsKey(screenShotType)) {
                          screenshotTypeStates.remove(screenShotType)
                          updateCapturingState()
                      }
                  }
            }
            1 -> {
                screenShotsController.run {
                    if(screenshotTypeStates.containsKey(screenShotType)) {
                        screenshotTypeStates[screenShotType] = true
                        updateCapturingState()
                    }
                }
            }
            else ->{
                screenShotsController.run {
                    // Registration never overwrites: a type already present keeps its value, and
                    // updateCapturingState is not called here.
                    if(screenshotTypeStates.containsKey(screenShotType).not()) {
                        screenshotTypeStates[screenShotType] = false
                    }
                }
            }
        }
    }
}
