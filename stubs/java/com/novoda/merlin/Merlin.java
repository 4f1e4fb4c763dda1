// Stand-in for Merlin (network connectivity callbacks): com.novoda.merlin.Merlin and its Builder.
// A registered Connectable is told at once when ConnectivityManager reports an active,
// connected network.
package com.novoda.merlin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Merlin {

    private final Context mContext;

    private Merlin(Context context) {
        mContext = context;
    }

    public void registerConnectable(Connectable connectable) {
        if (isConnected()) {
            connectable.onConnect();
        }
    }

    private boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static class Builder {

        public Builder withConnectableCallbacks() {
            return this;
        }

        public Merlin build(Context context) {
            return new Merlin(context);
        }
    }
}
