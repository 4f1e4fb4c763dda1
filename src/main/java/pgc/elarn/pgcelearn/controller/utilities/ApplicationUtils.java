/*
 * Serves as the base Application class and as a set of static helpers for dialogs, toasts,
 * keyboard handling, network checks, preferences, menu actions, video URL strings, Microsoft
 * sign-in and permission results. onCreate stores the application context and the log tag in
 * static fields. Helpers that call getAppContext or log through TAG depend on it having run first.
 * State shared across calls lives in static fields: the context, the one progress dialog used by
 * showProgressDialog(Context) and hideProgressDialog, the notification count and the sign-in
 * client. Most helpers are independent of each other and can be called in any order once onCreate
 * has run.
 */
package pgc.elarn.pgcelearn.controller.utilities;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.gson.Gson;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;
import com.novoda.merlin.Connectable;
import com.novoda.merlin.Merlin;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Random;
import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;

import pgc.elarn.pgcelearn.R;
import pgc.elarn.pgcelearn.controller.interfaces.NullCallback;
import pgc.elarn.pgcelearn.model.notification.NotificationRecieverModel;
import pgc.elarn.pgcelearn.view.ComplexPreferences;
import pgc.elarn.pgcelearn.view.activities.DashboardActivity;

public class ApplicationUtils extends Application
{

    private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";

    protected String userAgent;
    private static String TAG;
    /**
     * Only showProgressDialog(Context) assigns this, and hideProgressDialog dismisses whatever it
     * holds. The variants that take a dialog argument never touch it.
     */
    private static ProgressDialog mProgressDialog;

    /**
     * Never changed in this class, so showLogs always writes its message.
     */
    private static boolean Logs = true;
    /**
     * Holds the application context from onCreate unless setAppContext replaces it. It stays null
     * until one of them runs, and helpers that read getAppContext need it set.
     */
    private static Context mContext;
    /**
     * Public and also reachable through the getter and setter; setReadNotifications resets it to
     * 0.
     */
    public static int NotificationCount;


    /**
     * Keeps the sign-in client passed to the most recent MicrosoftLogin call.
     */
    private static ISingleAccountPublicClientApplication mSingleAccountApp;

    private Cache downloadCache;
    private File downloadDirectory;


    /**
     * Builds a factory that serves reads from the given cache and falls back to upstreamFactory on
     * misses. It reads cached files through a FileDataSourceFactory and, with a null write sink,
     * never writes fetched data into the cache.
     */
    private static CacheDataSourceFactory buildReadOnlyCacheDataSource(
            DefaultDataSourceFactory upstreamFactory, Cache cache) {
        return new CacheDataSourceFactory(
                cache,
                upstreamFactory,
                new FileDataSourceFactory(),
                null,
                2,
                null);
    }

    public static String getFormattedVideoLink(String videoId) {
        String videoURL = "https:" + videoId + "(format=m3u8-aapl-v4)";
        videoURL = videoURL.replaceAll(" ", "%20").replaceAll("'", "%27");
        return videoURL;
    }

    /**
     * Same steps and the same m3u8 format suffix as getFormattedVideoLink, but with an "http:"
     * prefix.
     */
    public static String getFormattedVideoLinkNew(String videoId) {
        String videoURL = "http:" +  videoId + "(format=m3u8-aapl-v4)";
        videoURL = videoURL.replaceAll(" ", "%20").replaceAll("'", "%27");
        return videoURL;
    }

    /**
     * Builds the "http:" link with the "mpd-time-csf" format suffix instead;
     * getFormattedVideoLinkExperiment returns the identical string for the same input.
     */
    public static String getFormattedVideoLinkNew2(String videoId) {
        String videoURL = "http:" +  videoId + "(format=mpd-time-csf)";
        videoURL = videoURL.replaceAll(" ", "%20").replaceAll("'", "%27");
        return videoURL;
    }

    public static String getFormattedVideoLinkExperiment(String videoId) {
        String videoURL = "http:" +  videoId + "(format=mpd-time-csf)";
        videoURL = videoURL.replaceAll(" ", "%20").replaceAll("'", "%27");
        return videoURL;
    }

    public static int getNotificationCount() {
        return NotificationCount;
    }

    public static void setNotificationCount(int notificationCount) {
        NotificationCount = notificationCount;
    }

    /**
     * super.onCreate runs first. The application context is then stored both here and through
     * ExtensionsKt.setContext, and TAG is set, after which the static helpers can use them.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this.getApplicationContext();
        ExtensionsKt.setContext(mContext);
        TAG = "PGCELearn";
    }


    /**
     * Resets the unread count to 0 and saves the list under a per-student key in the "cp"
     * preferences, then calls commit. For studentId "42" the key is "notifications42".
     */
    public static void setReadNotifications(Context context, String studentId,  ArrayList<NotificationRecieverModel.Data> notifications)
    {
        setNotificationCount(0);
        ComplexPreferences complexPreferences = ComplexPreferences.getComplexPreferences(context, "cp", MODE_PRIVATE);
        complexPreferences.putObject("notifications"+studentId, notifications);
        complexPreferences.commit();
    }



    /**
     * Replaces the context captured in onCreate; getAppContext then returns the latest value set
     * here.
     */
    public static void setAppContext(Context context) {
        mContext = context;
    }

    public static Context getAppContext() {
        return mContext;
    }

    public static void showLogs(String message) {
        if (Logs) Log.d(TAG, message);
    }


    /**
     * Null or empty messages are skipped. The toast uses the stored application context, so it
     * needs onCreate or setAppContext to have run.
     */
    public static void showToast(String message) {

        if (!ApplicationUtils.stringEmpty(message)) {
            Toast.makeText(ApplicationUtils.getAppContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True only for null or ""; a string of spaces such as " " counts as non-empty.
     */
    public static boolean stringEmpty(String string) {
        return string == null || string.isEmpty()
                || string.length() <= 0;
    }

    /**
     * The whole string must match Android's WEB_URL pattern, not just part of it, because
     * matches() is used rather than find().
     */
    public static boolean isUrlValid(String url) {
        Matcher m = Patterns.WEB_URL.matcher(url);
        return m.matches();
    }

    /**
     * Shows a non-cancelable Yes/No dialog whose message is always the logout message; only the
     * title varies. Yes calls callback.onComplete, and No dismisses the dialog then calls
     * callback.onCancel. If the context is a finishing Activity, nothing is shown and neither
     * callback runs.
     */
    public static void getAcknowledgeDialog(Context context, String title, NullCallback callback) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(AppConstantsKt.getUSER_LOGOUT_MESSAGE());
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        callback.onComplete();
                    }
                });

        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        callback.onCancel();
                    }
                });
        builder.show();
    }

    /**
     * Returns null for a null context, so callers must check before using the result;
     * showProgressDialog(ProgressDialog) already ignores null. The dialog is indeterminate and not
     * cancelable, so it stays up until code dismisses it.
     */
    public static ProgressDialog getProgressDialog(Context context) {
        if (context != null) {
            ProgressDialog dialog = new ProgressDialog(context, android.R.style.Theme_Holo_Light_Dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setMessage("Loading... please wait");
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            return dialog;
        } else {
            return null;
        }

    }

    /**
     * Builds the same dialog as the one-argument version with a custom message, but without the
     * null check on context.
     */
    public static ProgressDialog getProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context, android.R.style.Theme_Holo_Light_Dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * The isShowing checks here and in dismissProgressDialog make repeated show or dismiss calls
     * harmless no-ops, and a null dialog is ignored.
     */
    public static void showProgressDialog(ProgressDialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismissProgressDialog(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void showProgressDialog(Context context) {
        // Each call replaces the shared static dialog after dismissing the old one, so
        // hideProgressDialog reaches the one still shown.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setTitle("Northfield Institute");
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("Loading... please wait");
        mProgressDialog.setIcon(R.mipmap.ic_launcher);
        mProgressDialog.show();
    }

    /**
     * Builds a Merlin instance with connectable callbacks for the given context and registers a
     * listener on it. Unlike the other helpers, it is an instance method and needs an
     * ApplicationUtils object.
     */
    public void internetcheck(Context context) {
        new Merlin.Builder().withConnectableCallbacks().build(context).registerConnectable(new Connectable() {
            @Override
            public void onConnect() {
            }
        });
    }

    /**
     * Dismisses the shared dialog without an isShowing check and keeps the reference. A later
     * showProgressDialog(Context) still sees it and dismisses it again only if it is showing.
     */
    public static void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Returns true while the active network is connected or still connecting, and false when there
     * is no active network.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Runs the same test as isNetworkConnected, but through the stored application context. If
     * that context is null, the NullPointerException is logged and the method returns false.
     */
    public static boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = null;
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) ApplicationUtils.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            activeNetworkInfo = cm.getActiveNetworkInfo();
        }catch (NullPointerException e)
        {
            Log.e(TAG, "isNetworkAvailable: "+e.getMessage() );
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Forces the soft keyboard visible for the activity's window only when the view actually takes
     * focus; a null activity skips this.
     */
    public static void requestFocus(View view, FragmentActivity context) {
        if (context != null && view.requestFocus()) {
            context.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    public static void hideSoftKeyboard(FragmentActivity activity) {
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) ApplicationUtils.getAppContext().getSystemService(
                            Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(),
                    0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Focus is requested first because the input method is shown for the focused view.
     */
    public static void showSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) ApplicationUtils.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        view.requestFocus();
        imm.showSoftInput(view, 0);
    }


    /**
     * Serializes with Gson, then re-parses the text as a JSONObject and returns its string form.
     * Input that does not serialize to a JSON object throws JSONException inside, and the raw Gson
     * text is returned instead. For example, a list gives "[1,2]" and null gives "null".
     */
    public static String convertObjToString(Object object) {
        Gson gson = new Gson();
        String json = gson.toJson(object);
        try {
            JSONObject obj = new JSONObject(json);
            return obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Returns a value from 10000 to 29999. nextInt(2)+1 gives 1 or 2, which times 10000 gives
     * 10000 or 20000, and nextInt(10000) adds 0 to 9999; draws of 1 and 4321 give 24321. The seed
     * is the current time in milliseconds, so calls within the same millisecond return the same
     * number.
     */
    public static int randomNumber() {
        long nanoseconds = System.currentTimeMillis();

        Random r1 = new Random(nanoseconds);

        int x = r1.nextInt(2);
        x++;
        x = 10000 * x;
        return (x + r1.nextInt(10000));
    }


    /**
     * Adds 0.5 before truncating, which rounds positive values to the nearest pixel; at density
     * 1.5, 15dp gives 22.5 + 0.5 = 23.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Drops the first character, keeps the next ten and prefixes "92", so "03001234567" becomes
     * "923001234567". The input needs at least 11 characters or substring throws, and anything
     * after the eleventh character is dropped.
     */
    public static String user_No_Format(String phoneNumber) {
        String number = "92";
        number = number + phoneNumber.substring(1, 11);

        return number;
    }

    /**
     * Treats the app as installed when the package manager returns a launch intent for the YouTube
     * package name.
     */
    public static boolean isYoutubeApplicationInstalled() {
        PackageManager pm = ApplicationUtils.getAppContext().getPackageManager();
        Intent appStartIntent = pm.getLaunchIntentForPackage("com.google.android.youtube");
        if (null != appStartIntent) {
            return true;
        }
        return false;
    }

    /**
     * Handles three menu ids and ignores all others. Rate opens the rate URL, Share sends the
     * share URL as plain text and shows any failure as a toast, and Logout asks for confirmation
     * first. The context must be an Activity, since the logout path casts it.
     */
    public static void options_menu(MenuItem item, final Context context)
    {
        switch (item.getItemId()) {

            case R.id.menuRateApp: {
                String RATE_APP_URL = AppConstantsKt.getRATE_APP_URL();
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(RATE_APP_URL)));
                break;
            }

            case R.id.menuLogout:
            {
                new AlertDialog.Builder(context)
                        .setIcon(R.mipmap.ic_launcher)
                        .setTitle("Northfield Institute")
                        .setMessage("Are you sure you want to close this activity?")

                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        SharedPrefUtil sharedPrefUtil = new SharedPrefUtil();
                                        try {
                                            SharedPreferences settings;
                                            SharedPreferences.Editor editor;
                                            // Clears "name" and "id" only after the user confirms,
                                            // so pressing "No" leaves these two keys intact.
                                            settings = context.getSharedPreferences("MyPref",
                                                    MODE_PRIVATE);
                                            editor = settings.edit();
                                            editor.putString("name", null);
                                            editor.putString("id", null);
                                            editor.apply();

                                        } catch (Exception e) {

                                        }
                                        // After the preference keys are cleared, the login values
                                        // are reset and the dashboard is started with CLEAR_TOP.
                                        // finishAffinity then closes this activity and the ones
                                        // below it with the same affinity, so no signed-in screen
                                        // stays on the back stack.
                                        clearLogin(context);
                                        Intent intent = new Intent(context, DashboardActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        context.startActivity(intent);
                                        ActivityCompat.finishAffinity((Activity) context);
                                        ((Activity) context).finish();
                                }

                                })
                        .setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.cancel();
                                    }
                                }).show();
                break;
            }

            case R.id.menuShare: {
                try {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);

                    String playStoreUrl = AppConstantsKt.getSHARE_APP_URL();

                    shareIntent.putExtra(Intent.EXTRA_TEXT, playStoreUrl);
                    shareIntent.setType("text/plain");
                    context.startActivity(shareIntent);
                } catch (Exception e) {
                    Toast.makeText(context, "" + e.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * Both colour stops are the same, so the text is one solid colour. With null positions the
     * stops are spread evenly from (0,0) to (w,h), and CLAMP extends the end colours beyond that
     * box.
     */
    public static Shader getTextGradient(Float w, Float h) {
        Shader textShader = new LinearGradient(0, 0, w, h,
                new int[]{
                        Color.parseColor("#fe6654"),
                        Color.parseColor("#fe6654"),
                }, null, Shader.TileMode.CLAMP);
        return textShader;
    }

    /**
     * Draws a two-colour diagonal gradient from (0,0) to (w,h), clamped outside that range like
     * getTextGradient.
     */
    public static Shader getTextGradientForgot(Float w, Float h) {
        Shader textShader = new LinearGradient(0, 0, w, h,
                new int[]{
                        Color.parseColor("#a557a5"),
                        Color.parseColor("#d84e53"),
                }, null, Shader.TileMode.CLAMP);
        return textShader;
    }

    public static Shader getTextGradientChild(Float w, Float h) {
        Shader textShader = new LinearGradient(0, 0, w, h,
                new int[]{
                        Color.parseColor("#e36166"),
                        Color.parseColor("#be62be")
                }, null, Shader.TileMode.CLAMP);
        return textShader;
    }

    /**
     * Base64.DEFAULT breaks the output into lines and ends it with a newline, so every newline is
     * stripped to give a single line; "abc" becomes "YWJj".
     */
    public static String EncodeBase64(String password) throws UnsupportedEncodingException {
        String base64password = Base64.encodeToString(password.getBytes("UTF-8"),
                Base64.DEFAULT).replaceAll("\n", "");
        return base64password;
    }


    /**
     * Returns the Settings.Secure ANDROID_ID. If the lookup throws, for example because the stored
     * context is null, the initial "" is returned.
     */
    public static String getDeviceID() {
        String deviceID = "";
        try {
            deviceID = Settings.Secure.getString(ApplicationUtils.getAppContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceID;
    }

    /**
     * Writes empty strings over four login keys rather than removing them, and sets
     * IS_USER_STUDENT back to true.
     */
    public static void clearLogin(Context mContext) {
        SharedPrefUtil sharedPrefUtil = new SharedPrefUtil();
        sharedPrefUtil.saveSharedPrefValue(mContext, "status_logged_in", "");
        sharedPrefUtil.saveSharedPrefValue(mContext, "userId", "");
        sharedPrefUtil.saveSharedPrefValue(mContext, "facebook_img_id", "");
        sharedPrefUtil.saveSharedPrefValue(mContext, "facebook_name", "");
        sharedPrefUtil.saveBooleanValue(mContext, "IS_USER_STUDENT", true);
    }

    public static void Logout() {
    }

    /**
     * Stores the client in the static field, then starts an interactive sign-in for the single
     * "user.read" scope with no login hint. MSAL outcomes are forwarded to callbackAuth, with
     * errors reduced to their message text.
     */
    public static void MicrosoftLogin(ISingleAccountPublicClientApplication privateClientApplication, Activity activity, IAuthenticationResultCallback callbackAuth)
    {
        mSingleAccountApp = privateClientApplication;
        String[] scopes = new String[]{"user.read"};
        AuthenticationCallback mAuthCallback = new AuthenticationCallback() {
            @Override
            public void onError(MsalException exception) {
                callbackAuth.onError(exception.getMessage());
            }

            @Override
            public void onSuccess(IAuthenticationResult authenticationResult) {
                callbackAuth.onComplete(authenticationResult);
            }

            @Override
            public void onCancel() {
                callbackAuth.onCancel();
            }

        };
        mSingleAccountApp.signIn(activity, null, scopes, mAuthCallback);
    }

    /**
     * For each signing certificate, logs a Base64 string of its SHA digest at info level; any
     * failure is logged rather than thrown.
     */
    public static void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                final String hashKey = new String(Base64.encode(md.digest(), 0));
                Log.i(TAG, "printHashKey() Hash Key: " + hashKey);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "printHashKey()", e);
        } catch (Exception e) {
            Log.e(TAG, "printHashKey()", e);
        }
    }

    public static void requestPermission(AppCompatActivity activity, int code, String permission, boolean isSpecial) {
        // The request is made whether or not a rationale should be shown, so a result callback
        // always follows. isSpecial is not read.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, code);
    }

    /**
     * permissions and grantResults are parallel arrays, as delivered to a permission result
     * callback, and the first matching name decides. For [CAMERA, RECORD_AUDIO] with [GRANTED,
     * DENIED], asking about RECORD_AUDIO returns false; a name not in the array also gives false.
     */
    public static boolean isPermissionGranted(String[] permissions, int[] grantResults, String permission) {
        for (int i = 0; i < permissions.length; i++) {
            if (permission.equals(permissions[i])) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }

    public static String extractYoutubeId(String url) throws MalformedURLException {
        String query = new URL(url).getQuery();
        String[] param = query.split("&");
        String id = null;
        for (String row : param) {
            String[] param1 = row.split("=");
            if (param1[0].equals("v")) {
                id = param1[1];
            }
        }
        return id;
    }

    /**
     * Removes every run of whitespace, including tabs and newlines, so " a b\t c " becomes "abc";
     * null or "" gives "".
     */
    public static String removeSpaces(String string){
        if(string != null && !TextUtils.isEmpty(string)){
            return string.replaceAll("\\s+", "");
        }
        return "";
    }




}
