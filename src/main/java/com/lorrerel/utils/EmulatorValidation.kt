package com.lorrerel.utils

import android.content.Context
import android.os.Build

/** Tells whether the app runs on an emulator, from what the build and the device say of themselves. */
class EmulatorValidation private constructor(private val signs: List<String>) {

    fun isEmulator(): Boolean = signs.isNotEmpty()

    companion object {
        /** The device's signs of an emulator; null when the context has no package manager to ask. */
        fun check(context: Context): EmulatorValidation? {
            val packageManager = context.packageManager ?: return null
            val signs = ArrayList<String>()
            if (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")) signs.add("fingerprint")
            if (Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")) signs.add("model")
            if (Build.MANUFACTURER.contains("Genymotion")) signs.add("manufacturer")
            if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) signs.add("brand")
            if (Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu") signs.add("hardware")
            if (Build.PRODUCT == "sdk" || Build.PRODUCT == "google_sdk" || Build.PRODUCT.startsWith("sdk_")) signs.add("product")
            return EmulatorValidation(signs)
        }
    }
}
