/*
 * Fetches past papers for the filter held in PastpapersSingleton and lists them, opening a tapped
 * paper's link through ACTION_VIEW. onCreate sends the whole model as the request body. The reply
 * arrives on the main thread and either fills the list or writes a message into the message view.
 * The subscription is kept in disposable so that onDestroy can cancel a request still in flight.
 */
package pgc.elarn.pgcelearn.view.activities.elearn

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.networks.ApiServicePGC
import pgc.elarn.pgcelearn.controller.utilities.PastpapersSingleton
import pgc.elarn.pgcelearn.controller.utilities.SOMETHING_WRONG
import pgc.elarn.pgcelearn.controller.utilities.SUBJECT

/**
 * Past papers of the subject picked on the past papers tab. The pick arrives through
 * PastpapersSingleton (a Pastpapers_model whose year, board, subject and part filter the papers)
 * and SUBJECT, not as extras. Each paper shows its year and board; a tap opens the paper.
 */
class PastPaperActivity : AppCompatActivity() {

    /**
     * Stays null until onCreate subscribes, and is disposed in onDestroy.
     */
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_past_paper)
        setSupportActionBar(findViewById<Toolbar>(R.id.past_paper_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val model = PastpapersSingleton.Pastpapers_model.Pastpapers_model
        // SUBJECT wins over the model's subject, and when both are null the title is blank.
        supportActionBar?.title = SUBJECT ?: model.subject ?: ""
        supportActionBar?.subtitle = model.part ?: ""
        val message = findViewById<TextView>(R.id.past_paper_message)
        val list = findViewById<ListView>(R.id.past_paper_list)
        // The model itself is the request body, so its year, board, subject and part decide which
        // papers come back.
        disposable = ApiServicePGC.create2().fetchPastPapers("General/GetPastPapers", model)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val papers = response.body().orEmpty()
                // A null body has already become an empty list, so a successful reply without a
                // body shows the no-data message instead of failing.
                if (!response.isSuccessful) {
                    message.text = SOMETHING_WRONG
                } else if (papers.isEmpty()) {
                    message.text = getString(R.string.no_data_found)
                } else {
                    // The message is hidden only on this branch, so it stays visible for the error
                    // and empty cases.
                    message.visibility = View.GONE
                    // A paper with year 2019 and board X shows as "2019 - X". Rows keep the order
                    // of papers, so a row's position indexes papers directly.
                    list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, papers.map { "${it.year} - ${it.board}" })
                    list.setOnItemClickListener { _, _, position, _ ->
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(papers[position].link)))
                    }
                }
            }, {
                // Any error the call signals ends here, and the list stays without an adapter.
                message.text = SOMETHING_WRONG
            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Disposing stops a late reply from writing to views after the activity is gone.
        disposable?.dispose()
        super.onDestroy()
    }
}
