/*
 * Reads a whole file into a string, UTF-8 by default, closing the stream.
 */
package app.fileio

import java.io.File
import java.io.InputStreamReader
import java.nio.charset.Charset

fun File.readText(charset: Charset = Charsets.UTF_8): String = InputStreamReader(inputStream(), charset).use { it.readText() }
