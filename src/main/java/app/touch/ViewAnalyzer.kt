/*
 * Wraps a view held through a weak reference and derives descriptions of it: a bitmask of its
 * kind, its children as further analyzers, a gesture event with a readable sentence, and a future
 * for a job description. Every method re-reads the weak reference and throws
 * IllegalArgumentException once the view is collected, except getViewTypeFlags, which returns 0
 * instead. Children are wrapped through the transformer's createOriginView, so walking a hierarchy
 * means calling getChildCount and then getChild for each index. reportView picks one branch by the
 * view's type in a fixed order and sets the job's description. It then either passes the job to
 * runTaskNow or, when only a drawable identifies the view, to the screenshot runner.
 */
package app.touch

import app.steps.AstrologerAudioViewHolder
import app.steps.AstrologerImageViewHolder
import android.content.Context
import android.text.TextUtils
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import app.bugreport.util.CollectionsKt2
import app.di3.PreferenceFactory
import app.eventlog.ActionRunnable
import app.helpers.MultiModeAction
import app.model2.CoreConfigHolder
import app.repro3.AttachmentsView
import app.repro3.Job
import app.repro3.ScreenshotTaskRunner
import app.repro3.VectorItem
import app.session6.SessionStore
import app.strings.StringUtils
import app.threads.SettableFuture2
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.internal.NavigationMenuItemView
import com.google.android.material.tabs.TabLayout
import survey2.SurveyUtils
import java.lang.ref.WeakReference
import java.util.concurrent.Future

class ViewAnalyzer(
    originView: View,
    nextGenTransformer: MultiModeAction
) {

    @JvmField val originRef: WeakReference<View?> = WeakReference(originView)
    /**
     * Used only by getChild, which wraps each child view into a new analyzer.
     */
    val transformer: MultiModeAction = nextGenTransformer

    /**
     * Returns a bit mask of the view's kind: 1 for text, 2 for input, 4 for image/media views.
     * Returns 0 if the origin view is gone or the check fails.
     */
    fun getViewTypeFlags(): Int {

        // Any failure, including the cleared reference on the next line, is swallowed and yields
        // 0.
        return try {
            val originView = originRef.get() ?: throw IllegalArgumentException("Origin View is null")
            var flags = 0

            // Text-based views
            if (originView is TextView) {
                // The checks are independent, so bits combine: an EditText is also a TextView and
                // gets 0x01 | 0x02 = 3, while an ImageButton gets only 0x04.
                flags = flags or 0x01
            }

            // Input-related views
            if (originView is EditText ||
                originView is SearchView ||
                originView is android.widget.SearchView) {
                // Both the AppCompat and the framework SearchView are matched; neither is a
                // TextView, so they get 2 alone.
                flags = flags or 0x02
            }

            // Image/media views
            if (originView is ImageView ||
                originView is ImageSwitcher ||
                originView is SurfaceView ||
                originView is TextureView) {
                flags = flags or 0x04
            }

            flags
        } catch (e: Throwable) {
            0
        }
    }

    fun getChildCount(): Int {
        val originView = originRef.get() ?: throw IllegalArgumentException("Origin View is null")
        // Leaf views report 0 children; unlike getViewTypeFlags, a cleared reference throws here
        // instead of returning 0.
        return (originView as? ViewGroup)?.childCount ?: 0
    }

    fun getChild(index: Int): ViewAnalyzer? {
        val originView = originRef.get() ?: throw IllegalArgumentException("Origin View is null")
        return try {
            // The inner return exits the whole method with null when the view isn't a group or
            // getChildAt finds no child at that index; exceptions from createOriginView also
            // become null.
            transformer.createOriginView((originView as? ViewGroup)?.getChildAt(index) ?: return null)
        } catch (e: Throwable) {
            null
        }
    }

    fun buildGestureEvent(context: Context, gesture: String): AstrologerImageViewHolder {
        val originView = originRef.get() ?: throw IllegalArgumentException("Origin View is null")
        val event = AstrologerImageViewHolder()

        // Only text that is a String instance is used; a Spanned or other CharSequence gives null,
        // as does a view that is not a TextView.
        val text = (originView as? TextView)?.text as? String
        val trimmedText = text?.let { originalText ->
            val trimmed = ActionRunnable.trimString(15, originalText)
            // The ellipsis is added only when trimString returned fewer characters than the
            // original; for example, a 20-character label cut to 15 becomes 18 characters.
            trimmed + if ((originView as? TextView)?.let { it.takeIf { trimmed.length < originalText.length } } != null) "..." else ""
        }

        event.timestamp = System.currentTimeMillis()
        event.setGesture(gesture)

        // Reads the reference again, so a view collected since the first read makes this line
        // throw.
        val viewType = originRef.get()?.javaClass?.name ?: throw IllegalArgumentException("Origin View is null")
        val viewId = runCatching {
            // NO_ID skips the lookup, and a missing resource entry throws inside runCatching; both
            // end as null.
            val id = originView.id.takeUnless { it == View.NO_ID } ?: return@runCatching null
            context.resources.getResourceEntryName(id)
        }.getOrNull()

        val contextType = context.javaClass.name
        val joinPath = StringBuilder()

        when (gesture) {
            "TAP", "LONG_PRESS", "DOUBLE_TAP", "SCROLL", "SWIPE" -> {
                val verb = when (gesture) {
                    "TAP" -> "Tap"
                    "LONG_PRESS" -> "Long press"
                    "DOUBLE_TAP" -> "Double tap"
                    "SCROLL" -> "Scroll"
                    "SWIPE" -> "Swipe"
                    else -> ""
                }
                // For the five pointer gestures the target is named by trimmed text, then resource
                // entry name, then class name, e.g. TAP on a Button showing "OK" gives Tap in "OK"
                // of type "android.widget.Button" followed by the quoted context class.
                joinPath.append("$verb in ")
                if (!trimmedText.isNullOrEmpty()) {
                    joinPath.append("\"$trimmedText\" of type \"$viewType\"")
                } else if (viewId != null) {
                    joinPath.append("\"$viewId\" of type \"$viewType\"")
                } else {
                    joinPath.append("\"$viewType\"")
                }
                joinPath.append(" in \"$contextType\"")
            }
            "PINCH" -> {
                // PINCH and SHAKE name only the context class, unquoted; any other gesture string
                // leaves the description empty.
                joinPath.append("Pinch in $contextType")
            }
            "SHAKE" -> {
                joinPath.append("The user shook the phone in $contextType")
            }
        }

        event.description = joinPath.toString()
        // The attached detail reuses the event's listener and the same trimmed text, view class
        // and context class; this third read of the weak reference can throw as well.
        val astroLog = AstrologerAudioViewHolder(
            event.listener,
            trimmedText,
            originRef.get()?.javaClass?.name ?: throw IllegalArgumentException("Origin View is null"),
            context.javaClass.name
        )
        event.event = astroLog

        return event
    }

    /**
     * @throws IllegalArgumentException if the origin view is null
     */
    fun reportView(): Future<*>? {
        // The checks below run in a fixed order and the first matching branch returns, so a
        // subclass must be excluded from earlier branches to reach its own.
        val view = originRef.get() ?: throw IllegalArgumentException("Origin View is null")
        val taskRunner = ScreenshotTaskRunner.lazyRunner
        // Each call takes a fresh id from the shared id generator.
        val task = Job().apply { id = PreferenceFactory.getInstance().idGenerator.nextId() }

        // Compound buttons (switches, checkboxes, toggles, radio buttons) are handled by the CompoundButton branch below
        if (!SessionStore.isInstabugView(view) && view is Button && view !is Switch && view !is SwitchCompat && view !is ToggleButton && view !is CheckBox && view !is RadioButton)
        {
            val buttonView = view
            // Private buttons are described generically without reading their text or drawables.
            if (!CoreConfigHolder.isPrivateView(buttonView)) {
                if (SurveyUtils.hasText(buttonView)) {
                    task.description = String.format("the button \"%s\"", buttonView.text)
                } else {
                    val drawables = buttonView.getCompoundDrawables()
                    val defaultPrioritized = drawables.filterNotNull()
                    // Picks the first non-null of the left, top, right and bottom compound
                    // drawables.
                    val image = CollectionsKt2.firstOrNull(defaultPrioritized)
                    var future: Future<*>? = null
                    if (image != null) {
                        future = taskRunner.submitScreenshotTask(task, buttonView, image)
                    }
                    // When no drawable exists or the runner returns null, the description falls
                    // back to the content description, then to "a button".
                    if (future != null) {
                        return future
                    }
                    if (SurveyUtils.hasContentDescription(buttonView)) {
                        task.description = String.format("the button \"%s\"", buttonView.contentDescription)
                    } else {
                        task.description = "a button"
                    }
                }
            } else {
                task.description = "a button"
            }
            // Jobs that carry only a description are handed to runTaskNow, which produces the
            // returned future.
            return SurveyUtils.runTaskNow(task)
        }
        // EditText is a subclass of TextView, so it is excluded explicitly
        if (!SessionStore.isInstabugView(view) && view is TextView && view !is Button && view !is EditText && view !is ActionMenuItemView)
        {
            val textView = view as TextView
            if (!CoreConfigHolder.isPrivateView(textView)) {
                if (SurveyUtils.hasText(textView)) {
                    // Both text and content description pass through trimString with a limit of
                    // 500 before formatting.
                    val text = ActionRunnable.trimString(500, textView.getText().toString())
                    task.description = String.format("the label \"%s\"", text)
                } else if (SurveyUtils.hasContentDescription(textView)) {
                    val text = ActionRunnable.trimString(500, textView.getContentDescription().toString())
                    task.description = String.format("the button \"%s\"", text)
                } else {
                    task.description = "a label"
                }
            } else {
                task.description = "a label"
            }

            return SurveyUtils.runTaskNow(task)
        } else if (!SessionStore.isInstabugView(view) && view is TabLayout) {
            val tabLayout = view
            val future = SettableFuture2()
            // The future is returned unfilled, and the job, the runner and the future go to the
            // listener registered on the tab layout, so the caller's result depends on that
            // listener.
            tabLayout.addOnTabSelectedListener(AttachmentsView(tabLayout, future, task, taskRunner))
            return future
        } else {
            var menuItem: MenuItemImpl? = null
            var isNavigationMenuItem = false
            // Navigation and bottom navigation menu items.
            // The type checks may throw IllegalAccessError, which is logged and treated as no match
            if (!SessionStore.isInstabugView(view)) {
                // Each type check sits in its own try, so an IllegalAccessError from one class is
                // logged under "IBG-Core" and leaves the flag false instead of aborting
                // reportView.
                try {
                    if (view is NavigationMenuItemView) {
                        isNavigationMenuItem = true
                    }
                } catch (e: IllegalAccessError) {
                    val errorMessage = e.message ?: "IllegalAccessException for NavigationMenuItemView"
                    SessionStore.logErrorWithCause("IBG-Core", errorMessage, e as Throwable)
                }
                if (!isNavigationMenuItem) {
                    try {
                        if (view is BottomNavigationItemView) {
                            isNavigationMenuItem = true
                        }
                    } catch (e: IllegalAccessError) {
                        val errorMessage = e.message ?: "IllegalAccessException for BottomNavigationItemView"
                        SessionStore.logErrorWithCause("IBG-Core", errorMessage, e as Throwable)
                    }
                }
            }
            if (isNavigationMenuItem) {
                if (view is NavigationMenuItemView) {
                    menuItem = (view as NavigationMenuItemView).itemData
                } else if (view is BottomNavigationItemView) {
                    menuItem = (view as BottomNavigationItemView).itemData
                }
                if (menuItem != null) {

                    // The order of precedence is title, then an icon screenshot when the view
                    // isn't private, then content description, then "a button".
                    if (!TextUtils.isEmpty(menuItem.title)) {
                        task.description = String.format("the button \"%s\"", menuItem.title)
                    } else if (menuItem.icon != null && !CoreConfigHolder.isPrivateView(view)) {
                        return taskRunner.submitScreenshotTask(task, view, menuItem.icon)
                    } else if (!TextUtils.isEmpty(menuItem.contentDescription)) {
                        task.description = String.format("the button \"%s\"", menuItem.contentDescription)
                    } else {
                        task.description = "a button"
                    }
                } else {
                    // A navigation view without item data is run with a null description.
                    task.description = null
                }
                return SurveyUtils.runTaskNow(task)
            } else if (!SessionStore.isInstabugView(view) && view is ImageButton) {
                val imageButton = view
                if (!CoreConfigHolder.isPrivateView(imageButton)) {
                    // Unlike the Button branch, the content description is tried before a drawable
                    // screenshot.
                    if (SurveyUtils.hasContentDescription(imageButton)) {
                        task.description = String.format("the button \"%s\"", imageButton.contentDescription)
                    } else if (imageButton.drawable != null) {
                        return taskRunner.submitScreenshotTask(task, imageButton, imageButton.drawable)
                    } else {
                        task.description = "a button"
                    }
                } else {
                    task.description = "a button"
                }

                return SurveyUtils.runTaskNow(task)
            } else if (!SessionStore.isInstabugView(view) && view is ImageView && view !is ImageButton) {
                val imageView = view as ImageView
                // Private image views and image views without a content description both become
                // "an image".
                task.description = if ((!CoreConfigHolder.isPrivateView(imageView)) && (SurveyUtils.hasContentDescription(imageView)))
                    String.format(
                        "the image \"%s\"",
                        imageView.contentDescription
                    ) else "an image"

                return SurveyUtils.runTaskNow(task)
            } else if (view is CompoundButton) {
                val toggle = view
                task.description = if (SurveyUtils.hasText(toggle)) {
                    String.format("the switch \"%s\"", toggle.text)
                } else if (SurveyUtils.hasContentDescription(toggle)) {
                    String.format("the switch \"%s\"", toggle.contentDescription)
                } else {
                    "a switch"
                }
                return SurveyUtils.runTaskNow(task)
            } else if (view is SeekBar) {
                val seekBar = view
                // The current progress is always included; for example, a bar described as
                // "Volume" at 40 gives the slider "Volume" to 40.
                task.description = if ((SurveyUtils.hasContentDescription(seekBar)))
                    String.format(
                        "the slider \"%s\" to %d",
                        seekBar.contentDescription,
                        seekBar.progress
                    )
                else
                    String.format(
                        "a slider to %d",
                        seekBar.progress
                    )

                return SurveyUtils.runTaskNow(task)
            } else if (view is ViewGroup) {
                val group = view
                val context = app.misc.MultiKindHolder(group)

                val builder = context.e as StringBuilder?
                if (builder != null) {
                    // Join the child labels with " - ", keeping the whole text within 500 characters
                    for (item in context.c as ArrayList<VectorItem>) {
                        val valueStr = item.label
                        val hasSeparator = builder.length > 0
                        // Reserves 3 characters for the " - " separator within the 500 budget.
                        // With 490 characters already built, 500 - 490 - 3 = 7 is passed to
                        // trimString for the next label, and once no room remains the loop stops.
                        val maxRemaining = 500 - builder.length - (if (hasSeparator) 3 else 0)
                        if (maxRemaining <= 0) break

                        val trimmed = ActionRunnable.trimString(maxRemaining, valueStr)
                        if (hasSeparator) builder.append(" - ")
                        builder.append(trimmed)
                    }
                    // An empty join leaves the description unset.
                    if (!StringUtils.isEmpty(builder)) {
                        task.description = String.format(context.b as String, builder)
                    }
                }
                return SurveyUtils.runTaskNow(task)
            } else {
                // Everything unmatched, including EditText and ActionMenuItemView, is run with no
                // description set.
                return SurveyUtils.runTaskNow(task)
            }
        }
    }
}
