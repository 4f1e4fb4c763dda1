/*
 * Receives a Microsoft sign-in outcome: the result on success, an error message, or a
 * cancellation.
 */
package pgc.elarn.pgcelearn.controller.utilities;

import com.microsoft.identity.client.IAuthenticationResult;

public interface IAuthenticationResultCallback {
    void onComplete(IAuthenticationResult authenticationResult);
    void onError(String error);
    void onCancel();
}
