/*
 * Receives a reply that holds a password string and a nested lazyLoader object, each mapped from
 * its JSON key by Gson.
 */
package pgc.elarn.pgcelearn.model.elearn;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordReciever {

    @SerializedName("lazyLoader")
    @Expose
    private LazyLoader lazyLoader;

    public LazyLoader getLazyLoader() {
        return lazyLoader;
    }

    public void setLazyLoader(LazyLoader lazyLoader) {
        this.lazyLoader = lazyLoader;
    }

    @SerializedName("password")
    @Expose
    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * LazyLoader declares no fields, so whatever the lazyLoader JSON holds is dropped when parsed.
     */
    public class LazyLoader {

    }
}
