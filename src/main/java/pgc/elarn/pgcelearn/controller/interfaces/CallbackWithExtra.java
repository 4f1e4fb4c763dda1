/*
 * Completion callback carrying an untyped object plus one int value.
 */
package pgc.elarn.pgcelearn.controller.interfaces;

public interface CallbackWithExtra {
    void onComplete(Object o, int a);
}
