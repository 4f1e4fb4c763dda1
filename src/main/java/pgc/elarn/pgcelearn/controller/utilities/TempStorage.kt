package pgc.elarn.pgcelearn.controller.utilities

/**
 * In-memory objects handed between screens for the life of the process (for example
 * "isItSurvey", "Questions", "notificationObj"). Nothing is written to disk; a key set to null
 * still counts as present.
 */
class TempStorage private constructor() {
    private val objects = HashMap<String, Any?>()

    fun setObject(key: String, value: Any?) {
        objects[key] = value
    }

    fun getObject(key: String): Any? {
        return objects[key]
    }

    fun hasObject(key: String): Boolean {
        return objects.containsKey(key)
    }

    fun deleteObject(key: String) {
        objects.remove(key)
    }

    companion object {
        val storage: TempStorage by lazy { TempStorage() }
    }
}
