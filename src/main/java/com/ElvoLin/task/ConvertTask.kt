/*
 * Feeds text to TextConverter either as one expression or line by line. A line that TextConverter
 * rejects makes execute throw instead of returning the other lines.
 */
package com.ElvoLin.task

import com.ElvoLin.utils.TextConverter

/**
 * One conversion: with singleLine the whole text is one expression (line breaks dropped), otherwise
 * each non-blank line is computed on its own and the results are joined by a line break (newLine)
 * or a space.
 */
class ConvertTask(private val text: String, private val singleLine: Boolean, private val newLine: Boolean) {
    /**
     * Volatile, so a cancel made on one thread is seen by another thread reading the flag.
     */
    @Volatile
    var isCancelled = false
        private set

    fun cancel() {
        isCancelled = true
    }

    fun execute(): String {
        if (singleLine) {
            return TextConverter.convert(text.replace("\r", "").replace("\n", ""))
        }
        return text.lines().filter { it.isNotBlank() }
            .joinToString(if (newLine) "\n" else " ") { TextConverter.convert(it) }
    }
}
