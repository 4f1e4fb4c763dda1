/*
 * Inflates generated data-binding classes for two of the app's layouts without starting any
 * screen, and checks that the bound fields point at the views with the matching ids.
 */
package pgc.elarn.pgcelearn

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pgc.elarn.pgcelearn.databinding.ActivityAttendanceBinding
import pgc.elarn.pgcelearn.databinding.FragmentCmBinding

/** Bound layouts inflate through DataBindingUtil, as the screens do, and their views land in the bindings' fields. */
@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    /**
     * The same inflater is shared by both tests. Neither test needs a themed activity context.
     */
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun studentTabBindsItsTilesAndSummaries() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // Attached to the parent, so the binding's root must be the parent's only child. The null
        // argument passes no binding component.
        val binding: FragmentCmBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_cm, parent, true, null)
        assertSame(parent.getChildAt(0), binding.root)
        assertEquals(R.id.tv_due_feePkr, binding.tvDueFeePkr.id)
        assertEquals(R.id.progress_pgc_result, binding.progressPgcResult.id)
        assertEquals(R.id.time_table_recycler_view, binding.timeTableRecyclerView.id)
        // Calling bind on an already bound root returns the existing binding rather than a new
        // one.
        assertSame(binding, FragmentCmBinding.bind(binding.root))
    }

    @Test
    fun attendanceBindingComesFromTheAppsMapper() {
        val binding = ActivityAttendanceBinding.inflate(inflater)
        // The generated Impl class shows that inflation went through the app's generated mapper.
        assertTrue(binding.javaClass.simpleName == "ActivityAttendanceBindingImpl")
        assertEquals(R.id.recyclerview, binding.recyclerview.id)
        assertEquals(R.id.presnt_progress, binding.presntProgress.id)
    }
}
