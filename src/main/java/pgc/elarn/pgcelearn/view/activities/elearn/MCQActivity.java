/*
 * Runs a one-question-at-a-time MCQ screen. onCreate reads the index, chapter and subject extras,
 * prepares the database through DatabaseHelper and loads that index's questions into model. The
 * back and next arrows move the static cursor inc and call UpdateScreen, which shows the question,
 * counter and expected answer before McqAdapter is refreshed. Answer marks live in the public
 * static status list. End Test tallies those marks and passes the totals to ResultActivity.
 */
package pgc.elarn.pgcelearn.view.activities.elearn;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pgc.elarn.pgcelearn.R;
import pgc.elarn.pgcelearn.controller.database.DatabaseHelper;
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils;
import pgc.elarn.pgcelearn.controller.utilities.ExtensionsKt;
import pgc.elarn.pgcelearn.model.elearn.MCQdbmodel;
import pgc.elarn.pgcelearn.view.activities.DashboardActivity;
import pgc.elarn.pgcelearn.view.adapters.ElearnAdapters.McqAdapter;

public class MCQActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * These fields are static, so they outlive the activity instance. onCreate and the exit paths
     * reset inc and answer, and onDestroy clears status, so the next quiz starts at question 0
     * with no marks.
     */
    public static TextView w_response, c_response, correct_ans;
    public static int inc = 0;
    /**
     * One mark per question position: 1 counts as correct and 0 as wrong when End Test tallies
     * them. The -1 that onCreate fills in counts as neither.
     */
    public static ArrayList<Integer> status = new ArrayList<>();
    /**
     * Expected answer of the question on screen, copied by UpdateScreen each time inc changes.
     */
    public static String answer = "";
    List<MCQdbmodel> list;
    List<MCQdbmodel> model;
    public ImageView nextMcq;
    public ImageView backMcq;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        status.clear();
        w_response = null;
        c_response = null;
        correct_ans = null;
    }

    private TextView tvChapterName;
    private TextView tvSubjectName;


    private RecyclerView recyclerView;
    DatabaseHelper helper;
    private McqAdapter mcqAdapter;
    private LinearLayout endTest;
    private Context context;
    public Toolbar mToolbar;
    private LinearLayoutManager linearLayoutManager;
    public int wrong_mcqs = 0;
    private TextView question, counter;


    private ImageView round_img;
    private Button slate;

    /**
     * Read by hideNextImg: true hides the next arrow, false shows it.
     */
    private boolean shouldHide = false;

    private int correctMcqs = 0;
    private int wrongMcqs = 0;
    private String dbIndex = "";
    private String chapterName = "";
    private String subjectName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_SECURE blocks screenshots and keeps the window off insecure displays and
        // recent-apps previews.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_mcqscreen);
        // inc is static, so without this reset a new launch would resume at the previous quiz's
        // position.
        inc = 0;
        context = MCQActivity.this;
        // init must run before the extras are applied, because it looks up tvSubjectName and the
        // other views they are written to.
        init();
        dbIndex = getIntent().getStringExtra("index");
        chapterName = getIntent().getStringExtra("chapterName");
        subjectName = getIntent().getStringExtra("subjectName");
        tvSubjectName.setText(subjectName);
        helper = new DatabaseHelper(MCQActivity.this);
        // db_delete, createDatabase and openDatabase run in this order before any query. An
        // IOException from createDatabase is only printed, so openDatabase and getQuestion still
        // run.
        helper.db_delete();

        // loading database step by step
        try {
            helper.createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        helper.openDatabase();
        model = helper.getQuestion(dbIndex);
        for (int i = 0; i <= model.size(); i++) {
            status.add(-1);

        }
        AppToolBar();
        tvChapterName.setText(chapterName);
        list = new ArrayList<>();
        // list must exist before UpdateScreen appends the first question, and the adapter is built
        // afterwards so that question is already in it.
        UpdateScreen();
        mcqAdapter = new McqAdapter(this, list);
        recyclerView.setAdapter(mcqAdapter);
        mcqAdapter.notifyDataSetChanged();

    }

    /**
     * Appends model[inc] to list when inc first reaches it, then shows list[inc] as HTML:
     * FROM_HTML_MODE_COMPACT on Android N and above, the one-argument fromHtml below that. The
     * counter is 1-based, so inc 2 of 10 questions shows 3/10. An empty model throws
     * IndexOutOfBoundsException at model.get(0).
     */
    private void UpdateScreen() {
        if (list.size() == inc) list.add(model.get(inc));
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            question.setText(Html.fromHtml(list.get(inc).getQuestion(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            question.setText(Html.fromHtml(list.get(inc).getQuestion()));
        }
        counter.setText((inc + 1) + "/" + model.size());
        answer = list.get(inc).getAnswer();

    }

    /**
     * Looks up the views and routes all four buttons to onClick. The back arrow starts hidden
     * because the first question has nothing before it.
     */
    private void init() {
        tvSubjectName = findViewById(R.id.toolbar_title);
        tvChapterName = findViewById(R.id.chapterNameText);
        w_response = findViewById(R.id.response);
        c_response = findViewById(R.id.correct_ans);
        correct_ans = findViewById(R.id.correct_tv);
        recyclerView = findViewById(R.id.mcq_recycler);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        endTest = findViewById(R.id.endTest);
        backMcq = findViewById(R.id.backMcq);
        nextMcq = findViewById(R.id.nextMcq);
        shouldDisableBackButtnon(true);
        slate = findViewById(R.id.slate);
        question = findViewById(com.pgc.hadaf.R.id.question);
        counter = findViewById(R.id.counter);
        round_img = findViewById(com.pgc.hadaf.R.id.round_img);
        ExtensionsKt.rorate_Clockwise(this, round_img);
        endTest.setOnClickListener(this);
        backMcq.setOnClickListener(this);
        nextMcq.setOnClickListener(this);
        slate.setOnClickListener(this);

    }

    /**
     * Installs the toolbar as the action bar, with the back icon and no title text. Its home
     * button reaches onOptionsItemSelected as android.R.id.home.
     */
    private void AppToolBar() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fragment_menu, menu);
        return super.onCreateOptionsMenu(menu);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns to DashboardActivity. finishAffinity also closes the activities below this one
        // in the task.
        if (item.getItemId() == R.id.menu) {

            context.startActivity(new Intent(context, DashboardActivity.class));
            ActivityCompat.finishAffinity(this);
            this.finish();

        } else if (item.getItemId() == android.R.id.home) {
            // Leaving through the toolbar resets the static cursor and answer so the next run does
            // not inherit them.
            backMcq = null;
            nextMcq = null;
            inc = 0;
            answer = "";
            correctMcqs = 0;
            wrongMcqs = 0;
            finish();
        } else {
            ApplicationUtils.options_menu(item, context);
        }
        return true;
    }


    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.endTest:

                // The counts restart from zero on every tap. For example, status [1,0,-1,1] gives
                // 2 correct and 1 wrong, while totalMcq is model.size() however many were
                // answered.
                correctMcqs = 0;
                wrongMcqs = 0;
                for (int i = 0; i < status.size(); i++) {

                    if (status.get(i) == 1) {
                        correctMcqs++;
                    } else if (status.get(i) == 0) {
                        wrongMcqs++;
                    }
                }


                Intent i = new Intent(this, ResultActivity.class);
                i.putExtra("correctMcq", correctMcqs);
                i.putExtra("wrongMcq", wrongMcqs);
                i.putExtra("totalMcq", model.size());
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                // finish() removes the quiz, so backing out of ResultActivity does not reopen it.
                finish();
                break;
            case R.id.backMcq:
                // Moving back always shows the next arrow again. The guard keeps inc from going
                // below 0, and reaching 0 hides the back arrow.
                if (inc > 0) {
                    shouldHide = false;
                    hideNextImg();
                    inc--;
                    UpdateScreen();
                    mcqAdapter.notifyDataSetChanged();
                }
                if (inc == 0 || inc < 0) {
                    shouldDisableBackButtnon(true);
                }
                break;
            case R.id.nextMcq:
                // Hides the next arrow when this move lands on the last question. With 5
                // questions, inc 3 gives 3 + 1 == 4, so the arrow hides and inc becomes 4.
                if (inc + 1 == model.size() - 1) {
                    shouldHide = true;
                    hideNextImg();
                } else {
                    shouldHide = false;
                    hideNextImg();
                }
                // Advances only while a later question exists; on the last question inc stays put.
                if (inc < model.size() - 1) {
                    inc++;
                    UpdateScreen();
                    mcqAdapter.notifyDataSetChanged();
                } else {
                    for (int j = 0; j < status.size(); j++) {
                        if (status.get(j) == 1) {
                            correctMcqs++;
                        } else if (status.get(j) == 0) {
                            wrongMcqs++;
                        }
                    }
                }
                if (inc > 0) {
                    shouldDisableBackButtnon(false);
                }
                break;
            case R.id.slate:
                // Opens Slate with the current question's text in the "question" extra.
                Intent slateIntent = new Intent(this, Slate.class);
                slateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                slateIntent.putExtra("question", list.get(inc).getQuestion());
                startActivity(slateIntent);
                break;
        }

    }

    /**
     * true sets the back arrow to GONE, so it takes no layout space, and false shows it. The
     * parameter shadows the static status list.
     */
    private void shouldDisableBackButtnon(Boolean status) {
        if (status) {
            backMcq.setVisibility(View.GONE);
        } else {
            backMcq.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The null check is needed because the exit paths set nextMcq to null.
     */
    public void hideNextImg() {
        if (nextMcq != null) {
            if (shouldHide) {
                nextMcq.setVisibility(View.GONE);
            } else {
                nextMcq.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Resets the static cursor and answer before leaving, since they would otherwise carry over to
     * the next launch. status is cleared separately in onDestroy.
     */
    @Override
    public void onBackPressed() {
        backMcq = null;
        nextMcq = null;
        inc = 0;
        answer = "";
        super.onBackPressed();
    }


}
