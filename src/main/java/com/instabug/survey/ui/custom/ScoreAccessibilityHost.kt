package com.instabug.survey.ui.custom

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Accessibility of a score view (NPS) by its virtual children, one per score: the scores, the host
 * view, a score picked, a score's node, and the score at a point (Int.MIN_VALUE for none).
 */
interface ScoreAccessibilityHost {
    fun a(): List<*>

    fun b(): View

    fun a(score: Int)

    fun e(index: Int, info: AccessibilityNodeInfoCompat)

    fun g(x: Float, y: Float): Int
}
