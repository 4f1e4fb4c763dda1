// Stand-in for Anko Commons (dialogs): org.jetbrains.anko.indeterminateProgressDialog.
// Builds and shows a plain indeterminate android.app.ProgressDialog.
package org.jetbrains.anko

import android.app.ProgressDialog
import android.content.Context

fun Context.indeterminateProgressDialog(message: CharSequence? = null, title: CharSequence? = null): ProgressDialog {
    val dialog = ProgressDialog(this)
    dialog.isIndeterminate = true
    if (message != null) dialog.setMessage(message)
    if (title != null) dialog.setTitle(title)
    dialog.show()
    return dialog
}
