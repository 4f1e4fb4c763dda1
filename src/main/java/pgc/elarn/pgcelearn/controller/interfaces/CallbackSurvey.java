/*
 * Completion callback delivering a single untyped body object to the implementer.
 */
package pgc.elarn.pgcelearn.controller.interfaces;

public interface CallbackSurvey {
    void onComplete(Object body);
}
