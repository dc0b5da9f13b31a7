package appflow

import android.database.Cursor
import app.database.ApmDatabase
import flowmodels.FlowRecord

/** Maps the rows of apm_flow joined with apm_flow_attribute to flow records. */
class AppFlowDataStore {
    fun mapFlows(cursor: Cursor): List<FlowRecord> =
        ApmDatabase.kindNine.parse(cursor).orEmpty().filterIsInstance<FlowRecord>()
}
