// Stand-in for MSAL (Microsoft Authentication Library): com.microsoft.identity.client.IAccount,
// the signed-in account.
package com.microsoft.identity.client;

public interface IAccount {

    String getUsername();
}
