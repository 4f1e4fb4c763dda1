/*
 * One callback receiving two body objects, a message object and an int code.
 */
package pgc.elarn.pgcelearn.controller.interfaces;

public interface ICallBack {
    void onCallBack(Object body, Object body2, Object message, int code);
}
