package androidx.databinding;

/**
 * The merged mapper DataBindingUtil loads: the app's own mapper, which brings in the
 * baseAdapters mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new tiktok.downloader.nowatermark.save.video.DataBinderMapperImpl());
    }
}
