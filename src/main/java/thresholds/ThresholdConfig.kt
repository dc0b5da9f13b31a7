package thresholds

import config.RangeConfig

/**
 * Thresholds of a measured value: above and below checks, the default scale and offset, and the range
 * used when the value is unsupported.
 */
interface ThresholdConfig {
    fun isThresholdExceeded(value: Float): Boolean

    fun isBelowThreshold(value: Float): Boolean

    fun getUnsupportedConfig(): RangeConfig

    fun getDefaultScale(): Float

    fun getDefaultOffset(): Float
}
