package androidx.databinding;

/**
 * The mapper DataBindingUtil creates (generated per app): it merges the app module's mapper, which
 * brings in the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ru.mibevia.numbers.DataBinderMapperImpl());
  }
}
