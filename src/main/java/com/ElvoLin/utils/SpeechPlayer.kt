package com.ElvoLin.utils

import android.content.Context
import android.speech.tts.TextToSpeech

/**
 * Speaks text through the system TextToSpeech engine; text asked for before the engine is ready is
 * spoken once it is.
 */
class SpeechPlayer(context: Context) {
    private var ready = false
    /**
     * Only the latest text waits for the engine. It is spoken once if init succeeds, and then
     * cleared either way.
     */
    private var pending: String? = null
    private val tts: TextToSpeech = TextToSpeech(context.applicationContext) { status ->
        ready = status == TextToSpeech.SUCCESS
        pending?.let { if (ready) speak(it) }
        pending = null
    }

    fun speak(text: String) {
        if (ready) {
            // QUEUE_FLUSH cuts off whatever is still being spoken; the text doubles as the
            // utterance id.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, text)
        } else {
            pending = text
        }
    }

    fun stop() {
        tts.stop()
        tts.shutdown()
    }
}
