/*
 * Dialog fragment for raising a session issue: the user picks an issue from a dropdown and
 * attaches up to five images. Images come back from GalleryActivity through the shared
 * SelectedImages store. onResume copies that store into mSelectedImageList, which backs
 * GalleryDialogAdapter. onItemDelete removes the same position from both lists so they stay
 * aligned. It observes the upload response of the activity-scoped SessionBookingViewModel.
 * onDestroy empties both the store and the local list, so a dialog opened later starts with no
 * selection.
 */
package com.telvavia.phone.advice.session_booking.ui.dialogs

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.RaiseIssueDialogBinding
import com.telvavia.astro_gallery.model.GalleryData
import com.telvavia.astro_gallery.ui.activity.GalleryActivity
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.session_booking.adapters.GalleryDialogAdapter
import com.telvavia.phone.advice.session_booking.interfaces.OnGalleryItemDeleteListener
import com.telvavia.phone.advice.session_booking.viewmodels.SessionBookingViewModel
import store.SelectedImages
import com.telvavia.phone.advice.utils.CommonUtils as MessageUtils

class RaiseIssueDialog : DialogFragment(), OnGalleryItemDeleteListener, View.OnClickListener {

    private lateinit var mBinding: RaiseIssueDialogBinding
    private var mSelectedImageList: ArrayList<GalleryData> = ArrayList()
    /**
     * Scoped to the host activity, so this dialog shares one view model instance with the activity
     * and its other fragments.
     */
    private val mSessionBookingViewModel: SessionBookingViewModel by activityViewModels()
    /**
     * Built on first access, with this fragment registered as the listener for item deletes.
     */
    private val mGalleryDialogAdapter by lazy {
        GalleryDialogAdapter(mSelectedImageList, this)
    }

    @SuppressLint("UseGetLayoutInflater")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = RaiseIssueDialogBinding.inflate(inflater, container, false)
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The request works here because the dialog's content has not yet been set when
            // onCreateView runs.
            it.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observer()
    }

    private fun initView() {
        mBinding.galleryLyt.setOnClickListener(this)
        mBinding.btnShare.setOnClickListener(this)

        mBinding.rvImages.let {
            activity?.let { context ->
                it.layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                it.adapter = mGalleryDialogAdapter
            }
        }

        // Both the dropdown background and its items from session_issue_array need a context, so
        // nothing is set if the fragment is detached.
        activity?.let { context ->
            mBinding.issueDropdown.setDropDownBackgroundDrawable(ContextCompat.getDrawable(
                context,
                R.drawable.autocomplete_dropdown
            ))
            val items= context.resources.getStringArray(R.array.session_issue_array)
            val adapter = ArrayAdapter(
                context,
                R.layout.drop_down_issue_item,
                items
            )
            mBinding.issueDropdown.setAdapter(adapter)
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observer() {
        activity?.let { context ->
            mSessionBookingViewModel.mImageUploadResponse.observe(viewLifecycleOwner) {
                when (it) {
                    is ApiState.Loading -> {
                    }
                    is ApiState.Success<*> -> {
                    }
                    is ApiState.Error -> {
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.galleryLyt -> {
                activity?.let {
                    // Five images is the cap: once five are selected, a message is shown and the
                    // gallery does not open.
                    if (mSelectedImageList.size >= 5) {
                        MessageUtils.showMessage(it, "Max 5 images you can upload")
                    } else {
                        // The current selection goes out under the "Data" key. startActivity
                        // returns no result, so the new picks are read from SelectedImages in
                        // onResume.
                        it.startActivity(
                            Intent(it, GalleryActivity::class.java).putParcelableArrayListExtra(
                                "Data",
                                mSelectedImageList
                            )
                        )
                    }
                }
            }
            R.id.btnShare -> {
                activity?.let {
                    if (mSelectedImageList.isEmpty()) {
                        MessageUtils.showMessage(it, "Please select image")
                    }
                }

            }
        }

    }

    override fun onStart() {
        super.onStart()
        // The dialog gets a fixed width from resources and a height that wraps its content; this
        // is applied once the dialog window exists.
        val width = resources.getDimensionPixelSize(R.dimen.dialog_width)
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the shared store here keeps a stale selection from showing up in a later
        // dialog's onResume.
        SelectedImages.getSelectedList().clear()
        mSelectedImageList.clear()
    }

    override fun onItemDelete(position: Int) {
        // The same position is removed from the store and from the local list, so both keep the
        // same order. If their sizes ever differ, removeAt throws IndexOutOfBoundsException.
        mGalleryDialogAdapter.notifyItemRemoved(position)
        SelectedImages.getSelectedList().removeAt(position)
        mSelectedImageList.removeAt(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // An empty store leaves the current list as it is. Otherwise the list is fully replaced:
        // for example, 2 shown items and 3 in the store give 3 rows.
        if (SelectedImages.getSelectedList().isNotEmpty()) {
            if (mSelectedImageList.isNotEmpty()) {
                mSelectedImageList.clear()
            }
            mSelectedImageList.addAll(SelectedImages.getSelectedList())
            mGalleryDialogAdapter.notifyDataSetChanged()
        }
    }

}
