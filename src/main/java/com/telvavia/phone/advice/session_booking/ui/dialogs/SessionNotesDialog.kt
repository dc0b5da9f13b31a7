/*
 * Shows a dialog with a numbered list of notes and two buttons that both dismiss it. The notes
 * text, and a flag that picks the separator, are held in companion fields set by newInstance.
 * Those fields are shared by every instance, and the last call wins. When the view is created,
 * initView logs an analytics event, splits the stored text and writes one numbered line per piece
 * into the notes view.
 */
package com.telvavia.phone.advice.session_booking.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import binding.DialogSessionNotesBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R

class SessionNotesDialog : DialogFragment(),View.OnClickListener {
    private lateinit var mBinding: DialogSessionNotesBinding
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    companion object{
        /**
         * These values live on the companion rather than in fragment arguments. newInstance must
         * run before the dialog's view is created for initView to read them.
         */
        private var mNotes:String?=null
        private var mFromProduct:Boolean = false

        fun newInstance(
            notes: String,
            fromProduct: Boolean) :SessionNotesDialog {
            mNotes = notes
            mFromProduct = fromProduct
            return SessionNotesDialog()
        }
    }

    private fun initView(){
        activity?.let {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(it)
            // The notes_dialog event is logged only while the dialog is attached to an activity,
            // which is needed to get the analytics instance.
            mFirebaseAnalytics?.let {FBase->
                SharedHelpers.logEvent(
                        FBase,
                    "notes_dialog"
                )
            };
        };
        mBinding.close.setOnClickListener(this)
        mBinding.done.setOnClickListener(this)
        // product notes use a different separator
        val spannableText = if (mFromProduct) {
            // Null notes leave spannableText null, so the text view receives an empty builder.
            mNotes?.split("@;")
        } else {
            mNotes?.split(":")
        }


        val formattedList = StringBuilder()
        // Numbering starts at 1. For example, "a:b" split on ":" gives "1. a\n2. b\n". An empty
        // string still gives one piece, "1. \n".
        spannableText?.forEachIndexed { index, word ->
            formattedList.append("${index + 1}. $word\n")
        }
        // Drops the newline after the last item. The guard keeps an empty builder from being
        // indexed at -1.
        if (formattedList.isNotEmpty()) formattedList.deleteCharAt(formattedList.length - 1)
        mBinding.notes.text = formattedList
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // The ids are read from the bound views, and both buttons only dismiss the dialog.
            mBinding.close.id-> dismiss()
            mBinding.done.id-> dismiss()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The window is set up before inflation because requestFeature must come before the
        // dialog's content is set.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }

        val view = inflater.inflate(R.layout.dialog_session_notes, container, false)
        mBinding = DialogSessionNotesBinding.bind(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        // The width is fixed from a dimension resource and the height wraps the content. Both are
        // applied once the dialog window has started.
        val width = resources.getDimensionPixelSize(R.dimen.dialog_width)
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

}
