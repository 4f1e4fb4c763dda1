/*
 * Hands a URL string to the implementer once the operation completes.
 */
package pgc.elarn.pgcelearn.controller.interfaces;

public interface VideoLinkUrlCallback {

    void onComplete(String url);
}
