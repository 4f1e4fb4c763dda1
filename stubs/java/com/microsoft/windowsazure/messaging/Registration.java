// Stand-in for Azure Notification Hubs (legacy Android SDK): com.microsoft.windowsazure.messaging.Registration,
// one registration of a device handle with a hub.
package com.microsoft.windowsazure.messaging;

public class Registration {

    private final String mRegistrationId;

    Registration(String registrationId) {
        mRegistrationId = registrationId;
    }

    public String getRegistrationId() {
        return mRegistrationId;
    }
}
