/*
 * Shows the header of a student's assessment detail screen. The name and profile picture come from
 * the shared LoginSingleton data, and the toolbar title comes from the "exam_title" extra.
 * onCreate sets the window flags and initialises Fresco before inflating the layout, then initView
 * binds the views, prepares the RecyclerView and configures the toolbar. Back navigation restarts
 * PGCAssesmentMainActivity in a cleared task. The logout and session-expiry dialogs both lead to
 * the dashboard in a cleared task.
 */
package pgc.elarn.pgcelearn.view.activities.studentPortal;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import pgc.elarn.pgcelearn.R;
import pgc.elarn.pgcelearn.controller.interfaces.PGCStudentApiInterface;
import pgc.elarn.pgcelearn.controller.utilities.AppConstantsKt;
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils;
import pgc.elarn.pgcelearn.controller.utilities.LoginSingleton;
import pgc.elarn.pgcelearn.model.student_portal_models.AssesmentResponseDetailsModel;
import pgc.elarn.pgcelearn.view.activities.DashboardActivity;
import pgc.elarn.pgcelearn.view.adapters.studentPortalAdapters.PGCAssesmentDetailAdapter;
import pgc.elarn.pgcelearn.view.customviews.ArcProgress;

public class PGCAssesmentDetailActivity extends AppCompatActivity {

    private PGCAssesmentDetailAdapter pgcAssesmentDetailAdapter;
    private TextView textViewObtainedMarksAllSubjects, textViewTotalMarksAllSubjects, textViewRemarksAllSubjects, student_name;
    private ArcProgress arcProgressPGCAssesmentDetails;
    private RecyclerView recyclerViewPGCAssesmentDetail;
    private ProgressDialog progressDialogAssesmentDetail;
    private Toolbar toolbarPGCAssesmentDetails;
    private Context contextAssesmentDetail;
    private PGCStudentApiInterface apiInterfaceAssesmentDetail;
    /**
     * Holds no value in this class; nothing here assigns it.
     */
    private List<AssesmentResponseDetailsModel> assesmentResponseDetailsModel;
    /**
     * Shared login data; initView reads the student's picture and name from the first entry of its
     * data list.
     */
    private LoginSingleton loginValue;
    private Uri imageUri;
    private SimpleDraweeView img_student_profile;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requesting a window feature must happen before any content is set, so it comes ahead of
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Fresco must be initialised before a layout containing a SimpleDraweeView is inflated,
        // which is why this precedes setContentView.
        Fresco.initialize(this);
        // FLAG_SECURE stops the window content from appearing in screenshots and in the
        // recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_pgcassesment_detail);
        context = this;

        ApplicationUtils.setAppContext(PGCAssesmentDetailActivity.this);
        // Called after setContentView because every findViewById in initView needs the inflated
        // layout.
        initView();


    }

    /**
     * Checks the personal info, its data list and the picture string for null, then hands the
     * first entry's picture as a Uri to the drawee view, which loads it. If any link is null, the
     * view keeps its layout default.
     */
    private void loadImage() {

        if (loginValue.getPersonalInfo() != null &&
                loginValue.getPersonalInfo().getData() != null &&
                !loginValue.getPersonalInfo().getData().isEmpty() &&
                loginValue.getPersonalInfo().getData().get(0).getStudent_Pic() != null) {
            imageUri = Uri.parse(loginValue.getPersonalInfo().getData().get(0).getStudent_Pic());
            img_student_profile.setImageURI(imageUri);

        }

    }

    private void initView() {
        img_student_profile = (SimpleDraweeView) findViewById(com.pgc.hadaf.R.id.img_student_profile);


        student_name = (TextView) findViewById(R.id.student_name_assessment);

        // This call is not null-checked before the next line reads it, unlike the later name
        // check.
        loginValue = LoginSingleton.Companion.getPersonalInfo();
        if ( loginValue.getPersonalInfo() != null) {
            loadImage();
        }
        recyclerViewPGCAssesmentDetail = (RecyclerView) findViewById(R.id.assesment_recyclerview);
        // Default LinearLayoutManager, giving a vertical list; no adapter is attached in this
        // class.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getApplicationContext());
        recyclerViewPGCAssesmentDetail.setLayoutManager(layoutManager);
        contextAssesmentDetail = this.getApplicationContext();
        textViewObtainedMarksAllSubjects = (TextView) findViewById(R.id.tv_assesment_obtained_marks_final);
        textViewTotalMarksAllSubjects = (TextView) findViewById(R.id.tv_assesment_total_marks_final);
        textViewRemarksAllSubjects = (TextView) findViewById(R.id.tv_assesment_remarks_final);
        arcProgressPGCAssesmentDetails = (ArcProgress) findViewById(R.id.result_progress_assesment_detail);
        toolbarPGCAssesmentDetails = (Toolbar) findViewById(R.id.toolbar_pgc_assesment_detail);
        // Runs after the toolbar view is bound, since setToolbar installs that view as the action
        // bar.
        setToolbar();

        // The name is shown only when the whole chain down to the first entry's name is non-null;
        // otherwise the layout text stays.
        if (loginValue != null && loginValue.getPersonalInfo() != null &&
                loginValue.getPersonalInfo().getData() != null &&
                !loginValue.getPersonalInfo().getData().isEmpty() &&
                loginValue.getPersonalInfo().getData().get(0).getName() != null) {

            student_name.setText(loginValue.getPersonalInfo().getData().get(0).getName());


        }
    }


    /**
     * Public so other code can report an expired session with its own message and title. The
     * dialog cannot be cancelled, and OK sends the user to the dashboard in a cleared task.
     */
    public void SessionExpire(String message, String title) {


        final AlertDialog.Builder builder = new AlertDialog.Builder(PGCAssesmentDetailActivity.this);
        builder.setMessage(message);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent(PGCAssesmentDetailActivity.this, DashboardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();


                    }
                });


        builder.show();


    }


    /**
     * Rather than popping the back stack, this restarts PGCAssesmentMainActivity in a cleared
     * task, so no earlier screens remain below it.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, PGCAssesmentMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();

    }


    private void setToolbar() {
        setSupportActionBar(toolbarPGCAssesmentDetails);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title comes from the "exam_title" extra supplied by the launching Intent.
        getSupportActionBar().setTitle(getIntent().getStringExtra("exam_title"));
        getSupportActionBar().setDisplayUseLogoEnabled(true);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Always the student menu, whatever the login state.
        getMenuInflater().inflate(R.menu.pgc_student_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Routing home through onBackPressed keeps the up arrow and the back key on the same
            // path.
            case android.R.id.home:
                onBackPressed();

                break;
            case R.id.menu:

                Intent intent = new Intent(PGCAssesmentDetailActivity.this, DashboardActivity.class);
                // The dashboard receives "student_pgc" set to "0" along with a cleared task.
                intent.putExtra("student_pgc", "0");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();

                break;
            case R.id.menuRateApp:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstantsKt.getRATE_APP_URL())));

                break;
            case R.id.menuShare:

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
                break;

            case R.id.menuLogout:
                logout();
                break;

        }
        // Every item, matched or not, is reported as handled.
        return true;
    }


    private void logout() {


        final AlertDialog.Builder builder = new AlertDialog.Builder(PGCAssesmentDetailActivity.this);
        builder.setMessage(AppConstantsKt.getUSER_LOGOUT_MESSAGE());
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle("Hadaf");
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        // The Intent is built before the login is cleared, but it is started only
                        // after clearLogin has run.
                        Intent intent = new Intent(PGCAssesmentDetailActivity.this, DashboardActivity.class);
                        ApplicationUtils.clearLogin(PGCAssesmentDetailActivity.this);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                        finish();
                    }
                });

        // "No" leaves everything as it was; the dialog just closes.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.show();


    }


}
