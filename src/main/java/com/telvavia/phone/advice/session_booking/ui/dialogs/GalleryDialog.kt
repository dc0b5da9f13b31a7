/*
 * Shows a dialog that lists the selected images in a vertical RecyclerView and handles an add
 * button and an upload button. The adapter is built lazily over mSelectedImageList, which the
 * dialog changes in place and then notifies the adapter about. On each resume that list is
 * refilled from the shared ImagesData.mPreViewImagesList. A delete removes the same index from
 * both lists. Upload state is observed from the activity-scoped SessionBookingViewModel. Both
 * lists are cleared in onDestroy.
 */
package com.telvavia.phone.advice.session_booking.ui.dialogs

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.DialogGalleryBinding
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.session_booking.adapters.GalleryDialogAdapter
import com.telvavia.phone.advice.session_booking.interfaces.OnGalleryItemDeleteListener
import com.telvavia.phone.advice.session_booking.model.GalleryData
import com.telvavia.phone.advice.session_booking.utils.ImagesData
import com.telvavia.phone.advice.session_booking.viewmodels.SessionBookingViewModel
import com.telvavia.phone.advice.utils.AppUtils

class GalleryDialog : DialogFragment(),View.OnClickListener,
    OnGalleryItemDeleteListener {
    /**
     * Scoped to the hosting activity, so this dialog shares the instance with other fragments of
     * that activity.
     */
    private val mSessionBookingViewModel: SessionBookingViewModel by activityViewModels()
    private lateinit var mBinding: DialogGalleryBinding
    /**
     * The adapter is built from this list, and the code only ever clears, fills or removes from it
     * in place.
     */
    private var mSelectedImageList:ArrayList<GalleryData> = arrayListOf()
    /**
     * Lazy, so it is created on first use in initView. Passing this registers the dialog as the
     * delete listener that the adapter calls back.
     */
    private val mGalleryDialogAdapter by lazy { GalleryDialogAdapter(mSelectedImageList, this@GalleryDialog) }


    private fun initView(){
        // listener
        mBinding.buttonAddImage.setOnClickListener(this)
        mBinding.buttonUploadImage.setOnClickListener(this)
        // The layout manager needs a context, so the RecyclerView gets its layout manager and
        // adapter only while the dialog is attached to an activity.
        activity?.let {
            val linearLayoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            mBinding.recyclerView.layoutManager = linearLayoutManager
            mBinding.recyclerView.adapter = mGalleryDialogAdapter
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observer() {
        activity?.let { mSessionBookingViewModel.mImageUploadResponse.observe(viewLifecycleOwner) { mResponse ->
            // upload states are not acted on in this dialog
            when (mResponse) {
                is ApiState.Success -> {
                }

                is ApiState.Error -> {
                }

                is ApiState.Loading -> {
                }
            }
        }
    }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.button_add_image-> {
                // Caps the selection at five. At size 5 or more the toast shows and nothing is
                // added.
                if(mSelectedImageList.size >= 5){
                    activity?.let {
                        AppUtils.showToast(it,"Max 5 images you can upload")
                    }
                }else{
                    activity?.let { }
                }
            }
            R.id.button_upload_image->
                activity?.let {
                    // Only an empty selection is handled here, and it shows a toast.
                    if(mSelectedImageList.isEmpty()){
                        AppUtils.showToast(it,"Please select image")
                    }
                }
        }
    }



    @SuppressLint("UseGetLayoutInflater")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_gallery, container, false)
        // mBinding is lateinit, so it must be set here before onViewCreated calls initView.
        mBinding = DialogGalleryBinding.bind(view)

        // requestFeature has to run before the dialog's content is set, so the window is
        // configured while the view is being created.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return  mBinding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clearing the shared ImagesData list too means a later dialog's onResume finds nothing to
        // reload from this selection.
        mSelectedImageList.clear()
        ImagesData.mPreViewImagesList.clear()
    }

    /**
     * Removes the same index from the shared preview list and from the adapter's list so the two
     * stay aligned. For example, deleting position 1 of three images leaves two in each.
     */
    override fun onItemDelete(position: Int) {
        mGalleryDialogAdapter.notifyItemRemoved(position)
        ImagesData.mPreViewImagesList.removeAt(position)
        mSelectedImageList.removeAt(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Replaces the selection only when the shared list has entries. An empty shared list keeps
        // the current items.
        if(ImagesData.mPreViewImagesList.isNotEmpty()){
            if(mSelectedImageList.isNotEmpty()){
                // Clearing first avoids duplicates. With two items shown and two in the shared
                // list, skipping the clear would show four.
                mSelectedImageList.clear()
            }
            mSelectedImageList.addAll(ImagesData.mPreViewImagesList)
            mGalleryDialogAdapter.notifyDataSetChanged()
        }

    }

    override fun onStart() {
        super.onStart()
        // Width comes from a dimension resource and height wraps the content. Both are applied to
        // the dialog window once it has started.
        val width = resources.getDimensionPixelSize(R.dimen.dialog_width)
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners and adapter are attached before the upload observer is registered.
        initView()
        observer()
    }
}
