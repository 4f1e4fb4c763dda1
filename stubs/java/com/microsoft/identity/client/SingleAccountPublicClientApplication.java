// Stand-in for MSAL (Microsoft Authentication Library): com.microsoft.identity.client.SingleAccountPublicClientApplication,
// the single-account client application. Sign-in asks for the account name in a plain dialog;
// the signed-in account is kept in memory for the process. No account is built in.
package com.microsoft.identity.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

public class SingleAccountPublicClientApplication extends PublicClientApplication
        implements ISingleAccountPublicClientApplication {

    private static IAccount sCurrentAccount;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    SingleAccountPublicClientApplication() {
    }

    /**
     * Unlike MSAL, no browser or broker sign-in runs: a dialog accepts any name, scopes are
     * ignored, and an already signed-in account is replaced rather than reported as an error.
     */
    @Override
    public void signIn(Activity activity, String loginHint, String[] scopes, final AuthenticationCallback callback) {
        final EditText input = new EditText(activity);
        input.setHint("account name");
        if (loginHint != null) {
            input.setText(loginHint);
        }
        new AlertDialog.Builder(activity)
                .setTitle("Sign in")
                .setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final Account account = new Account(input.getText().toString());
                        sCurrentAccount = account;
                        callback.onSuccess(new IAuthenticationResult() {
                            @Override
                            public IAccount getAccount() {
                                return account;
                            }
                        });
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.onCancel();
                    }
                })
                .show();
    }

    @Override
    public void signOut(final SignOutCallback callback) {
        sCurrentAccount = null;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSignOut();
            }
        });
    }

    /**
     * Only onAccountLoaded is ever called, from the in-memory account; onAccountChanged and
     * onError never are, and nothing survives a process restart as MSAL's cache does.
     */
    @Override
    public void getCurrentAccountAsync(final CurrentAccountCallback callback) {
        final IAccount account = sCurrentAccount;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onAccountLoaded(account);
            }
        });
    }

    private static class Account implements IAccount {

        private final String mUsername;

        Account(String username) {
            mUsername = username;
        }

        @Override
        public String getUsername() {
            return mUsername;
        }
    }
}
