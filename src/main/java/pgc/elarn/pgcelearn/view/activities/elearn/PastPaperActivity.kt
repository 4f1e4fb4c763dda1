package pgc.elarn.pgcelearn.view.activities.elearn

import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.utilities.PastpapersSingleton
import pgc.elarn.pgcelearn.controller.utilities.SUBJECT

/**
 * Past papers of the subject picked on the past papers tab. The pick arrives through
 * PastpapersSingleton (subject and "PART-n") and SUBJECT, not as extras. No source of past papers
 * exists in the app, so the screen names the subject and part and says none were found.
 */
class PastPaperActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_past_paper)
        setSupportActionBar(findViewById<Toolbar>(R.id.past_paper_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val model = PastpapersSingleton.Pastpapers_model.Pastpapers_model
        supportActionBar?.title = SUBJECT ?: model.subject ?: ""
        supportActionBar?.subtitle = model.part ?: ""
        findViewById<TextView>(R.id.past_paper_message).text = getString(R.string.no_data_found)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
