// Stand-in for Azure Notification Hubs (legacy Android SDK): com.microsoft.windowsazure.messaging.TemplateRegistration,
// a registration that carries a named template.
package com.microsoft.windowsazure.messaging;

public class TemplateRegistration extends Registration {

    TemplateRegistration(String registrationId) {
        super(registrationId);
    }
}
