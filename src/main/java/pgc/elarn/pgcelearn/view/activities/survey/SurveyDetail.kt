/*
 * Builds a survey form at run time from the survey detail reply and posts the answers back.
 * onCreate reads the extras and calls fetchDetail, whose reply goes through showQuestions. For
 * each answer slot, showQuestions calls addAnswerView, which adds a key to requiredKeys and writes
 * into answers as the user picks or types. submit checks that every key has an answer, sends the
 * answers in requiredKeys order, and on success sets the shouldshow flag and opens the dashboard.
 * Both requests share the one disposable field.
 */
package pgc.elarn.pgcelearn.view.activities.survey

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.ApiInterface
import pgc.elarn.pgcelearn.controller.networks.ApiServicePGC
import pgc.elarn.pgcelearn.controller.utilities.TempStorage
import pgc.elarn.pgcelearn.controller.utilities.checkNetworkConnectivity
import pgc.elarn.pgcelearn.controller.utilities.navigate
import pgc.elarn.pgcelearn.controller.utilities.rorate_Clockwise
import pgc.elarn.pgcelearn.databinding.ActivitySurveyDetailBinding
import pgc.elarn.pgcelearn.model.personal.PersonalInfoData
import pgc.elarn.pgcelearn.model.pgcsurvey.Courses
import pgc.elarn.pgcelearn.model.pgcsurvey.SurveryDetailPost
import pgc.elarn.pgcelearn.model.pgcsurvey.SurveyPost
import pgc.elarn.pgcelearn.model.pgcsurvey.options
import pgc.elarn.pgcelearn.model.pgcsurvey.surveyDetail.Data
import pgc.elarn.pgcelearn.model.pgcsurvey.surveyPostList
import pgc.elarn.pgcelearn.model.pgcsurvey.surveyPostListItem
import pgc.elarn.pgcelearn.view.ComplexPreferences
import pgc.elarn.pgcelearn.view.activities.DashboardActivity

/**
 * Fills in one survey (extra "SurveyMId", title from extra "Name"). Each question is listed in
 * its order with its options as choices; a "courses" question asks once per course, and a
 * question without options takes typed text. Submit needs every answer, sends them and returns
 * to the dashboard.
 */
class SurveyDetail : AppCompatActivity() {

    lateinit var binding: ActivitySurveyDetailBinding
    /**
     * Holds the latest request only, either the fetch or the save, and onDestroy disposes that
     * one.
     */
    private var disposable: Disposable? = null
    /**
     * Built on first use, so a fetch that stops at the no-network branch never creates the client.
     */
    private val fetchSurvey by lazy {
        ApiServicePGC.create3()
    }
    private var surveyMasterId: String? = null

    /**
     * One key per answer expected, in screen order: the survey detail id, plus the course for a
     * "courses" question.
     */
    private val requiredKeys = ArrayList<String>()
    /**
     * Keyed like requiredKeys. An entry exists only while a choice is checked or its text box
     * holds non-blank text.
     */
    private val answers = HashMap<String, surveyPostListItem>()
    /**
     * The first record of the cached login data, read once. It is null when the stored object or
     * its data is null, and rollNo and admission_Form_ID are then read as null.
     */
    private val student by lazy {
        ComplexPreferences.getComplexPreferences(this, "cp", Context.MODE_PRIVATE)
            .getObject("login_data", PersonalInfoData::class.java)?.data?.get(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_survey_detail)
        rorate_Clockwise(this, binding.roundImg)
        setSupportActionBar(binding.dashboardToolbar1)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbarDashboardText.text = intent.getStringExtra("Name") ?: "Survey"
        binding.errorTextview.visibility = View.GONE
        surveyMasterId = intent.getStringExtra("SurveyMId")
        // preMicrosoftLogin acts as the submit button on this screen.
        binding.preMicrosoftLogin.setOnClickListener {
            submit()
        }
        fetchDetail()
    }

    private fun fetchDetail() {
        if (checkNetworkConnectivity(this)) {
            binding.loaderBoard1.visibility = View.VISIBLE
            // The request value is "surveyMasterId:rollNo", for example "12:345". A null part is
            // written out as the text "null".
            disposable = fetchSurvey.fetchSurveyDetail("PublicDashBoard/GetSurveyDetail", SurveryDetailPost(surveyMasterId + ":" + student?.rollNo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    binding.loaderBoard1.visibility = View.GONE
                    if (it.isSuccessful && it.body() != null) {
                        // Questions are laid out in ascending order. sortedBy is stable, so
                        // questions with equal order keep the server's sequence.
                        showQuestions(it.body()!!.data.sortedBy { question -> question.order })
                    } else {
                        showError("Something went wrong...")
                    }
                }, {
                    binding.loaderBoard1.visibility = View.GONE
                    showError("Something went wrong...")
                })
        } else {
            Toast.makeText(this, "please check internet connection", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showQuestions(questions: List<Data>) {
        // Views, keys and answers are cleared together, so requiredKeys matches the views on
        // screen if this runs again.
        binding.surveyLayout.removeAllViews()
        requiredKeys.clear()
        answers.clear()
        for (question in questions) {
            val title = TextView(this)
            title.text = question.question
            title.setTypeface(null, Typeface.BOLD)
            title.setPadding(0, 24, 0, 8)
            binding.surveyLayout.addView(title)

            // option and coursesName hold JSON text; an empty one reads as no entries
            val choices = (ApiInterface.gson.fromJson(question.option, options::class.java) ?: options())
                .sortedBy { it.order }
                .map { it.option }
            // A query of "courses", in any letter case, repeats the same choices once per course,
            // each under its own key.
            if (question.query.equals("courses", true)) {
                // When coursesName reads as no entries, the loop adds no answer slot, so the
                // question adds nothing to requiredKeys.
                val courses = ApiInterface.gson.fromJson(question.coursesName, Courses::class.java) ?: Courses()
                for (course in courses) {
                    val courseName = TextView(this)
                    courseName.text = course.courseName
                    binding.surveyLayout.addView(courseName)
                    addAnswerView(question, course.courseName, choices)
                }
            } else {
                // A plain question uses an empty course name, so its key ends in the colon, as in
                // "7:".
                addAnswerView(question, "", choices)
            }
        }
    }

    /**
     * Adds the choices of one answer, or a text box when there are none, and records what is
     * picked or typed under the answer's key.
     */
    private fun addAnswerView(question: Data, courseName: String, choices: List<String>) {
        // For example "7:Physics". Two courses with the same name under one question produce the
        // same key twice, so both slots read and write one shared answer.
        val key = question.surveyDetailId + ":" + courseName
        // The key is registered before anything is answered, so submit refuses the form until this
        // slot has an entry.
        requiredKeys.add(key)
        if (choices.isEmpty()) {
            val text = EditText(this)
            text.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Clearing the text removes the answer, so a blank box counts as unanswered at
                    // submit.
                    if (s.isNullOrBlank())
                        answers.remove(key)
                    else
                        answers[key] = surveyPostListItem(courseName, s.toString(), question.surveyDetailId)
                }
            })
            binding.surveyLayout.addView(text)
        } else {
            val group = RadioGroup(this)
            for (choice in choices) {
                val button = RadioButton(this)
                button.text = choice
                group.addView(button)
            }
            // Each change overwrites the answer. A cleared check sends -1, which finds no view, so
            // the last answer stays.
            group.setOnCheckedChangeListener { radioGroup, checkedId ->
                val checked = radioGroup.findViewById<RadioButton>(checkedId)
                if (checked != null)
                    answers[key] = surveyPostListItem(courseName, checked.text.toString(), question.surveyDetailId)
            }
            binding.surveyLayout.addView(group)
        }
    }

    private fun submit() {
        // An empty requiredKeys means no questions were shown, so submit refuses instead of
        // sending an empty list.
        if (requiredKeys.isEmpty() || requiredKeys.any { !answers.containsKey(it) }) {
            showError("Please answer all the questions.")
            return
        }
        binding.errorTextview.visibility = View.GONE
        if (!checkNetworkConnectivity(this)) {
            Toast.makeText(this, "please check internet connection", Toast.LENGTH_SHORT).show()
            return
        }
        val list = surveyPostList()
        // The !! holds because the check above found every key in answers. The list follows screen
        // order.
        requiredKeys.forEach { list.add(answers[it]!!) }
        val admissionFormId = student?.admission_Form_ID ?: ""

        binding.loaderBoard1.visibility = View.VISIBLE
        // Disabling the button blocks a second save while one is running. Both outcomes enable it
        // again.
        binding.preMicrosoftLogin.isEnabled = false
        // The answers go as one JSON string inside SurveyPost, not as a nested object.
        disposable = fetchSurvey.SaveSurveyDetail("PublicDashBoard/SaveSurveyDetail",
            SurveyPost(admissionFormId, surveyMasterId!!, Gson().toJson(list)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                binding.loaderBoard1.visibility = View.GONE
                binding.preMicrosoftLogin.isEnabled = true
                if (it.isSuccessful) {
                    Toast.makeText(this, "Thank you for your response.", Toast.LENGTH_SHORT).show()
                    // The same flag the survey intro sets when it is skipped: the survey is not
                    // offered again in this session
                    TempStorage.storage.setObject("shouldshow", true)
                    navigate<DashboardActivity>()
                } else {
                    showError("Something went wrong...")
                }
            }, {
                binding.loaderBoard1.visibility = View.GONE
                binding.preMicrosoftLogin.isEnabled = true
                showError("Something went wrong...")
            })
    }

    /**
     * Used for fetch failures, save failures and the incomplete-form check. submit hides it again
     * once the form is complete.
     */
    private fun showError(message: String) {
        binding.errorTextview.text = message
        binding.errorTextview.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // Disposes whichever of the two requests was started last.
        disposable?.dispose()
        super.onDestroy()
    }
}
