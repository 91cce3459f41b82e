package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates by name. The Android Gradle plugin writes it into each
 * app; this build has no such plugin, so it stands here and hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The app package's mapper, which has the same simple name, answers every layout lookup.
        addMapper(new com.calbedor.casttochromecast.screenshare.DataBinderMapperImpl());
    }
}
