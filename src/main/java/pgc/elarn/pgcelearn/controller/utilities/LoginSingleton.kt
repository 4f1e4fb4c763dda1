/*
 * Holds one shared PersonalInfoData for the app: the private constructor and holder object make
 * the companion's PersonalInfo the only instance, created lazily on first access.
 */
package pgc.elarn.pgcelearn.controller.utilities

import pgc.elarn.pgcelearn.model.personal.PersonalInfoData

class LoginSingleton private constructor() {
    var PersonalInfo: PersonalInfoData = PersonalInfoData()
    private object Holder { val PersonalInfo = LoginSingleton() }
    companion object {
            val PersonalInfo: LoginSingleton by lazy { Holder.PersonalInfo }
            /**
             * JvmName is required because the companion property PersonalInfo already compiles to
             * a JVM getter named getPersonalInfo.
             */
            @JvmName("getPersonalInfoFun") fun getPersonalInfo() = PersonalInfo
    }
}
