package androidx.databinding;

/**
 * The merged mapper DataBindingUtil loads: the app's own mapper, which brings in the
 * baseAdapters mapper through collectDependencies. The app mapper is named by its package here
 * and loaded on the first lookup.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("tiktok.downloader.nowatermark.save.video");
    }
}
