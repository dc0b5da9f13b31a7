/*
 * Opens the activity's audio device dialog, passing the Bluetooth and wired flags, when a device
 * status arrives that is not auto default.
 */
package com.telvavia.phone.advice.voip

import kotlinx.coroutines.flow.FlowCollector

internal class AudioDeviceCollector(private val activity: VoipFullScreenActivity) : FlowCollector<AudioDeviceStatus> {
    override suspend fun emit(value: AudioDeviceStatus) {
        // Only an explicit false shows the dialog, while true or null is ignored.
        if (value.isAutoDefault == false) {
            val isBluetoothDevice = value.isBluetoothDevice
            val isWiredDevice = value.isWiredDevice
            activity.showAudioDeviceDialog(isBluetoothDevice, isWiredDevice)
        }
    }
}
