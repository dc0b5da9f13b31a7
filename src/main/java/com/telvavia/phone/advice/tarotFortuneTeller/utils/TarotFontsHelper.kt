/*
 * Holds shared Open Sans typefaces loaded from the app's assets and applies a typeface to text
 * views, either directly or by walking view groups recursively. initializeFont must run before the
 * typeface fields are read. Until then, and for any font whose load did not complete, the field
 * stays null or keeps its earlier value.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.utils

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

class TarotFontsHelper {
    companion object {
        @JvmStatic
        var opensans_regular: Typeface? = null

        @JvmStatic
        var opensans_bold: Typeface? = null

        @JvmStatic
        var opensans_light: Typeface? = null

        @JvmStatic
        var opensans_lightItalic: Typeface? = null

        @JvmStatic
        var opensans_semiBold: Typeface? = null

        @JvmStatic
        fun initializeFont(context: Context) {
            // One try covers all five loads, so a missing asset stops the loads after it while the
            // earlier ones stay set.
            try {
                opensans_regular = Typeface.createFromAsset(context.assets, "OPEN-SANS-REGULAR.TTF")
                opensans_bold = Typeface.createFromAsset(context.assets, "OPEN-SANS-BOLD.TTF")
                opensans_light = Typeface.createFromAsset(context.assets, "OPEN-SANS-LIGHT.TTF")
                opensans_lightItalic = Typeface.createFromAsset(context.assets, "OPEN-SANS-LIGHT-ITALIC.TTF")
                opensans_semiBold = Typeface.createFromAsset(context.assets, "OPEN-SANS-SEMI-BOLD.TTF")


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun setCustomFont(font: Typeface?, vararg group: View?) {
            try {
                for (category: View? in group) {
                    // EditText and Button are TextView subclasses, so the cast holds for every
                    // matching view; null entries match neither branch and are skipped.
                    if (category is TextView || category is EditText || category is Button) {
                        (category as TextView).typeface = font
                    } else if (category is ViewGroup) {
                        setFont(category, font)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        @JvmStatic
        fun setFont(group: ViewGroup, font: Typeface?) {
            try {
                val count: Int = group.childCount
                var v: View
                // Recursion reaches nested groups at any depth. An exception anywhere ends the
                // whole walk, but the typefaces already applied stay.
                for (i in 0 until count) {
                    v = group.getChildAt(i)
                    if (v is TextView || v is EditText || v is Button) {
                        (v as TextView).typeface = font
                    } else if (v is ViewGroup) setFont(v, font)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // A single text view (the zodiac detail screens pass their body text).
        @JvmStatic
        fun setFont(view: TextView, font: Typeface?) {
            // Unlike the other setters, this one has no try block, so any exception reaches the
            // caller.
            view.typeface = font
        }
    }

}
