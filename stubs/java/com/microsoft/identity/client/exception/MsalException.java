// Stand-in for MSAL (Microsoft Authentication Library): com.microsoft.identity.client.exception.MsalException,
// the error type named by the sign-in callbacks.
package com.microsoft.identity.client.exception;

public class MsalException extends Exception {
}
