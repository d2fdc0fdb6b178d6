package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by name: the app's own mapper,
 * com.prilenia.DataBinderMapperImpl, and the library mappers it names as dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        addMapper(new com.prilenia.DataBinderMapperImpl());
    }
}
