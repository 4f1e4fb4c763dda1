/*
 * Keeps CoursesItem entries in an ArrayList, and each override just calls the ArrayList version,
 * so lookups match items by courseName through data-class equality.
 */
package pgc.elarn.pgcelearn.model.pgcsurvey

class Courses: ArrayList<CoursesItem>(){
    override fun contains(element: CoursesItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: CoursesItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: CoursesItem): Int {
        return super.lastIndexOf(element)
    }

}
