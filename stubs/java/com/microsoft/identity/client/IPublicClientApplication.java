// Stand-in for MSAL (Microsoft Authentication Library): com.microsoft.identity.client.IPublicClientApplication,
// the client application and the listener that receives it once created.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface IPublicClientApplication {

    interface ISingleAccountApplicationCreatedListener {

        void onCreated(ISingleAccountPublicClientApplication application);

        void onError(MsalException exception);
    }
}
