/*
 * Signals either completion or cancellation, carrying no data; implementers handle both.
 */
package pgc.elarn.pgcelearn.controller.interfaces;

public interface NullCallback {
    void onComplete();
    void onCancel();
}
