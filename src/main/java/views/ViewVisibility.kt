package views

import android.view.View

/** Shows the view when [visible], otherwise gives it [hiddenVisibility] (View.GONE or View.INVISIBLE). */
fun View.showIf(hiddenVisibility: Int, visible: Boolean) {
    visibility = if (visible) View.VISIBLE else hiddenVisibility
}
