/*
 * Mirrors the login singleton: the holder builds the one instance lazily when the companion's
 * Pastpapers_model is first read, and its mutable field carries shared past-paper data.
 */
package pgc.elarn.pgcelearn.controller.utilities

import pgc.elarn.pgcelearn.model.Pastpapers_model

class PastpapersSingleton private constructor() {
    var Pastpapers_model: Pastpapers_model = Pastpapers_model()
    private object Holder { val pastpapers_model = PastpapersSingleton() }
    companion object {
        val Pastpapers_model: PastpapersSingleton by lazy { Holder.pastpapers_model }
    }
}
