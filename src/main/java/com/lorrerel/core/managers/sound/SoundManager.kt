package com.lorrerel.core.managers.sound

import android.media.AudioManager
import android.media.ToneGenerator
import com.lorrerel.core.managers.session.AppSession
import com.lorrerel.profinanceapi.events2.ESoundEvent
import com.lorrerel.profinanceapi.managers.sound.ISoundManager

/**
 * Plays the signal of a sound event unless the user switched that event's sound off; the trading
 * API plays its events' sounds through it.
 */
object SoundManager : ISoundManager {
    private const val DURATION_MS = 150

    private var generator: ToneGenerator? = null

    override fun playSound(event: ESoundEvent) {
        if (!isEnabled(event)) return
        try {
            val tone = generator
                ?: ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME / 2).also { generator = it }
            tone.startTone(toneOf(event), DURATION_MS)
        } catch (e: RuntimeException) {
            // no audio output on this device
        }
    }

    /** The session keeps the events whose sound is switched off. */
    @JvmStatic
    fun isEnabled(event: ESoundEvent): Boolean = event !in AppSession.getSoundEvents()

    private fun toneOf(event: ESoundEvent): Int = when (event) {
        ESoundEvent.ALERT, ESoundEvent.ALERT_HIGH, ESoundEvent.CONFIRMATION_ALERT -> ToneGenerator.TONE_PROP_BEEP2
        ESoundEvent.BUSINESS_REJECT, ESoundEvent.NEGATIVE_POPUP, ESoundEvent.CONNECTION_LOST -> ToneGenerator.TONE_PROP_NACK
        ESoundEvent.INTRO, ESoundEvent.LOGOUT, ESoundEvent.CONNECTION_FINISHED -> ToneGenerator.TONE_PROP_ACK
        else -> ToneGenerator.TONE_PROP_BEEP
    }
}
