/*
 * Holds login state, name, mobile and password strings for one user, each read and replaced
 * through plain getters and setters. Fields are package-private and have no Gson annotations, so
 * other classes in this package can also reach them directly.
 */
package pgc.elarn.pgcelearn.model.elearn;

public class UserInfoModel {
    String UserLoginState;
    public String getUserMobile() {
        return UserMobile;
    }

    public void setUserMobile(String userMobile) {
        UserMobile = userMobile;
    }

    String UserName;
    String UserMobile;

    public String getUserPass() {
        return UserPass;
    }

    public void setUserPass(String userPass) {
        UserPass = userPass;
    }

    String UserPass;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserLoginState() {
        return UserLoginState;
    }

    public void setUserLoginState(String userLoginState) {
        UserLoginState = userLoginState;
    }
}
