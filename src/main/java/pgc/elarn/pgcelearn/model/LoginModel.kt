package pgc.elarn.pgcelearn.model

/**
 * Pairs one Meta1 with a list of Data1 entries, which may be empty.
 */
data class LoginModel(
    val Meta: Meta1,
    val Data: List<Data1>
)
