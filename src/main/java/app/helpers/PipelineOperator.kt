package app.helpers

import app.pipeline.Adapter

/** A pipeline stage joined to the adapter that feeds it. */
class PipelineOperator(@JvmField val stage: PipelineStage, @JvmField val adapter: Adapter)
