/*
 * Fills the student dashboard tab from the stored login and four API calls. onViewCreated wires
 * the tiles and reads the first student record from ComplexPreferences. When one exists, it starts
 * the timetable, attendance, fee and result requests through load, each with a callback that
 * writes one part of the screen. load shows the loader, runs the call on an IO thread, hides the
 * loader on the main thread and hands a successful body to the callback. All subscriptions go into
 * one CompositeDisposable, cleared in onDestroyView.
 */
package pgc.elarn.pgcelearn.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.PGCStudentApiInterface
import pgc.elarn.pgcelearn.controller.networklayer.ApiClient
import pgc.elarn.pgcelearn.databinding.FragmentCmBinding
import pgc.elarn.pgcelearn.model.TimeTable.Sender
import pgc.elarn.pgcelearn.model.personal.PersonalInfoData
import pgc.elarn.pgcelearn.view.ComplexPreferences
import pgc.elarn.pgcelearn.view.activities.studentPortal.PGCAssesmentMainActivity
import pgc.elarn.pgcelearn.view.activities.studentPortal.PGCAttendanceActivity
import pgc.elarn.pgcelearn.view.activities.studentPortal.PGCFeeChallanActivity
import pgc.elarn.pgcelearn.view.activities.studentPortal.PGCTimeTableActivity
import pgc.elarn.pgcelearn.view.activities.studentPortal.ProfileActivity
import pgc.elarn.pgcelearn.view.adapters.studentPortalAdapters.PGCCurrentTimetableAdapter
import retrofit2.Response

/**
 * The student tab of the dashboard: the signed-in student's tiles and today's summaries, read for
 * the profile stored under "login_data". The tiles open the student-portal screens the way the
 * parent dashboard opens them for a child, without the parent extras, so each screen reads the
 * stored login itself.
 */
class EMSFragment : Fragment() {

    lateinit var binding: FragmentCmBinding
    private val disposables = CompositeDisposable()
    /**
     * Created on first use, which happens only after a stored student record has been found.
     */
    private val api by lazy { ApiClient.getRetrofitClient().create(PGCStudentApiInterface::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_cm, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCmBinding.bind(view)
        binding.rlProfile.setOnClickListener { open(ProfileActivity::class.java) }
        binding.rlAttendance.setOnClickListener { open(PGCAttendanceActivity::class.java) }
        binding.llFee.setOnClickListener { open(PGCFeeChallanActivity::class.java) }
        binding.llResultBlock.setOnClickListener { open(PGCAssesmentMainActivity::class.java) }
        binding.rlTimetable.setOnClickListener { startActivity(Intent(activity, PGCTimeTableActivity::class.java)) }

        // With no stored login or an empty student list the method returns here, leaving the tiles
        // clickable but loading no summary.
        val student = ComplexPreferences.getComplexPreferences(requireActivity(), "cp", 0)
            .getObject("login_data", PersonalInfoData::class.java)?.data?.getOrNull(0) ?: return
        binding.StudentName.text = student.name
        load(api.fetchTimeTable("get_timetable_report", Sender(student.rollNo))) { showTimeTable(it.data?.data) }
        val sender = pgc.elarn.pgcelearn.model.student_attendance.Sender(student.rollNo, student.class_Level_ID)
        load(api.fetchAttendance("attendance_cms", sender)) { body ->
            val rows = body.data?.data ?: return@load
            val present = rows.sumOf { it?.present ?: 0 }
            // Leave days are taken out of the base rather than counted as absent: 18 present of 22
            // total with 2 leave gives 18 / 20 = 90.00%.
            val counted = rows.sumOf { (it?.totalCount ?: 0) - (it?.leave ?: 0) }
            // With no counted days no percentage is shown, which also keeps the division below
            // from running on zero.
            if (counted == 0) return@load
            binding.attendanceTextview.text = String.format("%.2f", present.toDouble() * 100 / counted) + "%"
        }
        load(api.fetchChallanData("students_fee_list", sender)) { body ->
            if (body.data?.status != "900") return@load
            // Unpaid challans have no received date or the placeholder "01-01-1900".
            val due = body.data?.data.orEmpty()
                .filter { it.received_date.isNullOrEmpty() || it.received_date == "01-01-1900" }
                .sumOf { it.amount.toString().toDouble() }
            // Only a reply with status "900" is used, and the due sum is grouped by thousands in
            // the default locale, for example 12500 as "12,500 (PKR)".
            binding.tvDueFeePkr.text = "${DecimalFormat("#,###").format(due)} (PKR)"
        }
        load(api.fetchExamResult("StudentPortalGetAllExamsResult", Sender(student.rollNo))) { body ->
            val rows = body.data?.data.orEmpty()
            if (body.data?.status != "900" || rows.isEmpty()) return@load
            val obtained = rows.sumOf { it.obtained_Marks!!.toDouble() }
            val total = rows.sumOf { it.totalMarks!!.toDouble() }
            binding.progressPgcResult.setProgress(DecimalFormat("##.##", DecimalFormatSymbols(Locale.US)).format(obtained / total * 100).toDouble())
        }
    }

    /** Today's row of the timetable, Monday first, as the parent dashboard shows it. */
    private fun showTimeTable(days: List<pgc.elarn.pgcelearn.model.TimeTable.TimeTable_Data.Data.Data_2>?) {
        if (days.isNullOrEmpty()) return
        // Calendar counts Sunday as 1 through Saturday as 7; adding 5 modulo 7 turns Monday into 0
        // and Sunday into 6.
        val index = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7
        // A timetable with fewer days than today's index, for example one without Sunday, shows
        // nothing.
        if (index >= days.size) return
        binding.dayHeadingTv.text = days[index].day
        binding.timeTableRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.timeTableRecyclerView.adapter = PGCCurrentTimetableAdapter(days, index) {
            startActivity(Intent(activity, PGCTimeTableActivity::class.java))
        }
    }

    private fun <T> load(call: Observable<Response<T>>, show: (T) -> Unit) {
        // The requests share this one loader, so it is hidden when the first of them finishes or
        // fails.
        binding.loader.visibility = View.VISIBLE
        disposables.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                binding.loader.visibility = View.GONE
                // Only a successful response with a body reaches show, and runCatching catches
                // anything the callback throws, so a bad field leaves that part of the screen
                // unchanged without affecting the other requests.
                response.body()?.takeIf { response.isSuccessful }?.let { runCatching { show(it) } }
            }, { binding.loader.visibility = View.GONE }))
    }

    private fun open(screen: Class<*>) {
        val intent = Intent(activity, screen)
        // The dashboard's activity is finished once the screen opens, so going back does not
        // return to it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        activity?.finish()
    }

    override fun onDestroyView() {
        // clear disposes the running calls but keeps the container usable, so a recreated view can
        // add new ones.
        disposables.clear()
        super.onDestroyView()
    }
}
