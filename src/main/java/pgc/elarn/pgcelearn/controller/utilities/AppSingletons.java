/*
 * Keeps one eagerly created instance and one shared UserInfoModel; the userInfo constant and
 * getUserInfo return that same model object, so a change made through either is seen through both.
 */
package pgc.elarn.pgcelearn.controller.utilities;

import pgc.elarn.pgcelearn.model.elearn.UserInfoModel;

public class AppSingletons {

    private static AppSingletons singleton = new AppSingletons();
    private static UserInfoModel userInfoModel = new UserInfoModel();
    public static final UserInfoModel userInfo = userInfoModel;

    private AppSingletons() {
    }

    public static AppSingletons getInstance() {
        return singleton;
    }

    public static UserInfoModel getUserInfo() {
        return userInfoModel;
    }
}
