/*
 * Receives click and long-click events on a view, each with an int position.
 */
package pgc.elarn.pgcelearn.controller.interfaces;

import android.view.View;

public interface ClickListener {
    public void onClick(View view, int position);
    public void onLongClick(View view, int position);
}
