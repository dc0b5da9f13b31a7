package app.helpers

/** A stage of a processing pipeline, as an operator source builds it. */
interface PipelineStage
