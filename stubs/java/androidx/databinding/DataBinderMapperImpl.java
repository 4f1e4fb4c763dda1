// Stands in for androidx.databinding.DataBinderMapperImpl, the class that the data-binding build
// step generates into every app using data binding (the app carries no such step here). The
// runtime's DataBindingUtil creates it; it hands every lookup on to the app's own mapper,
// pgc.elarn.pgcelearn.DataBinderMapperImpl, and through that one's collectDependencies to the
// base adapters mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new pgc.elarn.pgcelearn.DataBinderMapperImpl());
    }
}
