/*
 * Named list type for BoardItem entries; it adds no members beyond ArrayList.
 */
package pgc.elarn.pgcelearn.model

class Boards : ArrayList<BoardItem>()
