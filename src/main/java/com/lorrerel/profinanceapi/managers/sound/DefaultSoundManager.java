/*
 * Plays a 150 ms Android tone on the notification stream, at full volume, for each sound event.
 * One ToneGenerator is built lazily on the first call and then reused, and the synchronized method
 * keeps two concurrent first calls from building two generators.
 */
package com.lorrerel.profinanceapi.managers.sound;

import android.media.AudioManager;
import android.media.ToneGenerator;

import com.lorrerel.profinanceapi.events2.ESoundEvent;

/**
 * Plays a short system tone for each sound event; the app can hand ServerApi a manager with its
 * own sounds instead.
 */
public final class DefaultSoundManager implements ISoundManager {
    private static final int DURATION_MS = 150;

    private ToneGenerator generator;

    @Override
    public synchronized void playSound(ESoundEvent soundEvent) {
        if (generator == null) {
            generator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
        }
        generator.startTone(toneFor(soundEvent), DURATION_MS);
    }

    /**
     * Sorts events into three tones: the first four listed cases get NACK, the next four BEEP2,
     * and any other event the plain BEEP. A null event throws NullPointerException at the switch.
     */
    static int toneFor(ESoundEvent soundEvent) {
        switch (soundEvent) {
            case ALERT_HIGH:
            case BUSINESS_REJECT:
            case CONNECTION_LOST:
            case NEGATIVE_POPUP:
                return ToneGenerator.TONE_PROP_NACK;
            case ALERT:
            case ALERT_LOW:
            case ALERT_MEDIUM:
            case CONFIRMATION_ALERT:
                return ToneGenerator.TONE_PROP_BEEP2;
            default:
                return ToneGenerator.TONE_PROP_BEEP;
        }
    }
}
