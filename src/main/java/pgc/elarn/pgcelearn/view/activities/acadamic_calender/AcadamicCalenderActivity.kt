/*
 * Shows a student's academic calendar by reading the stored login record, requesting that
 * student's calendar items and filling three lists: weeks, subjects and the items of one subject.
 * After a Success response, the items become a de-duplicated week strip. The chosen week's items
 * are grouped into per-course lists sorted by date, and the first course's items feed the inner
 * list with LP entries first. The activity listens to all three adapters, so week, subject and
 * item taps come back here to re-run setWeekList or setDate, or to open a player. reponseModel is
 * the shared state the later steps read, so getSubjectRawList must not run before a Success
 * response sets it.
 */
package pgc.elarn.pgcelearn.view.activities.acadamic_calender

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.youtube.player.YouTubeStandalonePlayer
import com.google.gson.Gson
import java.net.MalformedURLException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Comparator
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.ApiInterface
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.toast
import pgc.elarn.pgcelearn.databinding.ActivityAcadamicCalenderBinding
import pgc.elarn.pgcelearn.model.academic_calendar.AcademicCalendarResponseModel
import pgc.elarn.pgcelearn.model.academic_calendar.CalendarSender
import pgc.elarn.pgcelearn.model.academic_calendar.DataX
import pgc.elarn.pgcelearn.model.academic_calendar.WeekModel
import pgc.elarn.pgcelearn.model.personal.PersonalInfoData
import pgc.elarn.pgcelearn.view.ComplexPreferences
import pgc.elarn.pgcelearn.view.activities.videoplayer.VideoPlayerActivity
import pgc.elarn.pgcelearn.view.adapters.AcademicSubjectAdapter
import pgc.elarn.pgcelearn.view.adapters.CalendarInnerAdapter
import pgc.elarn.pgcelearn.view.adapters.WeekAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the click listener for its own three adapters, passing this to each constructor in
 * setUpRecylerView.
 */
class AcadamicCalenderActivity : AppCompatActivity(), WeekAdapter.OnWeekSelected,
    CalendarInnerAdapter.OnInnerItemClicked, AcademicSubjectAdapter.OnSubjectClicked {

    val TAG = "AcadamicCalender"
    lateinit var binding : ActivityAcadamicCalenderBinding
    /**
     * Holds the week strip's models; setData replaces it and onWeekSelectedListener reloads it
     * from the adapter before each selection change.
     */
    var weekList = arrayListOf<WeekModel>()
    /**
     * Empty starting lists that are handed to the subject and inner adapters once, before any data
     * arrives; later content reaches those adapters through setData calls.
     */
    var ItemModelList = arrayListOf<ArrayList<DataX>>()
    var ItemModelList1 = arrayListOf<DataX>()
    lateinit var weekAdapter: WeekAdapter
    lateinit var academicSubjectAdapter : AcademicSubjectAdapter
    lateinit var calendarInnerAdapter: CalendarInnerAdapter

    /**
     * Assigned only in the Success branch of the calendar response; getSubjectRawList reads it, so
     * setWeekList must not run before then.
     */
    lateinit var reponseModel : AcademicCalendarResponseModel
    private var loginValue: PersonalInfoData? = null

    /**
     * The order matters: setUpRecylerView must create the adapters before anything can reach
     * setWeekList, and both run before the network request is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_FULLSCREEN hides the status bar, and FLAG_SECURE stops the window from being
        // captured in screenshots or shown in the recent-apps preview.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = DataBindingUtil.setContentView(this,R.layout.activity_acadamic_calender)
        setUpRecylerView()
        initViews()

        // Any exception in this block is caught and ignored, including a missing first data entry
        // or a null ID hitting !!; in that case the lists stay empty and no request is made.
        try {
            val complexPreferences =
                ComplexPreferences.getComplexPreferences(applicationContext, "cp", 0)

            loginValue = complexPreferences.getObject(
                "login_data",
                PersonalInfoData::class.java
            )

            if (loginValue != null) {

                // Only the first entry of the stored login data is used for both labels and both
                // request IDs.
                binding.classTextview?.text = loginValue?.data?.get(0)?.class_2
                binding.programTextview?.text = loginValue?.data?.get(0)?.program

                getAcademicCalendar(loginValue?.data?.get(0)?.admission_Form_ID!!,loginValue?.data?.get(0)?.class_Level_ID!!)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Mutable values kept in the companion, so they are shared by the whole process rather than by
     * one activity instance.
     */
    companion object {
        var VIDEO_QUALITY = 0
        var PLAY_BACK_SPEED: Float = 1.0f
    }

    /**
     * The selection is moved without scrolling the week strip, unlike the scroll done when the
     * current week is chosen after loading.
     */
    override fun onWeekSelectedListener(position: Int) {

        weekList = weekAdapter.list
        setWeekList(position,false)
    }

    private fun initViews() {
        binding.backImagview.setOnClickListener {
            finish()
        }
    }

    /**
     * Marks exactly one week as selected, then rebuilds the subject list for that week and shows
     * the first subject's items. With wantToScroll, the week strip also scrolls to the chosen
     * position. position must be a valid index into weekList.
     */
    private fun setWeekList(position: Int,wantToScroll : Boolean) {
        Log.d(TAG, "setWeekList: ")
        // Every flag is cleared first so that a previously selected week does not stay
        // highlighted.
        for (i in 0 until weekList.size) {
            weekList[i].isSelected = false
        }

        weekList[position].isSelected = true
        weekAdapter.setData(weekList)
        if(wantToScroll){
            // The scroll runs 300 ms later on the main looper rather than straight away.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.weekRecyclerview.smoothScrollToPosition(position)
            },300)
        }

        val weekObject = weekList[position]
        // Takes all items of the chosen week, in response order, before grouping them by course.
        val rawlist = getSubjectRawList(weekObject.weekNo)

        Log.d(TAG, "setWeekList: ")
        val tempList  = getSubjectList(rawlist)
        // A course whose items all failed date parsing yields an empty group, which is dropped
        // here.
        tempList.removeAll { it.isEmpty() }
        Log.d(TAG, "setWeekList: ")

        // Groups are ordered by the course name of their first item, so courses "Math" and "Bio"
        // are shown as Bio then Math, whatever order the response had.
        if(tempList.size > 1){
            tempList.sortBy { item ->
                item.get(0).courseName
            }
        }

        // The subject adapter is given the new groups with position 0 as its selection, matching
        // the first group that setDate shows below.
        academicSubjectAdapter.setData(tempList,0)
        Handler(Looper.getMainLooper()).postDelayed({
            binding.subjectRecyclerview.smoothScrollToPosition(0)
        },300)

        // Subjects with no item whose dateRange parses were removed above; when none is left there
        // is no date span to show, so nothing more is done.
        if (tempList.isEmpty()) return
        val firstIndexList = tempList.get(0)
        setDate(firstIndexList)

        Log.d(TAG, "setWeekList: ")
    }

    /**
     * Needs a non-empty list that is already sorted by dateInLong, as getSubjectList returns it.
     * The shown span runs from the first item to the last. The list is then reordered in place and
     * also given to the inner adapter, so the caller's list object itself changes.
     */
    private fun setDate(firstIndexList: java.util.ArrayList<DataX>) {

        // SimpleDateFormat uses the device's default locale and time zone, so month names and day
        // boundaries follow the device settings.
        val simpleDateFormat  = SimpleDateFormat("dd MMM")
        val calendar = Calendar.getInstance()
        // The span is read before the reorder below, because after it the first and last items are
        // no longer the earliest and latest.
        calendar.timeInMillis = firstIndexList.get(0).dateInLong

        val startDate  = simpleDateFormat.format(calendar.timeInMillis)

        calendar.timeInMillis = firstIndexList.get(firstIndexList.size -1).dateInLong
        val endDate = simpleDateFormat.format(calendar.timeInMillis)
        binding.dateTextview.text = "$startDate - $endDate"

        // LP items go first with duplicates removed, and all other items follow in date order with
        // none removed.
        val topItemList = arrayListOf<DataX>()
        val bottomItemLisr = arrayListOf<DataX>()
        for(item in firstIndexList){
            // Only items whose Code is exactly "LP" go to the top group.
            if(item.Code == "LP"){
                if(topItemList.size > 0){
                    var isFound = false
                    for (dataItem in topItemList){
                        // An LP item counts as a duplicate when both Title and ChapterName match
                        // one already kept, and the first one seen is kept. Items (T,C), (T,C) and
                        // (T,D) keep (T,C) and (T,D).
                        if(item.Title == dataItem.Title && item.ChapterName == dataItem.ChapterName){
                            isFound = true
                            break
                        }
                    }
                    Log.d(TAG, "setDate: ")
                    if(!isFound){
                        topItemList.add(item)
                    }

                }else{
                    topItemList.add(item)
                }
            }else{
                bottomItemLisr.add(item)
            }
        }
        // The argument is cleared and refilled rather than replaced with a new list, so a later
        // call with the same list starts from this reordered content.
        firstIndexList.clear()
        firstIndexList.addAll(topItemList)
        firstIndexList.addAll(bottomItemLisr)
        calendarInnerAdapter.setData(    firstIndexList )
    }

    /**
     * Splits the items into one list per distinct courseName, keeping the order in which courses
     * first appear. Each item's dateRange is parsed into dateInLong, and items that fail to parse
     * are left out. Each group is sorted by that time, ascending.
     */
    private fun getSubjectList(rawlist: java.util.ArrayList<DataX>): ArrayList<ArrayList<DataX>> {

        val tempSubjectDataList =  arrayListOf<ArrayList<DataX>>()
        val uniqueCourseList = arrayListOf<String>()
        // Collects each course name once, so raw course names Math, Bio, Math give the groups Math
        // then Bio.
        for(tempItem in rawlist){
            if(uniqueCourseList.size == 0){
                uniqueCourseList.add(tempItem.courseName)
            }else{

                if(!uniqueCourseList.contains(tempItem.courseName)){
                    uniqueCourseList.add(tempItem.courseName)
                }
            }
        }

        Log.d(TAG, "getSubjectList: ")
        for(item in uniqueCourseList){

            val individualList = arrayListOf<DataX>()
            for(tempItem in rawlist){
                if(item == tempItem.courseName){
                    try {
                        // The pattern needs a numeric zone offset such as +0500 after the seconds;
                        // a value without one throws and lands in the catch below.
                        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                        val date = sdf.parse(tempItem.dateRange )

                        Log.d(TAG, "getSubjectList: ")
                        tempItem.dateInLong = date.time
                        individualList.add(tempItem)
                    }catch (e:Exception){
                        Log.d(TAG, "getSubjectList: ")
                    }

                }

            }
          // Items with equal times keep their relative order, because sortWith is a stable sort.
          individualList.sortWith(Comparator { x, y ->
                x.dateInLong.compareTo(y.dateInLong)
            })
            tempSubjectDataList.add(individualList)
        }

        return tempSubjectDataList
    }

    /**
     * Filters the stored response by weekNo, keeping response order.
     */
    private fun getSubjectRawList(weekNo: Int): java.util.ArrayList<DataX> {
        val tempList = arrayListOf<DataX>()
        for (item in reponseModel.data.data){
            if(item.weekNo == weekNo){
                tempList.add(item)
            }
        }
        return tempList
    }

    /**
     * Each adapter starts from an empty list owned by this activity and reports clicks back to
     * this activity.
     */
    private fun setUpRecylerView() {

        weekAdapter = WeekAdapter(this,weekList,this)
        binding.weekRecyclerview.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false)
        binding.weekRecyclerview.adapter = weekAdapter

        academicSubjectAdapter = AcademicSubjectAdapter(this,ItemModelList,this)
        binding.subjectRecyclerview.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false)
        binding.subjectRecyclerview.adapter = academicSubjectAdapter

        calendarInnerAdapter = CalendarInnerAdapter(this,ItemModelList1,this)
        binding.calenderRecyclerview.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false)
        binding.calenderRecyclerview.adapter = calendarInnerAdapter

    }

    /**
     * Shows the loader until Retrofit calls back on either path. Both IDs are sent in a
     * CalendarSender body.
     */
    private fun getAcademicCalendar(studentId : String, classId : String){
        binding.loader2.visibility = View.VISIBLE
        ApiInterface.createEMSWithTimeOut().getStudentCalendarApi(
            CalendarSender(
                studentId,
                classId
            )
        ).enqueue(object : Callback<AcademicCalendarResponseModel> {
            override fun onResponse(
                call: Call<AcademicCalendarResponseModel>,
                response: Response<AcademicCalendarResponseModel>
            ) {
                binding.loader2.visibility = View.GONE
                // All three checks must hold; any other response only logs and leaves the screen
                // as it was.
                if (response.isSuccessful && response.code() == 200 && response.body() != null) {
                    val responseValue = response.body()
                    // A data status of "902" is treated as no data and checked before the message
                    // type.
                    if (responseValue != null && responseValue.data.status == "902") {
                        toast(getString(R.string.no_data_found))
                    } else if (responseValue?.message?.MessageTypeId.equals("Success")) {

                        this@AcadamicCalenderActivity.reponseModel = responseValue!!
                        // An empty item list stops here, before setData, so no week is built or
                        // selected.
                        if (reponseModel.data.data.isEmpty()) {
                            toast(getString(R.string.no_data_found))
                            return
                        }
                        // setData selects week 0 first, and the current-week lookup below may then
                        // move the selection.
                        setData()

                        val rawlist = reponseModel.data.data
                        val tempItemModelList = arrayListOf<DataX>()

                        //region set up month calendar
                        for(item in rawlist){
                            // The same parsing as in getSubjectList, here over all weeks, to find
                            // the overall month span.
                            try {
                                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                                val date = sdf.parse(item.dateRange)

                                Log.d(TAG, "getSubjectList: ")
                                item.dateInLong = date.time
                                tempItemModelList.add(item)
                            }catch (e:Exception){
                                Log.d(TAG, "getSubjectList: ")
                            }
                        }
                        tempItemModelList.sortWith(Comparator { x, y ->
                            x.dateInLong.compareTo(y.dateInLong)
                        })

                        val calendar = Calendar.getInstance()
                        val simpleDateFormat = SimpleDateFormat("MMM yy")
                        // With no item whose dateRange parses there is no month span to show.
                        if (tempItemModelList.isEmpty()) return
                        // After sorting, the first and last items give the earliest and latest
                        // parsed times, shown as month and two-digit year.
                        calendar.timeInMillis = tempItemModelList.get(0).dateInLong
                        val fistDate  = simpleDateFormat.format(calendar.timeInMillis)

                        calendar.timeInMillis = tempItemModelList.get(tempItemModelList.size-1).dateInLong
                        val lastDate = simpleDateFormat.format(calendar.timeInMillis)

                        binding.monthTextview.text = "$fistDate - $lastDate"
                        //endregion

                       //region set up week objects

                        val c: Calendar = Calendar.getInstance()
                        // WEEK_OF_YEAR depends on the default locale's first day of the week, so
                        // it has to number weeks the same way as the server's yearlyWeekNo for a
                        // match to be found.
                        val mWeekNumber: Int = c.get(Calendar.WEEK_OF_YEAR)
                        Log.d(TAG, "onResponse: ")

                        var weekIndex: Int? = null
                        // The earliest item whose yearly week equals today's week decides which
                        // weekNo to jump to.
                        for(item in tempItemModelList){
                            if(item.yearlyWeekNo == mWeekNumber){
                                weekIndex = item.weekNo
                                break
                            }
                        }

                        // When no item falls in the current week, week 0 chosen by setData stays
                        // selected.
                        if (weekIndex != null) {
                            val weekList  = weekAdapter.list
                            for(weekItem in 0 until weekList.size){
                                if(weekList.get(weekItem).weekNo == weekIndex ){
                                    setWeekList(weekItem,true)
                                    break
                                }
                            }
                        }
                        //endregion
                    }else if(responseValue?.message?.MessageTypeId.equals("Error")){
                        Log.d(TAG, "onResponse: ")
                    }
                    Log.d(TAG, "onResponse: ")
                }else{
                    Log.d(TAG, "onResponse: ")
                }

                Log.d(TAG, "onResponse: ")
            }

            override fun onFailure(call: Call<AcademicCalendarResponseModel>, t: Throwable) {

                Log.d(TAG, "onFailure: ")
                binding.loader2.visibility = View.GONE
            }
        })
    }

    /**
     * Rebuilds the week strip from the whole response and selects its first week.
     */
    private fun setData() {
        Log.d(TAG, "setData: ")

        weekList = getWeekList(reponseModel.data.data)
        setWeekList(0,false)


    }

    /**
     * Makes one WeekModel per item and keeps distinct ones in first-seen order. When the input is
     * empty, both lists are empty and an empty list is returned.
     */
    private fun getWeekList(dataList: java.util.ArrayList<DataX>): ArrayList<WeekModel> {

        val tempList  = arrayListOf<WeekModel>()
        for(item in dataList){
            tempList.add(WeekModel(item.weekNo,false))
        }

        //filter unique data
        val list  =  arrayListOf<WeekModel>()
        // Distinctness rests on list.contains, that is on how WeekModel defines equals.
        for(item in tempList){
            if(list.size == 0){
                list.add(item)
            }else{

                if(!list.contains(item)){
                    list.add(item)
                }
            }
        }

        if(list.size > 0){
            return list
        }else{
            return tempList
        }

    }

    /**
     * Items with a null Link do nothing when tapped.
     */
    override fun onInnerItemClickedListener(position: Int,model: DataX) {
        val link = model.Link
        if (link != null) {
            // Matching is case-insensitive, so any link containing "YouTube" goes to the
            // standalone player with the extracted video id. Only MalformedURLException is caught
            // there.
            if (link.contains("youtube", true)) {
                try {
                    startActivity(YouTubeStandalonePlayer.createVideoIntent(
                        this@AcadamicCalenderActivity,
                        "YOUR_YOUTUBE_API_KEY",
                        ApplicationUtils.extractYoutubeId(model.Link)
                    ))
                } catch (e: MalformedURLException) {
                    e.printStackTrace()
                }
            } else {

                val intent = Intent(this@AcadamicCalenderActivity, VideoPlayerActivity::class.java)
                // The whole item is sent as JSON under the "URL" key, not just its link, so the
                // player receives every field of DataX.
                intent.putExtra("URL", Gson().toJson(model))
                startActivity(intent)
            }
        }
    }

    /**
     * Updates the highlighted subject and shows that subject's items; setDate reorders the passed
     * list in place again.
     */
    override fun onSubjectClickedListener(position: Int, model: ArrayList<DataX>) {
        Log.d(TAG, "onSubjectClickedListener: ")
        academicSubjectAdapter.setSselectedPosition(position)
        setDate(model)
    }
}
