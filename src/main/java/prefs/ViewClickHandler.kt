/*
 * Click-handling contract: implementers supply a context and onClickView, while setOnClickHandler
 * wraps a lambda as the view's listener.
 */
package prefs

import android.content.Context
import android.view.View

interface ViewClickHandler {

    fun setOnClickHandler(view:View, callback:(View)->Unit) = view.setOnClickListener { callback(it) }

    fun getContext(): Context

    fun onClickView(view: View)
}
