package pgc.elarn.pgcelearn.model.pgcsurvey

/**
 * Keeps surveyPostListItem entries in an ArrayList, and each of the four overrides just calls
 * super. So lookups use data-class equality over all three fields, and remove drops only the first
 * match.
 */
class surveyPostList: ArrayList<surveyPostListItem>(){
    override fun indexOf(element: surveyPostListItem): Int {
        return super.indexOf(element)
    }

    override fun contains(element: surveyPostListItem): Boolean {
        return super.contains(element)
    }

    override fun lastIndexOf(element: surveyPostListItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: surveyPostListItem): Boolean {
        return super.remove(element)
    }


}
