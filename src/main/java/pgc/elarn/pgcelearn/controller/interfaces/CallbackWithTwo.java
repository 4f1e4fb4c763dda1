/*
 * Completion callback carrying an untyped object and one String value.
 */
package pgc.elarn.pgcelearn.controller.interfaces;

public interface CallbackWithTwo {
    void onComplete(Object one, String two);
}
