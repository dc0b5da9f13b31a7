/*
 * Hosts an image-crop screen. onCreate inflates the layout, finds five child views by resource id,
 * and fails fast if any is missing. The views are wrapped in a binding, the crop view loads the
 * intent's uri, and the three text buttons get click listeners that differ only in their int code.
 * When cropping ends, onCropImageComplete either returns the saved uri to the caller and closes,
 * or shows a toast and keeps the screen open.
 */
package com.telvavia.phone.advice.imageCrop

import app.imagecrop.CropButtonClickListener
import app.imagecrop.CropCompleteListener
import app.imagecrop.CropResult

import apm.config.ApmConfigHandler

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings

class CropImgActivity : AppCompatActivity(), CropCompleteListener {
    lateinit var binding: ApmConfigHandler
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, so the root is attached only later by setContentView.
        val view = layoutInflater.inflate(2131558651, null, false)
        // id of the view currently being looked up, reported if it is missing
        var missingId = 2131362208
        // Lookups are nested so each runs only after the previous view was found. missingId is set
        // before each lookup, so it names the first absent view.
        val crossIcon = ViewBindings.findChildViewById<TextView>(view, 2131362208)
        if (crossIcon != null) {
            missingId = 2131362548
            val rotateLeft = ViewBindings.findChildViewById<TextView>(view, 2131362548)
            if (rotateLeft != null) {
                missingId = 2131362551
                val cropImage = ViewBindings.findChildViewById<CropImageView>(view, 2131362551)
                if (cropImage != null) {
                    missingId = 2131364998
                    val cropText = ViewBindings.findChildViewById<TextView>(view, 2131364998)
                    if (cropText != null) {
                        missingId = 2131365510
                        // This view is only checked for presence and is not passed to the binding.
                        if (ViewBindings.findChildViewById<RelativeLayout>(view, 2131365510) != null) {
                            // The cast assumes the layout root is a RelativeLayout; any other root
                            // type throws ClassCastException.
                            val root = view as RelativeLayout
                            binding = ApmConfigHandler(root, crossIcon, rotateLeft, cropImage, cropText, 7)
                            setContentView(root)
                            // Without intent data no image is loaded, but the listeners below are
                            // still attached.
                            if (intent != null && intent.data != null) {
                                val mImageUri: Uri? = intent.data
                                (binding.imgCrop as CropImageView).setImageUriAsync(mImageUri)
                            }
                            (binding.imgCrop as CropImageView).setOnCropImageCompleteListener(this)
                            (binding.textviewRotateLeft as TextView).setOnClickListener(CropButtonClickListener(this, 0))
                            (binding.textviewCrop as TextView).setOnClickListener(CropButtonClickListener(this, 1))
                            (binding.textViewCrossIcon as TextView).setOnClickListener(CropButtonClickListener(this, 2))
                            return
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * A saved crop goes back to the caller as the result's data uri (readable by it); an error
     * is shown and the screen stays open.
     */
    override fun onCropImageComplete(view: CropImageView, result: CropResult) {
        if (result.error == null && result.uri != null) {
            setResult(RESULT_OK, Intent().setData(result.uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
            finish()
        } else {
            // Falls back to fixed text when there is no error or it has no message, for example
            // when the uri is null but no error was set.
            Toast.makeText(this, result.error?.message ?: "Crop failed", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val ZERO = 0
    }
}
