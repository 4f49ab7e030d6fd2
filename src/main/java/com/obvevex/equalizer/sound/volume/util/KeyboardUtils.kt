/*
 * Holds a ResultReceiver for soft-keyboard requests. When the input method reports that the
 * keyboard ended up hidden, it toggles the keyboard back through InputMethodManager.
 */
package com.obvevex.equalizer.sound.volume.util

import android.content.Context
import android.os.Bundle
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager

class KeyboardUtils {
    /**
     * With a null handler, results are delivered on whichever thread sends them.
     */
    class SoftInputReceiver protected constructor() :
        ResultReceiver(null) {

        /**
         * Cleared after every result, so any later result does nothing.
         */
        private var context: Context? = null

        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            super.onReceiveResult(resultCode, resultData)
            // Toggle the keyboard back when the request left it hidden.
            if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
                context?.let {
                    (it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                        0,
                        0
                    )
                }
            }
            context = null
        }
    }
}
