/*
 * Applies power-management events to one UI model. Buffer limits only ever shrink, and power-save
 * mode is never set back to false here.
 */
package app.model

import app.power.PowerManagementCallback
import app.sessioncache.UiModel
import kotlin.math.min

class ModelCallback(val model: UiModel) : PowerManagementCallback {
    override fun applyLimit(communicationPoint: Int) {
        val uiModel = model
        // A value of -1 means unset, so the first limit is taken as it is; limits of 5 then 8
        // leave 5.
        val minLimit = if (uiModel.bufferLimit != -1) {
            min(communicationPoint, uiModel.bufferLimit)
        } else {
            communicationPoint
        }
        uiModel.bufferLimit = minLimit
    }

    override fun onPowerSaveChanged(totalModulesTreated: Boolean) {
        if (totalModulesTreated) {
            model.powerSaveMode = true
        }
    }
}
