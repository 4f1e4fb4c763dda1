/*
 * Named list type for AttemptedQuestionsModelItem records; it adds nothing beyond ArrayList.
 */
package pgc.elarn.pgcelearn.model

class AttemptedQuestionsModel : ArrayList<AttemptedQuestionsModelItem>()
