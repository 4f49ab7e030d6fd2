/*
 * Sends a throwable to ErrorReporter.report, either as an extension or as a plain function.
 */
package utils

import k6.ErrorReporter

fun Throwable.reportError() = ErrorReporter.report(this)

fun handleError(e: Throwable) = ErrorReporter.report(e)
