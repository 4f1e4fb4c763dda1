/*
 * Shows the outcome of an MCQ test from counts passed in the launching Intent. onCreate reads the
 * correct, wrong and total counts and works out the unattempted count. It writes all four into
 * text views and then builds an animated three-slice pie chart sized from screen metrics. The
 * toolbar menu depends on a login status read from shared preferences. A single item handler
 * serves every menu variant, routing to a logout confirmation, app rating, sharing, the dashboard
 * or the login screen.
 */
package pgc.elarn.pgcelearn.view.activities.elearn;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.razerdp.widget.animatedpieview.AnimatedPieView;
import com.razerdp.widget.animatedpieview.AnimatedPieViewConfig;
import com.razerdp.widget.animatedpieview.callback.OnPieSelectListener;
import com.razerdp.widget.animatedpieview.data.IPieInfo;
import com.razerdp.widget.animatedpieview.data.SimplePieInfo;

import pgc.elarn.pgcelearn.R;
import pgc.elarn.pgcelearn.controller.utilities.AppConstantsKt;
import pgc.elarn.pgcelearn.controller.utilities.AppSingletons;
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils;
import pgc.elarn.pgcelearn.controller.utilities.ExtensionsKt;
import pgc.elarn.pgcelearn.controller.utilities.ScreenUtils;
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil;
import pgc.elarn.pgcelearn.model.elearn.UserInfoModel;
import pgc.elarn.pgcelearn.view.activities.DashboardActivity;
import pgc.elarn.pgcelearn.view.activities.MainActivity;
import pgc.elarn.pgcelearn.view.customviews.ArcProgress;

public class ResultActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * The three counts come from the "correctMcq", "wrongMcq" and "totalMcq" extras, each
     * defaulting to 0 when absent; AnimateView reads them as pie slice values.
     */
    int t_correct = 0;
    int t_wrong = 0;
    int t_total = 0;
    /**
     * Derived in onCreate, never read from the Intent; it is the remainder of the total after
     * correct and wrong answers.
     */
    int un_attemped = 0;
    private Button button;
    private TextView mTextView_correct, mTextview_incorect, mTextview_total, mTextview_attempt, mTextView_unattempt;
    private Context context;
    private AnimatedPieView mAnimatedPieView;
    private ArcProgress arcProgressTotal, arcProgressCorrect, arcProgressUnCorrect, arcProgressUnSolved, arcProgressSolved;
    private Toolbar mToolbar;
    ImageView round_img;
    private SharedPrefUtil sharedPrefUtil;
    private UserInfoModel userInfoModel;
    String back_activity;
    /**
     * Login status string; onCreateOptionsMenu picks the menu layout from it, and null selects the
     * student menu.
     */
    private String st = null;
    private SharedPrefUtil sharedPrefUtils = new SharedPrefUtil();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_testing_result);
        // Read here in onCreate so the value is set before the system asks for the options menu.
        st = sharedPrefUtils.getSharedPrefValue(this, "status_logged_in");
        round_img = findViewById(com.pgc.hadaf.R.id.round_img);
        ExtensionsKt.rorate_Clockwise(this, round_img);
        t_correct = getIntent().getIntExtra("correctMcq", 0);
        t_wrong = getIntent().getIntExtra("wrongMcq", 0);
        t_total = getIntent().getIntExtra("totalMcq", 0);
        // Example: total 20, correct 12, wrong 5 gives 20 - 12 - 5 = 3 unattempted.
        un_attemped = t_total - t_correct - t_wrong;
        mTextView_unattempt = (TextView) findViewById(R.id.textview_unattempted);
        mTextView_unattempt.setText("" + un_attemped);
        button = findViewById(R.id.resul_tend);
        mAnimatedPieView = findViewById(R.id.pieTable);
        context = getApplicationContext();
        userInfoModel = AppSingletons.getUserInfo();
        sharedPrefUtil = new SharedPrefUtil();
        // Stored but not read anywhere in this class; the back action always just finishes.
        back_activity = getIntent().getStringExtra("back");

        mTextView_correct = (TextView) findViewById(R.id.textview_correct);
        mTextView_correct.setText("" + t_correct);

        mTextview_incorect = (TextView) findViewById(R.id.textview_incorrect);
        mTextview_incorect.setText("" + t_wrong);

        mTextview_total = (TextView) findViewById(R.id.tv_total_result);
        mTextview_total.setText("" + t_total);

        mTextview_attempt = (TextView) findViewById(R.id.textview_attempt);
        // Attempted is correct plus wrong, so the example above shows 12 + 5 = 17.
        mTextview_attempt.setText("" + (t_correct + t_wrong));
        // Must run after the counts are assigned, because the pie slices take their values from
        // these fields.
        animatePieView();
        AppToolBar();
        button.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        // Only the button with id resul_tend is registered to this listener; finishing returns to
        // the previous activity on the back stack.
        switch (view.getId()) {

            case R.id.resul_tend: {
                finish();

            }
        }
    }


    /**
     * Asks ScreenUtils for a single int and a pair of ints based on the current window, then hands
     * both to AnimateView, which decides how each is used.
     */
    private void animatePieView() {

        WindowManager window = this.getWindowManager();
        int strokeWidth = ScreenUtils.ScreenResolutionForResult(window);
        Pair<Integer, Integer> ndSize = ScreenUtils.animatePieViewResolution(window);
        AnimateView(strokeWidth, ndSize);
    }

    /**
     * The int argument becomes the slice stroke width; the pair's first value sets the text size
     * and its second sets the pie radius. Slices are added in order: correct, unattempted, then
     * wrong.
     */
    private void AnimateView(int ndSize, Pair<Integer, Integer> StrokeWidth) {
        AnimatedPieViewConfig config = new AnimatedPieViewConfig();
        config
                .startAngle(-90)// Starting angle offset
                .addData(new SimplePieInfo(t_correct, Color.parseColor("#2bc8ad"), "Correct"), true)
                .addData(new SimplePieInfo(un_attemped, Color.parseColor("#9C9B9B"), "Unattempted"), true)
                .addData(new SimplePieInfo(t_wrong, Color.parseColor("#fe6654"), "Wrong"), true)
                .splitAngle(0.9649358F)
                .selectListener(new OnPieSelectListener<IPieInfo>() {
                    // Selecting a slice has no effect beyond the chart's own highlight behaviour.
                    @Override
                    public void onSelectPie(IPieInfo pieInfo, boolean isFloatUp) {

                    }
                })
                .drawText(true)
                .duration(1200)
                .pieRadiusRatio(1.0F)
                .textSize(StrokeWidth.first)
                .pieRadius(StrokeWidth.second)
                .autoSize(true)
                .strokeWidth(ndSize)
                .focusAlphaType(16)
                .textGravity(32)
                .interpolator(new DecelerateInterpolator())
        ;

        // The config is applied before start() so the animation runs with these slices and sizes.
        mAnimatedPieView.applyConfig(config);
        mAnimatedPieView.start();
    }


    @Override
    public void onBackPressed() {

        // Also reached from the toolbar up button through android.R.id.home.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Example: status "6" inflates prof_both_menu_no_search_bar, "4" inflates pre_user, and
        // any other value or null inflates pgc_student_menu.
        if (st != null) {

            if (st.equals("6")) {

                getMenuInflater().inflate(R.menu.prof_both_menu_no_search_bar, menu);

            } else if (st.equals("4")) {

                getMenuInflater().inflate(R.menu.pre_user, menu);

            } else {
                getMenuInflater().inflate(R.menu.pgc_student_menu, menu);

            }

        } else {

            getMenuInflater().inflate(R.menu.pgc_student_menu, menu);

        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // One switch covers the item ids of all three menus, because any of them may have been
        // inflated for this screen.
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.menuLogout:
                logout();
                return true;
            case R.id.menuRateApp:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstantsKt.getRATE_APP_URL())));

                return true;
            case R.id.menuShare:

                // Any exception while building or starting the share chooser is swallowed, so the
                // screen stays as it is.
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "EL by PGC");
                    String sAux = AppConstantsKt.getSHARE_APP_URL();
                    sAux = sAux + "";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, sAux + "");
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                }
                return true;

            case R.id.home:
                finish();
                return true;

            case R.id.menu:

                // Clears the task and opens the dashboard, then finishAffinity closes the
                // remaining activities of this task as well.
                Intent intent = new Intent(ResultActivity.this, DashboardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                ActivityCompat.finishAffinity(ResultActivity.this);
                return true;

            case R.id.LogOut:
                logout();
                return true;

            case R.id.menu_Rate:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstantsKt.getRATE_APP_URL())));

                return true;
            case R.id.menu_share:

                // Same share flow as menuShare, kept under the item id used by the other menu
                // layout.
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "EL by PGC");
                    String sAux = AppConstantsKt.getSHARE_APP_URL();
                    sAux = sAux + "";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, sAux + "");
                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch (Exception e) {
                }

                return true;
            case R.id.login:

                // Opens MainActivity in a cleared task and closes this screen.
                Intent intent1 = new Intent(ResultActivity.this, MainActivity.class);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent1);
                finish();
                return true;

        }
        // Items not matched above are also reported as handled, so they never reach the
        // superclass.
        return true;
    }

    /**
     * Confirmation dialog that cannot be dismissed by back or an outside tap. "Yes" clears the
     * stored login and restarts the dashboard in a cleared task; "No" only closes the dialog.
     */
    private void logout() {


        final AlertDialog.Builder builder = new AlertDialog.Builder(ResultActivity.this);
        builder.setMessage(pgc.elarn.pgcelearn.controller.utilities.AppConstantsKt.getUSER_LOGOUT_MESSAGE());
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("Hadaf Colleges");
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Runs before the dashboard is started, so the stored login is already
                        // cleared when it launches.
                        ApplicationUtils.clearLogin(ResultActivity.this);

                        Intent intent = new Intent(ResultActivity.this, DashboardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        startActivity(intent);

                        finish();
                    }
                });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.show();


    }

    /**
     * Uses the layout toolbar as the action bar; the up arrow it shows is delivered as
     * android.R.id.home. The title is hidden.
     */
    private void AppToolBar() {

        mToolbar = findViewById(R.id.toolbar_test_result);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Opens the dashboard with NEW_TASK and CLEAR_TOP, requests a slide transition, then finishes
     * this screen.
     */
    private void main() {

        Intent intent = new Intent(this, DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        startActivity(intent);
        finish();
    }
}
