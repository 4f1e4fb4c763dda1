// Stand-in for Azure Notification Hubs (legacy Android SDK): com.microsoft.windowsazure.messaging.NotificationHub.
// No hub service is reached here: each registration completes at once with a generated id.
package com.microsoft.windowsazure.messaging;

import android.content.Context;

import java.util.UUID;

public class NotificationHub {

    private final String mNotificationHubPath;
    private final String mConnectionString;
    private final Context mContext;

    public NotificationHub(String notificationHubPath, String connectionString, Context context) {
        mNotificationHubPath = notificationHubPath;
        mConnectionString = connectionString;
        mContext = context;
    }

    public Registration register(String pnsHandle, String... tags) {
        return new Registration(UUID.randomUUID().toString());
    }

    public TemplateRegistration registerTemplate(String pnsHandle, String templateName, String template, String... tags) {
        return new TemplateRegistration(UUID.randomUUID().toString());
    }
}
