// Stands in for androidx.databinding.DataBinderMapper (the data-binding runtime, which no registry
// here serves): what a module's mapper answers, layout id and root view in, binding out.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The binding for a layout with one root view, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The binding for a layout whose roots are several views, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /** The layout id a root tag ("layout/<name>_0") stands for, or 0. */
    public abstract int getLayoutId(String tag);

    /** The name of a bindable id, or null. */
    public abstract String convertBrIdToString(int id);

    /** Other mappers that lookups this one does not answer go on to. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
