/*
 * Shows a bottom-anchored picker of audio outputs for a call and keeps one row styled as selected
 * to match the current routing code. onCreate copies the constructor's connection flags and
 * starting code into fields, decides which rows are visible, wires every row view to onClick and
 * paints the first selection. Each tap sets audioBeingRouted and calls checkForDeviceSelection,
 * which pushes the code to VoipCallingRepository, restyles the rows and then hands the code to
 * onItemClick. The first paint goes through the same method, so the repository is told the code
 * once on open but onItemClick is not called.
 */
package com.telvavia.phone.advice.voip.dialogs

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.binding.AudioDevicesDialogBinding
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.voip.VoipCallingRepository

/**
 * Null connection flags are read as not connected; currentAudioRouting uses the codes listed in
 * onClick, plus 2, 4 and 10, which checkForDeviceSelection draws as wired, speaker and bluetooth.
 */
class AudioDevicesDialog(
    var mContext: Context,
    private var mBlueToothConnected: Boolean?,
    private var mWiredConnected: Boolean?,
    private var currentAudioRouting: Int,
    private val onItemClick: (Int) -> Unit,
    ) : AlertDialog(mContext), View.OnClickListener {
    private var binding : AudioDevicesDialogBinding? = null
    /**
     * Code of the row shown as selected; the initial 1 is replaced by currentAudioRouting in
     * onCreate before anything reads it.
     */
    private var audioBeingRouted = 1
    private var bluetoothConnected = false
    private var wiredDeviceConnected = false


    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, because AlertDialog installs its content there and a
        // window feature cannot be requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val window: Window? = window
        window?.also {
            val wlp: WindowManager.LayoutParams = window.attributes
            wlp.windowAnimations = 2132084005
            window.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            // With BOTTOM gravity the y value below is an upward offset from the bottom edge, so
            // the sheet sits 250 pixels above it, while zero decor padding and MATCH_PARENT width
            // let it span the full screen width.
            wlp.gravity = Gravity.BOTTOM

            val decorView = window.decorView

            decorView.setPadding(0, 0, 0, 0)
            wlp.copyFrom(window.attributes)
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            wlp.y = 250
            window.attributes = wlp
        }
        binding = AudioDevicesDialogBinding.inflate(layoutInflater)
        // Both flags default to false when null.
        bluetoothConnected =  mBlueToothConnected ?: false
        wiredDeviceConnected = mWiredConnected ?: false
        audioBeingRouted = currentAudioRouting
        binding?.let {
            setContentView(it.root)
            setCanceledOnTouchOutside(true)
            // Paints the starting selection without calling onItemClick, but still emits
            // audioBeingRouted to VoipCallingRepository.
            checkForDeviceSelection(false)

            it.overlay.visibility = View.VISIBLE
            it.overlay.visibility = View.VISIBLE
            // Bluetooth shows only when connected; a wired device takes the phone row's place, so
            // this branch never shows both; with nothing connected the phone row keeps the
            // visibility the layout declares.
            if (bluetoothConnected || wiredDeviceConnected) {
                if (bluetoothConnected){
                    it.bluetoothIcon.visibility = View.VISIBLE
                    it.bluetoothText.visibility = View.VISIBLE
                    it.bluetoothDot.visibility = View.VISIBLE
                } else {
                    it.bluetoothIcon.visibility = View.GONE
                    it.bluetoothText.visibility = View.GONE
                    it.bluetoothDot.visibility = View.GONE
                }
                if (wiredDeviceConnected){
                    it.wiredDeviceIcon.visibility = View.VISIBLE
                    it.wiredDeviceText.visibility = View.VISIBLE
                    it.wiredDeviceDot.visibility = View.VISIBLE
                    it.phoneIcon.visibility = View.GONE
                    it.phoneText.visibility = View.GONE
                    it.phoneDot.visibility = View.GONE
                } else {
                    it.wiredDeviceIcon.visibility = View.GONE
                    it.wiredDeviceText.visibility = View.GONE
                    it.wiredDeviceDot.visibility = View.GONE
                    it.phoneIcon.visibility = View.VISIBLE
                    it.phoneText.visibility = View.VISIBLE
                    it.phoneDot.visibility = View.VISIBLE
                }
            } else {
                it.bluetoothIcon.visibility = View.GONE
                it.bluetoothText.visibility = View.GONE
                it.bluetoothDot.visibility = View.GONE
                it.wiredDeviceIcon.visibility = View.GONE
                it.wiredDeviceText.visibility = View.GONE
                it.wiredDeviceDot.visibility = View.GONE
            }
            // Icon, text and dot of each row share this listener, so a tap anywhere on a row
            // selects it; rows set to GONE keep their listeners but cannot be tapped.
            it.bluetoothIcon.setOnClickListener(this@AudioDevicesDialog)
            it.bluetoothText.setOnClickListener(this@AudioDevicesDialog)
            it.bluetoothDot.setOnClickListener(this@AudioDevicesDialog)
            it.wiredDeviceIcon.setOnClickListener(this@AudioDevicesDialog)
            it.wiredDeviceText.setOnClickListener(this@AudioDevicesDialog)
            it.wiredDeviceDot.setOnClickListener(this@AudioDevicesDialog)

            it.speakerIcon.setOnClickListener(this@AudioDevicesDialog)
            it.speakerText.setOnClickListener(this@AudioDevicesDialog)
            it.speakerDot.setOnClickListener(this@AudioDevicesDialog)

            it.phoneIcon.setOnClickListener(this@AudioDevicesDialog)
            it.phoneText.setOnClickListener(this@AudioDevicesDialog)
            it.phoneDot.setOnClickListener(this@AudioDevicesDialog)
            // Cancel bypasses onClick and reports 0 straight to onItemClick, without changing
            // audioBeingRouted or emitting to the repository.
            it.cancel.setOnClickListener(
                OnSingleClickListener.wrap(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        onItemClick.invoke(
                            0
                        )
                    }
                })
            )

            // onClick has no branch for the overlay's id, so a tap on it changes nothing in this
            // class.
            it.overlay.setOnClickListener(this@AudioDevicesDialog)
        }
    }

    /**
     * Each unSelected helper sets that row's dimmed icon, half alpha on its label and the
     * unselected dot 2131232494 that all four rows share; checkForDeviceSelection calls the three
     * helpers for the rows other than the chosen one.
     */
    private fun unSelectedPhone() {
        binding?.phoneIcon?.setImageResource(2131232647)
        binding?.phoneText?.alpha = .5f
        binding?.phoneDot?.setImageResource(2131232494)
    }

    private fun unSelectedWired(){
        binding?.wiredDeviceIcon?.setImageResource(2131232476)
        binding?.wiredDeviceText?.alpha = .5f
        binding?.wiredDeviceDot?.setImageResource(2131232494)
    }

    private fun unSelectedSpeaker(){
        binding?.speakerIcon?.setImageResource(2131232582)
        binding?.speakerText?.alpha = .5f
        binding?.speakerDot?.setImageResource(2131232494)
    }

    private fun unSelectedBlueTooth() {
        binding?.bluetoothIcon?.setImageResource(2131232074)
        binding?.bluetoothText?.alpha = .5f
        binding?.bluetoothDot?.setImageResource(2131232494)
    }
    /**
     * Maps the tapped view to a routing code and commits it through checkForDeviceSelection(true);
     * views whose id matches no branch are ignored.
     */
    override fun onClick(clickView: View?) {
        // Routing codes: 0 wired, 1 phone, 3 speaker, 5 bluetooth
        when (clickView?.id) {
            R.id.bluetoothIcon, R.id.bluetoothText, R.id.bluetoothDot -> {
                run {
                    audioBeingRouted = 5
                    checkForDeviceSelection(true)
                }
            }
            R.id.wiredDeviceIcon, R.id.wiredDeviceText, R.id.wiredDeviceDot -> {
                run {
                    audioBeingRouted = 0
                    checkForDeviceSelection(true)
                }
            }
            R.id.phoneIcon, R.id.phoneText, R.id.phoneDot -> {
                run {
                    audioBeingRouted = 1
                    checkForDeviceSelection(true)
                }
            }
            R.id.speakerIcon, R.id.speakerText, R.id.speakerDot -> {
                run {
                    audioBeingRouted = 3
                    checkForDeviceSelection(true)
                }
            }
        }
    }

    /**
     * Emits the code first, then styles the matching row as selected (full alpha and dot
     * 2131232485) and the other three as unselected, and forwards the code to onItemClick only
     * when updatingRouting is true. Example: a tap on the bluetooth text sets 5, the 5, 10 branch
     * highlights bluetooth, and onItemClick receives 5.
     */
    private fun checkForDeviceSelection(updatingRouting: Boolean) {
        VoipCallingRepository.emitChangeFromRoutingDialog(audioBeingRouted)
               when(audioBeingRouted) {
            1 -> {
                binding?.phoneIcon?.setImageResource(2131232646)
                binding?.phoneText?.alpha = 1.0f
                binding?.phoneDot?.setImageResource(2131232485)
                unSelectedBlueTooth()
                unSelectedSpeaker()
                unSelectedWired()
            }
            // Codes 2, 4 and 10 get the same styling as 0, 3 and 5 respectively.
            0, 2 -> {
                binding?.wiredDeviceIcon?.setImageResource(2131232475)
                binding?.wiredDeviceText?.alpha = 1.0f
                binding?.wiredDeviceDot?.setImageResource(2131232485)
                unSelectedBlueTooth()
                unSelectedSpeaker()
                unSelectedPhone()
            }
             3, 4 -> {
                 binding?.speakerIcon?.setImageResource(2131232581)
                 binding?.speakerText?.alpha = 1.0f
                 binding?.speakerDot?.setImageResource(2131232485)
                 unSelectedBlueTooth()
                 unSelectedWired()
                 unSelectedPhone()
             }
            5, 10 -> {
                binding?.bluetoothIcon?.setImageResource(2131232073)
                binding?.bluetoothText?.alpha = 1.0f
                binding?.bluetoothDot?.setImageResource(2131232485)
                unSelectedSpeaker()
                unSelectedWired()
                unSelectedPhone()
            }
            else -> {
                binding?.speakerIcon?.setImageResource(2131232581)
                binding?.speakerText?.alpha = 1.0f
                binding?.speakerDot?.setImageResource(2131232485)
                unSelectedBlueTooth()
                unSelectedWired()
                unSelectedPhone()
            }
        }

        if (updatingRouting)
            onItemClick.invoke(audioBeingRouted)
    }
}
