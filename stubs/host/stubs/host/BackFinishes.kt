// Stand-in for the phone's back handling: on a phone, the back key that no one else takes finishes the
// activity through its own finish() (Activity.onBackPressed -> finishAfterTransition -> finish), so
// an activity that overrides finish() sees it. Robolectric's ShadowActivity finishes it directly,
// past that override; this shadow calls the activity's finish() as the phone does.
package stubs.host

import android.app.Activity
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowActivity

@Implements(Activity::class)
class BackFinishes : ShadowActivity() {
    @RealObject
    private lateinit var activity: Activity

    @Implementation
    override fun onBackPressed() {
        activity.finish()
    }
}
