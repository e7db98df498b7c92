/*
 * Checks the device before the app vibrates or speaks: a vibrator must exist, and the media volume
 * must be above zero.
 */
package com.ElvoLin.utils

import android.content.Context
import android.media.AudioManager
import android.os.Vibrator

object DeviceUtils {
    fun isVibratorAvailable(context: Context): Boolean {
        // False when the service is missing or the device has no vibrator.
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        return vibrator != null && vibrator.hasVibrator()
    }

    /**
     * Speech is only worth starting when the media stream can be heard.
     */
    fun isSpeechAvailable(context: Context): Boolean {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC) > 0
    }
}
