// Stand-in for MSAL (Microsoft Authentication Library): com.microsoft.identity.client.IAuthenticationResult,
// the outcome of a successful sign-in.
package com.microsoft.identity.client;

public interface IAuthenticationResult {

    IAccount getAccount();
}
