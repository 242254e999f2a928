/*
 * Reports whether the device looks rooted by combining three independent heuristics, any one of
 * which is enough. The build-tag check runs first and short-circuits the other two.
 */
package com.lorrerel.utils

import android.os.Build
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

object RootValidation {

    private val charS = "s"
    private val charU = "u"

    fun isRoot(): Boolean {
        return check3() || check2() || check1()
    }

    private fun check1(): Boolean {
        var process: Process? = null
        return try {
            // The two fields concatenate to "su", and which is asked for its path. Any output line
            // counts as found, and any error counts as not rooted.
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", charS + charU))
            val inputStreamReader = InputStreamReader(process.getInputStream())
            BufferedReader(inputStreamReader).readLine() != null
        } catch (t: Throwable) {
            false
        } finally {
            process?.destroy()
        }
    }

    private fun check2(): Boolean {
        val pathEnv = System.getenv("PATH")

        // Each PATH directory is probed for an su file. An unset PATH gives false.
        return pathEnv?.split(":") // linux
            ?.any { File(it, charS + charU).exists()} ?: false
    }

    private fun check3(): Boolean {
        val tags = Build.TAGS
        return tags != null && tags.contains("test-keys")
    }
}
