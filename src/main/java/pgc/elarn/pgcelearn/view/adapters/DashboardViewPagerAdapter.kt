/*
 * Keeps fragments and their tab titles in two parallel lists and serves them to
 * FragmentPagerAdapter by index. The page count follows the fragment list only.
 */
package pgc.elarn.pgcelearn.view.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class DashboardViewPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
    private val mFragmentList = ArrayList<Fragment>()
    private val mFragmentTitleList = ArrayList<String>()

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    /**
     * The title is appended even when fragment is null, so getPageTitle(i) returns the i-th added
     * title, matched to pages by index alone.
     */
    fun addFragment(fragment: Fragment?, title: String) {
        if (fragment != null)
        mFragmentList.add(fragment)

        mFragmentTitleList.add(title)
    }

    override fun getPageTitle(position: Int): CharSequence = mFragmentTitleList[position]
}
