/*
 * Builds an AlertDialog whose content is a RecyclerView created in show. The list is laid out
 * vertically and filled by AttendanceSubjectAdapter from the given AttendanceModel, and the dialog
 * is titled with the date string.
 */
package pgc.elarn.pgcelearn.view.dialogs

import android.content.Context

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import pgc.elarn.pgcelearn.model.attendance.month_attendance.AttendanceModel
import pgc.elarn.pgcelearn.view.adapters.attendance.AttendanceSubjectAdapter

/**
 * Shows one day's attendance per course: the date as title and one AttendanceSubjectAdapter row
 * per course. OK closes it.
 */
class SubjectAttendanceDialog(
    private val context: Context,
    private val date: String,
    private val attendance: AttendanceModel
) {

    fun show() {
        // A new list is built on each call, so the same object can show the dialog more than once.
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = AttendanceSubjectAdapter(context, attendance)

        AlertDialog.Builder(context)
            .setTitle(date)
            .setView(recyclerView)
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
