// Stand-in for the phone's Google Play services app: the app's availability check
// (GoogleApiAvailability.isGooglePlayServicesAvailable) is told that it is installed and current,
// as on a phone that has it. Robolectric's phone has no such app.
package stubs.host

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(GoogleApiAvailability::class)
class PlayServicesInstalled {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}
