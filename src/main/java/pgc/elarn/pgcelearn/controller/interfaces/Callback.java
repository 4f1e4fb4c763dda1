/*
 * Completion callback receiving one untyped result; implementers cast it themselves.
 */
package pgc.elarn.pgcelearn.controller.interfaces;

public interface Callback {
    void onComplete(Object result);
}
