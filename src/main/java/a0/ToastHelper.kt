/*
 * Small text and toast helpers for the screens: joins a prefix to a value, and shows a toast whose
 * text is a fixed prefix followed by a message that may be null.
 */
package a0

import android.content.Context
import android.widget.Toast

object ToastHelper {
    fun withPrefix(prefix: String, value: String): String = prefix + value

    // A null message shows as "null" after the prefix, as string concatenation gives it.
    fun showToast(prefix: String, message: String?, context: Context, duration: Int) {
        Toast.makeText(context, prefix + message, duration).show()
    }
}
