/*
 * Lists one chapter's videos and plays the chosen one through ExoPlayer. onCreate prepares the
 * views and the process-wide cookie handler, reads the chapter id and calls fetchVideos, which
 * requests the list off the main thread and delivers it on the main thread. The list adapter's
 * callback hands each tapped URL to play, which builds the player on first use and reuses it
 * afterwards. onStop pauses the player, and onDestroy cancels any pending request before releasing
 * the player.
 */
package pgc.elarn.pgcelearn.view.activities

import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.ApiInterface
import pgc.elarn.pgcelearn.controller.utilities.checkNetworkConnectivity
import pgc.elarn.pgcelearn.controller.utilities.getMainELUrl
import pgc.elarn.pgcelearn.controller.utilities.rorate_Clockwise
import pgc.elarn.pgcelearn.databinding.ActivityTestingWebviewBinding
import pgc.elarn.pgcelearn.model.elearn.ChapterVideoModel
import pgc.elarn.pgcelearn.view.adapters.ElearnAdapters.YoutubeApiAdapter

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Plays the video lectures of one chapter. The chapter's videos (extra "video_id") are listed
 * below the player; the first one, or the one tapped, plays as an HLS stream. The subject name
 * (extra "sub_name") is the title.
 */
open class ELVideoActivity : AppCompatActivity() {

    companion object {
        /**
         * One cookie store for every video screen, so stream cookies survive between them.
         */
        val DEFAULT_COOKIE_MANAGER = CookieManager().apply {
            setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
        }
    }

    lateinit var binding: ActivityTestingWebviewBinding
    private var player: SimpleExoPlayer? = null
    private var disposable: Disposable? = null
    private var videoId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The video rows (youtube_api_custom) hold a Fresco SimpleDraweeView
        Fresco.initialize(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_testing_webview)
        // FLAG_SECURE blocks screenshots and screen recording of the video.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        // CookieHandler.setDefault is process-wide; the identity check installs the shared manager
        // only once, so a later screen keeps the cookies gathered by an earlier one.
        if (CookieHandler.getDefault() !== DEFAULT_COOKIE_MANAGER) {
            CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER)
        }
        rorate_Clockwise(this, binding.roundImg)
        setSupportActionBar(binding.pgcVideos)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing extra leaves the title empty rather than null.
        supportActionBar?.title = intent.getStringExtra("sub_name") ?: ""
        // Questions to teachers are asked from the lecture player of the calendar, not here
        binding.questionLayout.visibility = View.GONE
        binding.rec.layoutManager = LinearLayoutManager(this)

        // May be null; it is passed to getChapterVideoUrl unchanged.
        videoId = intent.getStringExtra("video_id")
        fetchVideos()
    }

    private fun fetchVideos() {
        // When offline there is no retry; the list stays empty until the screen is reopened.
        if (checkNetworkConnectivity(this)) {
            // Both the success and error paths below hide this loader again.
            binding.loader2.visibility = View.VISIBLE
            // General/* lives on the e-learning host, and the call's path already begins with "api/"
            disposable = Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).baseUrl(getMainELUrl().removeSuffix("api/"))
                .build().create(ApiInterface::class.java).getChapterVideoUrl(videoId)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ response ->
                    binding.loader2.visibility = View.GONE
                    // isSuccessful covers only 2xx codes; any other code, or a null body, ends in
                    // the generic toast.
                    if (response != null && response.isSuccessful && response.body() != null) {
                        val list = ArrayList<ChapterVideoModel>()
                        // Null elements are dropped, so list[0] and the adapter never see a null
                        // entry.
                        response.body()!!.forEach { if (it != null) list.add(it) }
                        // Returning here sets no adapter, and it also keeps list[0] from being
                        // read on an empty list.
                        if (list.isEmpty()) {
                            Toast.makeText(this, getString(R.string.no_data_found), Toast.LENGTH_SHORT).show()
                            return@subscribe
                        }
                        // The first video is the one marked and played
                        val adapter = YoutubeApiAdapter(this, list, list[0].topicId)
                        // The second callback argument is ignored; each tap sends only the URL to
                        // play.
                        adapter.callback = YoutubeApiAdapter.videoUrlCallBack { url, _ -> play(url) }
                        binding.rec.adapter = adapter
                    } else {
                        Toast.makeText(this, "Something went wrong...", Toast.LENGTH_SHORT).show()
                    }
                }, {
                    binding.loader2.visibility = View.GONE
                    Toast.makeText(this, "Something went wrong...", Toast.LENGTH_SHORT).show()
                })
        } else {
            Toast.makeText(this, "please check internet connection", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Starts the given stream from its beginning, replacing what was playing.
     */
    private fun play(url: String) {
        // Built lazily on the first play call and attached to playerView once; later calls reuse
        // the same instance.
        if (player == null) {
            player = SimpleExoPlayer.Builder(this).setTrackSelector(DefaultTrackSelector(this)).build()
            binding.playerView.setPlayer(player)
        }
        player!!.prepare(buildMediaSource(Uri.parse(url)), true, true)
        // Set after prepare, so playback begins as soon as enough of the stream is buffered.
        player!!.playWhenReady = true
    }

    private fun buildMediaSource(uri: Uri): MediaSource {
        // Arguments are the user agent, no transfer listener, an 8000 ms connect timeout, an 8000
        // ms read timeout, and true to allow redirects between http and https.
        val httpDataSourceFactory: DataSource.Factory =
            DefaultHttpDataSourceFactory(Util.getUserAgent(this, "Player"), null, 8000, 8000, true)
        // DefaultDataSourceFactory hands http and https URIs to the HTTP factory above and opens
        // other schemes, such as local files, itself.
        return HlsMediaSource.Factory(DefaultDataSourceFactory(this, null, httpDataSourceFactory))
            .createMediaSource(uri)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate only finishes this screen, returning to whatever screen
        // is below it.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStop() {
        super.onStop()
        // The player and its position are kept. Nothing in this class sets playWhenReady back to
        // true except play, so playback does not resume automatically when the screen returns.
        player?.playWhenReady = false
    }

    override fun onDestroy() {
        // Disposing first stops a late response from touching binding or starting playback after
        // the screen is gone.
        disposable?.dispose()
        player?.release()
        // Cleared so that a later play call would build a fresh player instead of using the
        // released one.
        player = null
        super.onDestroy()
    }
}
