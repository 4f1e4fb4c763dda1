// Stand-in for MSAL (Microsoft Authentication Library): com.microsoft.identity.client.PublicClientApplication,
// the factory of the client application. No identity service is reached here: the created
// application asks for the account name in a dialog (see SingleAccountPublicClientApplication).
package com.microsoft.identity.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PublicClientApplication implements IPublicClientApplication {

    /**
     * Creates the application and hands it to the listener on the main thread. The configuration
     * resource is not read, since there is no service to configure.
     */
    public static void createSingleAccountPublicClientApplication(Context context,
                                                                  int configFileResourceId,
                                                                  final ISingleAccountApplicationCreatedListener listener) {
        final SingleAccountPublicClientApplication application = new SingleAccountPublicClientApplication();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCreated(application);
            }
        });
    }
}
