/*
 * Describes the audio outputs: isAutoDefault starts true, the two device flags start null.
 */
package com.telvavia.phone.advice.voip

data class AudioDeviceStatus(var isWiredDevice: Boolean? = null, var isBluetoothDevice: Boolean? = null,
                             var isAutoDefault: Boolean? = true)
