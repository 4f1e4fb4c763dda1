/*
 * Plays one lecture as an HLS stream with ExoPlayer and lets the student send a question about it
 * to the teacher whose subject matches the course. onCreate decodes the lecture from the Intent,
 * fills the header, picks the teacher and restores saved start state. The player is built in
 * onStart or onResume and released in onStop or onPause, depending on the API level; window,
 * position and autoplay carry over in fields and the instance-state Bundle. Quality and speed
 * persist in static fields of AcadamicCalenderActivity. Playback errors come back as a local
 * broadcast that toasts and closes, and finish posts watch analytics.
 */
package pgc.elarn.pgcelearn.view.activities.videoplayer

import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.ErrorMessageProvider
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson

import java.net.CookieHandler
import java.text.SimpleDateFormat
import java.util.Date

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.ApiInterface
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.checkNetworkConnectivity
import pgc.elarn.pgcelearn.controller.utilities.setAnaltyics
import pgc.elarn.pgcelearn.databinding.ActivityVideoPlayerBinding
import pgc.elarn.pgcelearn.model.AskQuestion.QuestionData
import pgc.elarn.pgcelearn.model.AskQuestion.SendQuestionData
import pgc.elarn.pgcelearn.model.SendVideoQuestionBody
import pgc.elarn.pgcelearn.model.academic_calendar.DataX
import pgc.elarn.pgcelearn.model.personal.PersonalInfoData
import pgc.elarn.pgcelearn.view.ComplexPreferences
import pgc.elarn.pgcelearn.view.activities.DashboardActivity
import pgc.elarn.pgcelearn.view.activities.ELVideoActivity
import pgc.elarn.pgcelearn.view.activities.acadamic_calender.AcadamicCalenderActivity
import pgc.elarn.pgcelearn.view.dialogs.ExoSettingDialog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Registers itself as the root's click listener, the controller's visibility listener and the
 * settings dialog's OnSettingSelected target.
 */
class VideoPlayerActivity : AppCompatActivity(), View.OnClickListener,
    PlayerControlView.VisibilityListener, ExoSettingDialog.OnSettingSelected {

    /**
     * Assigned in setupConnections, which onCreate calls; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    lateinit var binding: ActivityVideoPlayerBinding

    /**
     * Lecture record decoded from the Intent's "URL" extra; while it is null, the header, LINK and
     * subject name keep their initial values.
     */
    private var model: DataX? = null
    /**
     * Sent with each question as course name and chapter name joined by a newline.
     */
    var currentTopic: String = ""
    var subjectName: String = ""

    private var backImageView: ImageView? = null

    var player: SimpleExoPlayer? = null
    var currentTeacherModel: QuestionData.Data.Data_2? = null

    /**
     * Speed labels, replaced in onCreate by R.array.play_back_array; the picker in
     * initCustomController maps only indexes 0 to 4 to rates, so the order must match 1.0, 0.25,
     * 0.5, 1.5, 2.0.
     */
    var speed: Array<String> = arrayOf(
        "Normal", "0.25x"
        , "0.5x", "1.5x", "2x"
    )

    var qualityArray: Array<String> = arrayOf(
        "Auto Quality", "Low Quality (240p)", "Medium Quality (480p)", "High Quality (720p)"
    )
    /**
     * Shown from setupConnections onward and again on buffering; shouldShowProgressBar does
     * nothing while this is null.
     */
    var progress: ProgressBar? = null

    /**
     * Becomes true once getTeacher finds a subject match; submitQuestion refuses to send while it
     * is false.
     */
    private var isTeacherFound = false
    var TAG = "VideoPlayerActivity"
    /**
     * Applied as playWhenReady of each new player; updateStartPosition copies it back from the
     * live player.
     */
    private var startAutoPlay: Boolean = true
    private var dataSourceFactory: DataSource.Factory? = null
    private var mediaSource: MediaSource? = null
    private var isShowingTrackSelectionDialog: Boolean = false
    /**
     * Written to and read from the instance-state Bundle; updateTrackSelectorParameters refreshes
     * it from the live selector.
     */
    private var trackSelectorParameters: DefaultTrackSelector.Parameters? = null
    /**
     * Compared by identity in onTracksChanged, so the unsupported-format toasts appear once per
     * new set of tracks.
     */
    private var lastSeenTrackGroupArray: TrackGroupArray? = null
    /**
     * Login record from ComplexPreferences; stays null if reading fails, and every use here goes
     * through safe calls.
     */
    private var loginValue: PersonalInfoData? = null
    /**
     * Created with each player and set to null on release; setVideoQuality dereferences it, so a
     * live player is required.
     */
    var trackSelector: DefaultTrackSelector? = null
    private var playerView: PlayerView? = null

    /**
     * Set to true on every pause and stop; nothing here sets it back to false.
     */
    private var wentBackground = false
    /**
     * Window to seek to before prepare; C.INDEX_UNSET means no seek, and the player prepares from
     * the default position.
     */
    private var startWindow: Int = 0
    private var startPosition: Long = 0

    var exoSettingDialog: ExoSettingDialog? = null

    /**
     * Stream URL derived from the lecture's link in onCreate; postAnalytics also uses it as the id
     * when the lecture has no academicCalendarId.
     */
    private var LINK: String = ""
    /**
     * Bundle keys for the state written in onSaveInstanceState and read back in setupConnections.
     */
    private val KEY_TRACK_SELECTOR_PARAMETERS = "track_selector_parameters"
    private val KEY_WINDOW = "window"
    private val KEY_POSITION = "position"
    private val KEY_AUTO_PLAY = "auto_play"

    /**
     * These three are assigned in initCustomController on every initializePlayer pass that has a
     * player; showRetryButton and the retry handler read centerControl and retryButton.
     */
    lateinit var controlView: CoordinatorLayout
    lateinit var centerControl: LinearLayout
    lateinit var retryButton: ImageButton

    /**
     * True while the player view sits in the full-screen dialog; clearDialog leaves it true, so
     * the next onStart or onResume reopens full screen.
     */
    var mExoPlayerFullscreen = false
    private var mFullScreenDialog: Dialog? = null
    private var mFullScreenIcon: ImageView? = null


    /**
     * Builds the screen before any player exists: header from the lecture, teacher lookup, click
     * handlers, then saved start state; the player itself waits for onStart or onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_player)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dataSourceFactory = buildDataSourceFactory()
        // Identity comparison: the shared cookie manager from ELVideoActivity is installed as the
        // process-wide default only when a different handler is set.
        if (CookieHandler.getDefault() !== ELVideoActivity.DEFAULT_COOKIE_MANAGER) {
            CookieHandler.setDefault(ELVideoActivity.DEFAULT_COOKIE_MANAGER)
        }
        // FLAG_SECURE keeps the window's content out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // Any failure while reading the stored login leaves loginValue null, and questions then
        // carry no sender roll number.
        try {
            loginValue = ComplexPreferences.getComplexPreferences(
                applicationContext,
                "cp",
                Context.MODE_PRIVATE
            )
                .getObject("login_data", PersonalInfoData::class.java)
        } catch (_: Exception) {
        }
        // The resource arrays replace the inline defaults before either array is first used.
        speed = resources.getStringArray(R.array.play_back_array)
        qualityArray = resources.getStringArray(R.array.quality_array)
        // The lecture arrives as JSON in the "URL" extra; a null result skips the whole block
        // below.
        model = Gson().fromJson(intent.getStringExtra("URL"), DataX::class.java)
        with(model) {
            if (this != null) {
                Log.d(TAG, "onCreate: ")
                binding.chapternameTextview.text = chapterName
                binding.coursenameTextview?.text = courseName
                binding.titleTextview.text = title


                // dateRange must match this pattern with a numeric zone offset, e.g.
                // "2021-03-05T10:00:00+0500", or parse throws here; the result is shown in the
                // device's zone and locale, e.g. "05 Mar 2021" for a device in that same zone.
                val sdf1: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                val date: Date? = sdf1.parse(dateRange)
                val sdf2 = SimpleDateFormat("dd MMM yyyy")
                val strDate = sdf2.format(date!!)

                binding.dateTextview.text = strDate
                LINK = ApplicationUtils.getFormattedVideoLinkNew(link)
                Log.d(TAG, "onCreate: ")
                currentTopic = "$courseName\n$chapterName"
                subjectName = courseName
            }
        }
        // Runs after subjectName is set from the course name; without a lecture model it matches
        // against the initial subject name.
        getTeacher()

        findViewById<View>(R.id.root).setOnClickListener(this)
        // Must run before onStart builds the player, because it finds playerView and restores the
        // start position.
        setupConnections(savedInstanceState)


        backImageView = findViewById(R.id.back_imagview)
        backImageView?.setOnClickListener {
            finish()
        }


        binding.sunmitBtn.setOnClickListener {
            submitQuestion()
        }

    }

    /**
     * Walks the teacher list shared by DashboardActivity and keeps the first teacher whose subject
     * name, lowercased and passed through ApplicationUtils.removeSpaces, equals or contains the
     * course name treated the same way. A null or empty list leaves isTeacherFound false.
     */
    private fun getTeacher() {
        Log.d(TAG, "getTeacher: ")
        if (DashboardActivity.getTeacherList() != null
            && DashboardActivity.getTeacherList().size > 0
        ) {
            for (i in DashboardActivity.getTeacherList()) {
                Log.d(TAG, "getTeacher: ")
                // The contains branch also accepts longer subject names; e.g. once both are
                // normalized, subject "physicslab" matches course "physics".
                if (ApplicationUtils.removeSpaces(i.subject_Name.lowercase())
                    == ApplicationUtils.removeSpaces(subjectName.lowercase())
                    || ApplicationUtils.removeSpaces(i.subject_Name.lowercase())
                        .contains(ApplicationUtils.removeSpaces(subjectName.lowercase()))
                ) {
                    isTeacherFound = true
                    currentTeacherModel = i
                    Log.d(TAG, "getTeacher: ")
                    // First match wins; later entries are never compared.
                    break
                }
                Log.d(TAG, "getTeacher: ")
            }
        }
    }

    /**
     * Checks run in this order: empty text, fewer than 15 characters, no network, no teacher. The
     * first check that fails shows its toast and nothing is sent; empty and short text share the
     * R.string.question message.
     */
    private fun submitQuestion() {
        when {
            TextUtils.isEmpty(binding.questionEdititext.text.toString()) -> {
                Toast.makeText(this, getString(R.string.question), Toast.LENGTH_SHORT).show()
            }
            // Counts the untrimmed text, so 14 letters plus a trailing space pass at 15, while the
            // body below sends the trimmed text.
            binding.questionEdititext.text.toString().length < 15 -> {
                Toast.makeText(this, getString(R.string.question), Toast.LENGTH_SHORT).show()
            }
            checkNetworkConnectivity(this) -> {
                if (isTeacherFound) {
                    // The catch covers building the body and starting the call; e.g. a login
                    // record with an empty data list throws on get(0) and ends in the generic
                    // toast with the loader hidden.
                    try {
                        val loader2 = binding.loader2
                        // Sender is the first login record's roll number; receiver and subject
                        // come from the matched teacher, and fixed moduleFrom and moduleName
                        // values plus currentTopic go with every question.
                        val body = SendVideoQuestionBody(
                            type = "",
                            uploadPath = "",
                            fromUserId = loginValue?.data?.get(0)?.rollNo,
                            toUserId = currentTeacherModel?.teacher_ID,
                            query = binding.questionEdititext.text.toString().trim(),
                            sRN = "",
                            subjectID = currentTeacherModel?.subject_ID,
                            class_section_id = loginValue?.data?.get(0)?.class_section_id,
                            moduleFrom = "S",
                            currentTopic = currentTopic,
                            moduleName = "PGC"
                        )
                        Log.d(TAG, "submitQuestion: ")
                        val call =
                            ApiInterface.create().Send_QuestionEX("send_questionEx", body)
                        // Shown only after the call is built; both callbacks hide it again.
                        loader2?.visibility = View.VISIBLE
                        call.enqueue(object : Callback<SendQuestionData> {
                            override fun onResponse(
                                call: Call<SendQuestionData>,
                                response: Response<SendQuestionData>,
                            ) {
                                loader2?.visibility = View.GONE
                                Log.d(TAG, "onResponse: ")
                                // A non-2xx reply returns without a toast and leaves the typed
                                // question in place.
                                if (!response.isSuccessful) {
                                    return
                                }
                                if (response.body() != null &&
                                    response.code() == 200
                                ) {
                                    // Only status "900" in the body counts as delivered, and only
                                    // then is the input cleared; any other status keeps the text
                                    // for another try.
                                    if (response.body()!!.data.status == "900") {
                                        Log.d(TAG, "onResponse: ")
                                        Toast.makeText(
                                            this@VideoPlayerActivity,
                                            getString(
                                                R.string.question_sent
                                            ),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        binding.questionEdititext.setText(
                                            ""
                                        )
                                    } else {
                                        Log.d(TAG, "onResponse: ")
                                        Toast.makeText(
                                            this@VideoPlayerActivity,
                                            "Something went Wrong. Try again", Toast.LENGTH_SHORT
                                        )
                                            .show()
                                    }
                                }
                            }

                            override fun onFailure(
                                call: Call<SendQuestionData>,
                                t: Throwable,
                            ) {
                                loader2?.visibility = View.GONE
                                Log.d(TAG, "onFailure: ")
                                Toast.makeText(
                                    this@VideoPlayerActivity,
                                    "SomeThing Went Wrong. Try again", Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        }
                        )
                    } catch (e: Exception) {
                        binding.loader2?.visibility = View.GONE
                        Toast.makeText(
                            this,
                            "something went wrong.", Toast.LENGTH_SHORT
                        ).show()
                    }

                } else {
                    Toast.makeText(this, "Teacher is unavailable", Toast.LENGTH_SHORT).show()
                }

            }
            else -> {
                // Reached when checkNetworkConnectivity reports no connection.
                Toast.makeText(
                    this,
                    "Unable to populate subjects list" +
                            " : please check internet connection", Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * HTTP factory with the app's user agent, 8000 ms connect and read timeouts and cross-protocol
     * redirects allowed (e.g. http to https), wrapped in DefaultDataSourceFactory so non-HTTP URIs
     * such as local files are handled too.
     */
    private fun buildDataSourceFactory(): DataSource.Factory {
        val userAgent = Util.getUserAgent(this, "ExoPlayerPGC")
        val httpDataSourceFactory = DefaultHttpDataSourceFactory(
            userAgent, null,
            8000,
            8000,
            true
        )
        return DefaultDataSourceFactory(this, null, httpDataSourceFactory)
    }

    private fun setToolbar() {

    }

    private fun shouldShowProgressBar(show: Boolean) {
        progress ?: return
        if (show) {
            progress!!.visibility = View.VISIBLE
        } else {
            progress!!.visibility = View.GONE
        }

    }
    /**
     * Finds the player view and restores start state: with a saved Bundle, the window, position,
     * autoplay flag and selector parameters come from it; otherwise the position is cleared, so
     * the first player autoplays from the default position.
     */
    private fun setupConnections(savedInstanceState: Bundle?) {
        context = this
        progress = findViewById<View>(R.id.progressBar) as ProgressBar
        shouldShowProgressBar(true)
        playerView = findViewById(R.id.player_view)
        playerView?.setControllerVisibilityListener(this)
        playerView?.setErrorMessageProvider(PlayerErrorMessageProvider())
        playerView?.requestFocus()
        if (savedInstanceState != null) {

            trackSelectorParameters =
                savedInstanceState.getParcelable(KEY_TRACK_SELECTOR_PARAMETERS)
            startAutoPlay = savedInstanceState.getBoolean(KEY_AUTO_PLAY)
            startWindow = savedInstanceState.getInt(KEY_WINDOW)
            startPosition =
                savedInstanceState.getLong(KEY_POSITION)
        } else {
            trackSelectorParameters = DefaultTrackSelector.ParametersBuilder()
                .build()
            clearStartPosition()
        }
    }

    override fun onVisibilityChange(visibility: Int) {

    }

    /**
     * Logs the cause for each exception type and returns the same fixed pair for every error; the
     * message the user sees comes from onPlayerError's broadcast.
     */
    class PlayerErrorMessageProvider : ErrorMessageProvider<ExoPlaybackException> {
        override fun getErrorMessage(e: ExoPlaybackException): Pair<Int, String> {
            when (e.type) {
                ExoPlaybackException.TYPE_SOURCE -> {
                    Log.e("TAG", "TYPE_SOURCE: " + e.sourceException.message)
                }
                ExoPlaybackException.TYPE_RENDERER -> {
                    Log.e("TAG", "TYPE_RENDERER: " + e.rendererException.message)
                }
                ExoPlaybackException.TYPE_UNEXPECTED -> {
                    Log.e("TAG", "TYPE_UNEXPECTED: " + e.unexpectedException.message)
                }
            }
            return Pair.create(0, "")
        }
    }

    /**
     * When super.onBackPressed finishes the activity, which is the default, analytics are posted
     * then with the live position; the stop, the rewind and the second finish that follow are
     * covered by the isFinishing check in finish.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (player != null) {
            player!!.playWhenReady = false
            player!!.stop()
            player!!.seekTo(0)
        }
        finish()
    }

    /**
     * PlayerView sees every key first, e.g. media play and pause keys; only keys it does not
     * consume reach the activity. playerView must already be set, which onCreate ensures.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return playerView!!.dispatchKeyEvent(event!!) || super.dispatchKeyEvent(event)
    }

    /**
     * From API 24 the player lives from onStart to onStop, so it keeps running while visible in
     * multi-window; up to API 23 it follows onResume and onPause instead.
     */
    override fun onStart() {
        super.onStart()
        registerReceiver()
        if (Util.SDK_INT > 23) {
            initializePlayer()
            if (playerView != null) {
                playerView!!.onResume()
            }
            // The flag is still true if the activity was stopped in full screen, because
            // clearDialog only moved the view back; the view goes into a fresh dialog again.
            if (mFullScreenDialog != null && mExoPlayerFullscreen) {
                initFullscreenDialog()
                openFullscreenDialog()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A null player also catches API 24+ starts where initializePlayer returned early to
        // request storage permission, so it is retried here.
        if (Util.SDK_INT <= 23 || player == null) {
            initializePlayer()
            if (playerView != null) {
                playerView!!.onResume()
            }
            if (mFullScreenDialog != null && mExoPlayerFullscreen) {
                initFullscreenDialog()
                openFullscreenDialog()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        wentBackground = true
        if (Util.SDK_INT <= 23) {
            if (playerView != null) {
                playerView!!.onPause()
            }
            if (mFullScreenDialog != null && mExoPlayerFullscreen) {
                clearDialog()
            }
            releasePlayer()
        }
    }

    /**
     * Moves the player view from the dialog back to the root before release; unlike
     * closeFullscreenDialog, it keeps mExoPlayerFullscreen true.
     */
    private fun clearDialog() {
        (playerView!!.parent as ViewGroup).removeView(playerView)
        findViewById<RelativeLayout>(R.id.root).addView(playerView)
        mFullScreenDialog!!.dismiss()
        mFullScreenIcon!!.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_arrow_expand
            )
        )
    }

    /**
     * The receiver is unregistered on every stop and registered again in onStart.
     */
    override fun onStop() {
        super.onStop()
        wentBackground = true
        // Mirror of onStart: on API 24+ the view is paused here and the player released, which
        // saves its position first.
        if (Util.SDK_INT > 23) {
            if (playerView != null) {
                playerView!!.onPause()
            }
            if (mFullScreenDialog != null && mExoPlayerFullscreen) {
                clearDialog()
            }
            releasePlayer()
        }
        unregisterReceiver()
    }

    internal fun setScreenOrientation(screenOrientationPortrait: Int) {
        requestedOrientation = screenOrientationPortrait
    }

    /**
     * Builds a player only when none exists. On every call it then seeks to the saved start,
     * rebinds controller views and both dialogs, and prepares the media. onPlayerError calls it
     * again with the player still alive, so that path only re-prepares.
     */
    fun initializePlayer() {
        if (player == null) {
            val uri = Uri.parse(LINK)
            Log.d(TAG, "initializePlayer: ")
            // Returns with no player when the URI needs storage permission that must be requested
            // first; onResume retries because player is still null.
            if (Util.maybeRequestReadExternalStoragePermission(this, uri)) {
                return
            }

            trackSelector = DefaultTrackSelector(this)
            player = SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector!!).build()
            // Every event of this player passes through this listener: it shows progress and the
            // retry button, restarts on live-window errors and turns other errors into a
            // broadcast.
            player?.addListener(object : Player.Listener {
                //Player state changed
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            progress?.visibility = View.VISIBLE
                        }
                        Player.STATE_READY -> {
                            if (player != null && wentBackground) {
                            }
                        }
                        // At the end, the retry button replaces the center controls and analytics
                        // are posted as finished; a later finish posts again, marked unfinished,
                        // with the position at that time.
                        Player.STATE_ENDED -> {
                            showRetryButton()
                            progress?.visibility = View.GONE
                            postAnalytics(true)
                        }
                        Player.STATE_IDLE -> {

                        }
                    }
                }

                fun showRetryButton() {
                    centerControl.visibility = View.GONE
                    retryButton.visibility = View.VISIBLE
                }

                // While the player holds an error, each discontinuity saves the position so a
                // later re-prepare resumes there.
                override fun onPositionDiscontinuity(reason: Int) {
                    if (player?.getPlaybackError() != null) {
                        updateStartPosition()
                    }
                }

                // Walks the source exception's cause chain; e.g. an IOException wrapping a
                // BehindLiveWindowException counts, and a renderer error never does.
                private fun isBehindLiveWindow(e: ExoPlaybackException): Boolean {
                    if (e.type != ExoPlaybackException.TYPE_SOURCE) {
                        return false
                    }
                    var cause: Throwable? = e.sourceException
                    while (cause != null) {
                        if (cause is BehindLiveWindowException) {
                            return true
                        }
                        cause = cause.cause
                    }
                    return false
                }

                override fun onPlayerError(e: ExoPlaybackException) {
                    // A stream behind its live window restarts on the same player:
                    // clearStartPosition sets INDEX_UNSET, so initializePlayer skips the seek and
                    // prepares with resetPosition true. No broadcast is sent for this case.
                    if (isBehindLiveWindow(e)) {
                        clearStartPosition()
                        initializePlayer()
                        return
                    } else {
                        updateStartPosition()
                    }
                    var exceptionString = "Something Happened try again!"
                    // Each message is set before its log call, so if reading the exception detail
                    // throws, the catch below keeps the chosen message; unknown types keep the
                    // default.
                    try {
                        when (e.type) {
                            ExoPlaybackException.TYPE_SOURCE -> {
                                exceptionString = "Could not read the stream."
                                Log.e("TAG", "TYPE_SOURCE: " + e.sourceException.message)
                            }
                            ExoPlaybackException.TYPE_RENDERER -> {
                                exceptionString = "Video Rendering error. Try Again "
                                Log.e("TAG", "TYPE_RENDERER: " + e.sourceException.message)
                            }
                            ExoPlaybackException.TYPE_UNEXPECTED -> {
                                exceptionString = "UnExpected Error. Try Again "
                                Log.e("TAG", "TYPE_UNEXPECTED: " + e.sourceException.message)
                            }
                            else -> {

                            }
                        }
                    } catch (_: Exception) {

                    }
                    // broadCast receives this only while registered, from onStart to onStop; it
                    // toasts the text and closes the screen a second later.
                    sendBroadCast(exceptionString)
                }

                override fun onTracksChanged(
                    trackGroups: TrackGroupArray,
                    trackSelections: TrackSelectionArray,
                ) {
                    if (trackGroups !== lastSeenTrackGroupArray) {
                        val mappedTrackInfo: MappingTrackSelector.MappedTrackInfo =
                            trackSelector?.getCurrentMappedTrackInfo()!!
                        // Check for unsupported formats.
                        if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO)
                            == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS
                        ) {
                            ApplicationUtils.showToast(
                                getString(R.string.error_unsupported_video)
                            )
                        }
                        if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO)
                            == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS
                        ) {
                            ApplicationUtils.showToast(
                                getString(R.string.error_unsupported_audio)
                            )
                        }
                        lastSeenTrackGroupArray = trackGroups
                    }
                }
            })
            // Applies the saved or default autoplay flag before the media is prepared.
            player?.setPlayWhenReady(startAutoPlay)
            playerView!!.setPlayer(player)
            mediaSource = buildMediaSource(uri)
        }

        // Example: after a stop at 42 s, startWindow is 0 and startPosition is 42000, so the
        // player seeks there and prepare keeps it (resetPosition false); after clearStartPosition,
        // there is no seek and prepare starts from the default position.
        val haveStartPosition = startWindow != C.INDEX_UNSET
        if (haveStartPosition) {
            if (player != null) {
                player!!.seekTo(startWindow, startPosition)
            }
        }
        // These run on every pass, so controller listeners and both dialogs are bound again each
        // time the player is prepared.
        if (player != null) {
            initCustomController()
            initFullscreenDialog()
            initQualityDialog()

            if (player != null) {
                player!!.prepare(mediaSource!!, !haveStartPosition, false)
            }

            try {
                // Reapplies the quality and speed held statically on AcadamicCalenderActivity, so
                // they carry over between player sessions; a failure only logs, and playback goes
                // on.
                setVideoQuality(AcadamicCalenderActivity.VIDEO_QUALITY)
                setPlayBackSpeed(AcadamicCalenderActivity.PLAY_BACK_SPEED)
            } catch (e: java.lang.Exception) {
                Log.d(TAG, "initializePlayer: ")
            }
        }
    }

    /**
     * Created again on each initialization so it opens with the current static quality and speed
     * selected; choices come back through onQualitySelectedListener and onSpeedSelectedListener.
     */
    private fun initQualityDialog() {
        exoSettingDialog =
            ExoSettingDialog(
                this,
                qualityArray,
                AcadamicCalenderActivity.VIDEO_QUALITY,
                speed,
                AcadamicCalenderActivity.PLAY_BACK_SPEED,
                this
            )
    }


    /**
     * Caps video bitrate in bits per second and forces the highest bitrate that still meets the
     * cap; e.g. 800000 excludes tracks above 800 kbps and picks the richest remaining one. Zero or
     * less uses the numeric R.string.low_quality value, so every choice here has a cap.
     */
    private fun setVideoQuality(quality: Int) {
        val parametersBuilder: DefaultTrackSelector.ParametersBuilder =
            trackSelector!!.buildUponParameters().setForceHighestSupportedBitrate(true)
        if (quality > 0) {
            parametersBuilder.setMaxVideoBitrate(quality)
        } else {
            parametersBuilder.setMaxVideoBitrate(Integer.parseInt(getString(R.string.low_quality)))
        }
        // Assigning new parameters makes the running player select tracks again.
        trackSelector!!.parameters = parametersBuilder.build()
    }

    /**
     * Binds the custom controller inside playerView; each id must exist in its layout, because the
     * non-null locals throw on a missing view.
     */
    private fun initCustomController() {

        controlView = playerView!!.findViewById(R.id.custom_controller)
        val back: LinearLayout = controlView.findViewById(R.id.exo_exit)
        retryButton = controlView.findViewById(R.id.retry)
        val selectQuality: ImageView = controlView.findViewById(R.id.exo_track_selection_view)
        val speedBotton: ImageView = controlView.findViewById(R.id.exo_playback_speed)
        val setting: ImageView = controlView.findViewById(R.id.setting_imageview)

        setting.setOnClickListener {
            exoSettingDialog?.show()
        }

        selectQuality.setOnClickListener { view: View? ->
        }
        // This picker sets speed directly and leaves AcadamicCalenderActivity.PLAY_BACK_SPEED
        // untouched, so its choice does not carry over to the next player.
        speedBotton.setOnClickListener { view: View? ->
            Log.d("TAG", "onCreate: ")
            val builder = AlertDialog.Builder(this)
            builder.setTitle("Set Speed")
            // Indexes 0 to 4 map to 1.0, 0.25, 0.5, 1.5 and 2.0, e.g. the fourth label gives 1.5x;
            // any later index changes nothing.
            builder.setItems(speed) { dialog: DialogInterface?, which: Int ->
                if (which == 0) {
                    val param = PlaybackParameters(1.0f)
                    player!!.setPlaybackParameters(param)
                }
                if (which == 1) {
                    val param = PlaybackParameters(0.25f)
                    player!!.setPlaybackParameters(param)
                }
                if (which == 2) {
                    val param = PlaybackParameters(0.5f)
                    player!!.setPlaybackParameters(param)
                }
                if (which == 3) {
                    val param = PlaybackParameters(1.5f)
                    player!!.setPlaybackParameters(param)
                }
                if (which == 4) {
                    val param = PlaybackParameters(2.0f)
                    player!!.setPlaybackParameters(param)
                }
            }
            builder.show()
        }
        centerControl = controlView.findViewById<LinearLayout>(R.id.center_control)
        mFullScreenIcon = controlView.findViewById(R.id.exo_fullscreen_icon)

        back.setOnClickListener {
            finish()
        }
        // Replays the already prepared media from its start and brings the center controls back.
        retryButton.setOnClickListener {
            centerControl.visibility = View.VISIBLE
            retryButton.visibility = View.GONE
            player!!.seekTo(0)
            player!!.playWhenReady = true
        }
        initFullscreenButton()

    }

    /**
     * Full-screen themed dialog that hosts the player view. Its back handler never calls super, so
     * back alone never dismisses it: in full screen it returns to portrait and closes, and
     * otherwise nothing happens.
     */
    private fun initFullscreenDialog() {
        mFullScreenDialog =
            object : Dialog(this@VideoPlayerActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
                override fun onBackPressed() {
                    if (mExoPlayerFullscreen) {
                        setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        closeFullscreenDialog()
                    }
                }
            }
    }

    /**
     * Detaches the player view first because a view can have only one parent; the flag is set
     * before show.
     */
    private fun openFullscreenDialog() {
        (playerView!!.parent as ViewGroup).removeView(playerView)
        mFullScreenDialog!!.addContentView(
            playerView!!,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        mFullScreenIcon!!.setImageDrawable(
            ContextCompat.getDrawable(
                this@VideoPlayerActivity, R.drawable.ic_arrow_collapse
            )
        )
        mExoPlayerFullscreen = true
        mFullScreenDialog!!.show()
    }

    /**
     * Reverse of openFullscreenDialog: the view goes back as the last child of root, not at its
     * old index, the flag is cleared, the dialog dismissed and the expand icon restored.
     */
    internal fun closeFullscreenDialog() {
        (playerView!!.parent as ViewGroup).removeView(playerView)
        findViewById<RelativeLayout>(R.id.root).addView(playerView)
        mExoPlayerFullscreen = false
        mFullScreenDialog!!.dismiss()
        mFullScreenIcon!!.setImageDrawable(
            ContextCompat.getDrawable(
                this@VideoPlayerActivity,
                R.drawable.ic_arrow_expand
            )
        )
    }

    /**
     * Toggles on mExoPlayerFullscreen: entering locks landscape and leaving locks portrait, and
     * the lock stays in place afterwards.
     */
    private fun initFullscreenButton() {
        val controlView: CoordinatorLayout = this.controlView
        val fullscreenButton = controlView.findViewById<RelativeLayout>(R.id.exo_fullscreen_button)
        fullscreenButton.setOnClickListener {
            if (!mExoPlayerFullscreen) {
                setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                openFullscreenDialog()
            } else {
                setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                closeFullscreenDialog()
            }
        }
    }

    /**
     * Refreshes parameters and position from the live player first, since the fields hold only
     * what was last copied; with no player they keep their last values.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        updateTrackSelectorParameters()
        updateStartPosition()
        outState.putParcelable(KEY_TRACK_SELECTOR_PARAMETERS, trackSelectorParameters)
        outState.putBoolean(KEY_AUTO_PLAY, startAutoPlay)
        outState.putInt(KEY_WINDOW, startWindow)
        outState.putLong(KEY_POSITION, startPosition)
    }

    fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                progress!!.visibility = View.VISIBLE
            }
            Player.STATE_READY -> {
            }
            Player.STATE_ENDED -> {
                progress!!.visibility = View.GONE
            }
            Player.STATE_IDLE -> {
            }
        }
    }

    fun onPlayerError(error: ExoPlaybackException?) {
    }

    /**
     * Sends through the in-process LocalBroadcastManager with action "BroadCast" and the text
     * under "ERROR"; broadCast below is registered for that action.
     */
    fun sendBroadCast(error: String) {
        val intent = Intent("BroadCast")
        intent.putExtra("ERROR", error)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun registerReceiver() {
        val filter = IntentFilter("BroadCast")
        LocalBroadcastManager.getInstance(this).registerReceiver(broadCast, filter)
    }

    private fun unregisterReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadCast)
    }


    /**
     * Shows the error text, then finishes one second later through a main-looper Handler, so the
     * closing path also posts analytics; a null intent is ignored.
     */
    val broadCast = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null) {
                val error: String? = intent.getStringExtra("ERROR")
                Log.d(TAG, "onReceive: ")
                Toast.makeText(
                    this@VideoPlayerActivity,
                    error,
                    Toast.LENGTH_SHORT
                ).show()
                Handler(Looper.getMainLooper()).postDelayed({ finish() }, 1000)
            }
        }
    }

    /**
     * Order matters: playback is paused and selector parameters and position are saved while
     * player is still non-null, because both update helpers read it; only then is the player
     * released and the fields cleared so the next initializePlayer builds anew.
     */
    private fun releasePlayer() {
        if (player != null) {
            player?.run {
                // Inside run this is the player's own property; because it runs before
                // updateStartPosition, startAutoPlay is saved as false, and the next player after
                // a release starts paused.
                playWhenReady = false
                updateTrackSelectorParameters()
                updateStartPosition()
                player!!.release()
            }
            player = null
            mediaSource = null
            trackSelector = null
        }
    }

    private fun updateTrackSelectorParameters() {
        if (trackSelector != null) {
            trackSelectorParameters = trackSelector!!.getParameters()
        }
    }

    /**
     * Copies autoplay flag, window index and content position from the live player; a negative
     * position is stored as 0, and 42500 stays 42500. Does nothing without a player.
     */
    private fun updateStartPosition() {
        if (player != null) {
            startAutoPlay = player!!.getPlayWhenReady()
            startWindow = player!!.getCurrentWindowIndex()
            startPosition = Math.max(0, player!!.getContentPosition())
        }
    }

    /**
     * Resets to autoplay from the default position: INDEX_UNSET stops initializePlayer from
     * seeking and makes prepare reset the position.
     */
    fun clearStartPosition() {
        startAutoPlay = true
        startWindow = C.INDEX_UNSET
        startPosition = C.TIME_UNSET
    }

    /**
     * Every link is treated as an HLS playlist; the factory uses a user agent built from "Player"
     * and the same 8000 ms timeouts and redirect setting as buildDataSourceFactory.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        val dataSourceFactory: DataSource.Factory =
            DefaultHttpDataSourceFactory(
                Util.getUserAgent(this, "Player"),
                null,
                8000,
                8000,
                true
            )
        val defaultMediaSourceFactory: DefaultDataSourceFactory =
            DefaultDataSourceFactory(this, null, dataSourceFactory)
        return HlsMediaSource.Factory(defaultMediaSourceFactory).createMediaSource(uri)
    }

    override fun onClick(view: View?) {}

    /** Posts what was watched of the video (analytics), when it ends and when the screen closes. */
    private fun postAnalytics(finished: Boolean) {
        // Nothing is posted without a live player, e.g. once onStop has released it.
        val player = player ?: return
        // Times go out in seconds: a duration of 125500 ms and a position of 60000 ms give 125.5
        // and 60.0; an unknown duration, C.TIME_UNSET, is negative and sent as 0. The lecture's
        // academicCalendarId identifies it, with LINK as fallback.
        setAnaltyics(finished, loginValue?.data?.get(0)?.rollNo ?: "", maxOf(player.duration, 0) / 1000.0,
            player.contentPosition / 1000.0, model?.academicCalendarId ?: LINK, model?.title ?: "")
    }

    // Every close (the back key, the screen's own back buttons, an error) comes here
    override fun finish() {
        // isFinishing is true after the first call, so repeated finish calls post analytics only
        // once.
        if (!isFinishing) postAnalytics(false)
        super.finish()
    }

    /**
     * Stores the choice statically so later players reuse it, then applies it at once; the string
     * must parse as an integer bitrate, or toInt throws.
     */
    override fun onQualitySelectedListener(quality: String) {
        AcadamicCalenderActivity.VIDEO_QUALITY = quality.toInt()
        setVideoQuality(quality.toInt())
    }

    /**
     * Same pattern for speed: stored for later players, then applied to the live player, which
     * must exist.
     */
    override fun onSpeedSelectedListener(speed: Float) {
        AcadamicCalenderActivity.PLAY_BACK_SPEED = speed
        setPlayBackSpeed(speed)
    }

    /**
     * PlaybackParameters(speed) keeps pitch at its default; e.g. 1.5f plays one and a half times
     * as fast.
     */
    private fun setPlayBackSpeed(speed: Float) {
        val param = PlaybackParameters(speed)
        player!!.setPlaybackParameters(param)
    }

}
