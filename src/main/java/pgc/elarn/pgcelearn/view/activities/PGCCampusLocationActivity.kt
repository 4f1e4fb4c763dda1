/*
 * Shows one campus on a map together with its address, city, phone and email, all taken from
 * string extras on the launching intent. onCreate fills the text views, wires a tap on the phone
 * number to the dialer and asks for the map asynchronously. onMapReady later reads the coordinate
 * extras and places a marker. The login status read in onCreate decides which menu is inflated and
 * whether the login item does anything. Every way out of the screen, including back, goes through
 * launchNewActivity, which finishes this activity.
 */
package pgc.elarn.pgcelearn.view.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import kotlinx.android.synthetic.main.activity_pgccampus_location.*

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.utilities.APPLICATION_URL
import pgc.elarn.pgcelearn.controller.utilities.AppSingletons
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.rorate_Clockwise
import pgc.elarn.pgcelearn.controller.utilities.shareApp
import pgc.elarn.pgcelearn.controller.utilities.toast
import pgc.elarn.pgcelearn.model.elearn.UserInfoModel

class PGCCampusLocationActivity : AppCompatActivity(), OnMapReadyCallback {

    private lateinit var mMap: GoogleMap
    private var lat: Double? = null
    private var long: Double? = null

    var st: String? = null
    /**
     * Read once when the activity is constructed. Logout blanks its login state and user name.
     */
    var singleton: UserInfoModel? = AppSingletons.getUserInfo()

    private var sharedPrefUtils: SharedPrefUtil? = SharedPrefUtil()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Full Screen
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // FLAG_SECURE stops the window content from appearing in screenshots or on non-secure
        // displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_pgccampus_location)

        appToolBar(this, map_toolbar)
        rorate_Clockwise(this, round_img)

        // Must be set here, because onCreateOptionsMenu runs after onCreate and its menu choice
        // depends on this value.
        st = sharedPrefUtils?.getSharedPrefValue(this, "status_logged_in")

        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // Marker placement happens later in onMapReady, after this method has returned.
        mapFragment.getMapAsync(this)

        tv_campus_name_location.text = intent.getStringExtra("campus_address")
        tv_campus_name_location.isSelected = true
        tv_city_location.text = intent.getStringExtra("campus_city")
        tv_telephone_location.text = intent.getStringExtra("campus_telephone")
        tv_email_location.text = intent.getStringExtra("campus_email")

        tv_telephone_location.setOnClickListener {

            try {
                if (tv_telephone_location.text.toString().isEmpty()) {
                    toast("no contact information")
                } else {
                    val intent = Intent(Intent.ACTION_DIAL)
                    // replaceAfter drops everything after the first slash and keeps the slash
                    // itself. For example, "042-1234/5678" dials "042-1234/". A number with no
                    // slash is used unchanged.
                    intent.data = Uri.parse("tel:${
                        tv_telephone_location.text.toString().replaceAfter("/", "")
                    }")
                    startActivity(intent)
                }
            } catch (e: Exception) {
                // Any failure to start the dial intent, such as having no app that handles it,
                // ends here instead of crashing the screen.
                Log.d("dialer Exception", e.toString())
                toast("no dialer application found")
            }

        }


    }


    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        var lati = intent.getStringExtra("campus_lat")
        var lngi = intent.getStringExtra("campus_long")
        // If either coordinate extra is empty, the marker goes at fixed built-in coordinates.
        // Otherwise the extras are parsed. Both branches use the campus name as the title and zoom
        // level 12.
        if (lati!!.isEmpty() or lngi!!.isEmpty() or (lati == "null") or (lngi == "null")) {
            toast("no location updates")
            var campuses_location = LatLng(31.521370, 74.326078)
            mMap.addMarker(MarkerOptions().position(campuses_location).title(intent.getStringExtra("campus_name")))
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(campuses_location, 12f))

        } else {

            lat = intent.getStringExtra("campus_lat")!!.toDouble()
            long = intent.getStringExtra("campus_long")!!.toDouble()
            var campuses_location = LatLng(lat!!, long!!)
            mMap.addMarker(MarkerOptions().position(campuses_location).title(intent.getStringExtra("campus_name")))
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(campuses_location, 12f))
        }


    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {


        // A null status (never saved) and any value not listed here both get the default menu.
        // Only these four values get the menu that contains logout.
        when (st) {
            null -> {
                menuInflater.inflate(R.menu.news_and_event, menu)
            }
            "1", "2", "Parent", "7" -> menuInflater.inflate(R.menu.new_and_events_logout, menu)
            else -> menuInflater.inflate(R.menu.news_and_event, menu)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {


        val id = item.itemId

        if (id == R.id.menu_rate_app) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(APPLICATION_URL)))
        } else if (id == R.id.login) {
            // A status of exactly "1" makes the login item do nothing.
            if (st != "1") {
                launchNewActivity(MainActivity::class.java)
            }
        } else if (id == R.id.menu_share) {
            shareApp()
        } else if (id == R.id.logout) {
            quitApplication()
        }else if (id == R.id.home) {
            launchNewActivity(DashboardActivity::class.java)
        } else if (id == android.R.id.home) {
            launchNewActivity(PGCCampusNetworkActivity::class.java)
        }

        // Every item is reported as handled, even ids not matched above.
        return true
    }

    // Opens the given screen on a cleared task and closes this one
    private fun launchNewActivity(cls: Class<*>) {
        val intent = Intent(this, cls)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    private fun quitApplication() {
        val alertDialog = AlertDialog.Builder(this)
           .setMessage("Are you sure you want to Logout?")
            .setTitle("Hadaf")
            .setCancelable(false)
            .setIcon(R.mipmap.ic_launcher)
            .setPositiveButton("Yes"
            ) { dialog, id ->
                singleton?.userLoginState = ""
                // Logout clears the in-memory user, the saved status and the stored login through
                // ApplicationUtils, then returns to the dashboard on a cleared task.
                singleton?.userName = ""
                var sharePrefUtils = SharedPrefUtil()
                sharePrefUtils.saveSharedPrefValue(this, "status_logged_in", "")
                ApplicationUtils.clearLogin(this)
                launchNewActivity(DashboardActivity::class.java)
            }
            .setNegativeButton("No") { dialog, id -> dialog?.cancel() }


        // Because setCancelable is false, only Yes or No can close the dialog.
        val dialog = alertDialog.create()
        dialog.show()
    }
    override fun onBackPressed() {
        // Back behaves the same as the toolbar up arrow, so it opens a new campus network screen
        // on a cleared task.
        launchNewActivity(PGCCampusNetworkActivity::class.java)
    }
}
