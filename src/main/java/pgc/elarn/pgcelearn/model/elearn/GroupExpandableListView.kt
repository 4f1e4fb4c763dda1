/*
 * Carries a title, an integer image source and optional subjId and chapName, which default to
 * empty strings.
 */
package pgc.elarn.pgcelearn.model.elearn

class GroupExpandableListView(var title : String,var imageSource : Int,var subjId : String = "",var chapName : String = "") {}
