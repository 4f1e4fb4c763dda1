/*
 * The response is itself a mutable list of ProgramExResponseItem, so callers iterate it directly.
 */
package pgc.elarn.pgcelearn.model.ProgramEx

class ProgramExResponse : ArrayList<ProgramExResponseItem>()
