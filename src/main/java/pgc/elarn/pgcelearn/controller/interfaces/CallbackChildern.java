/*
 * Callback passing one parent-login child entry together with an int position.
 */
package pgc.elarn.pgcelearn.controller.interfaces;

import pgc.elarn.pgcelearn.model.Parent.ParentLoginResponce;

public interface CallbackChildern {
    void onComplete(ParentLoginResponce.Data.child
                            child, int pos);
}
