/*
 * Chooses which VAST media file to play for the current display and network. selectMediaFile runs
 * a pipeline. It keeps files whose MIME type SupportedMime lists, ranks them against the display's
 * pixel size, and drops any later file whose width and height were already seen. On WiFi or
 * Ethernet it returns the top-ranked file. On other networks it returns the last file that covers
 * the display, falling back to the top-ranked one when none does. Each helper returns a new list
 * and leaves its input unchanged.
 */
package net.belvevo.sdk.rewardedad.internal.vast.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.belvevo.sdk.rewardedad.internal.NetworkTypeResolver;
import net.belvevo.sdk.rewardedad.internal.SupportedMime;
import net.belvevo.sdk.rewardedad.internal.vast.models.VastMediaFile;

public class VastMediaFileSelector {

    /**
     * Source of the network type read in selectMediaFile; the second constructor lets a caller
     * supply it.
     */
    private NetworkTypeResolver resolver;

    public VastMediaFileSelector() {
        this(new NetworkTypeResolver());
    }

    public VastMediaFileSelector(NetworkTypeResolver typeResolver) {
        this.resolver = typeResolver;
    }

    public List<VastMediaFile> filterMediaFiles(List<VastMediaFile> mediaFiles) {
        List<VastMediaFile> filteredList = new ArrayList<>();
        for (VastMediaFile mediaFile : mediaFiles) {
            // Files whose type string is not in the SupportedMime list are dropped.
            if(SupportedMime.getAllTypes().contains(mediaFile.type)) {
                filteredList.add(mediaFile);
            }
        }
        return filteredList;
    }

    public  List<VastMediaFile> removeDuplicateSizes(List<VastMediaFile> mediaFiles) {
        List<VastMediaFile> uniqueMediaFiles = new ArrayList<>();
        for (VastMediaFile mediaFile : mediaFiles) {
            boolean found = false;

            for (VastMediaFile media : uniqueMediaFiles) {
                // Sizes are compared with equals, so only the first file of each width and height
                // is kept; run after sorting, that first one is the best-ranked.
                if ( mediaFile.height.equals(media.height) && mediaFile.width.equals(media.width)) {
                    found = true;
                    break;
                }
            }

            if (!found) uniqueMediaFiles.add(mediaFile);
        }

        return uniqueMediaFiles;
    }

    /**
     * Note the parameter order: height comes before width.
     */
    public List<VastMediaFile> sortMediaFiles(List<VastMediaFile> mediaFiles, final int height, final int width) {
        List<VastMediaFile> sortedMediaFiles = new ArrayList<>(mediaFiles);
        final float displayAspectRatio = (float) width / height;

        // 1. 最もアスペクト比が似ているものを選択
        // 2. 同じアスペクト比が複数存在すれば、解像度の大きいものを優先
        //    2-1. 解像度が等しい場合は、SupportedMime の並び順で優先します
        Collections.sort(sortedMediaFiles, new Comparator<VastMediaFile>() {
            @Override
            public int compare(VastMediaFile lhs, VastMediaFile rhs) {
                float lhsAspectRatio = lhs.width / lhs.height;
                float rhsAspectRatio = rhs.width / rhs.height;

                if (lhsAspectRatio != rhsAspectRatio) {
                    return (Math.abs(displayAspectRatio - lhsAspectRatio) > Math.abs(displayAspectRatio - rhsAspectRatio)) ? 1 : -1;
                }
                // With equal aspect ratios the larger pixel area ranks first, so 1920x1080
                // precedes 1280x720.
                if ((float) lhs.height*lhs.width != (float) rhs.height*rhs.width) {
                    return ((float) lhs.height*lhs.width < (float) rhs.height*rhs.width) ? 1 : -1;
                }

                // When area is also equal, the MIME type listed earlier in SupportedMime ranks
                // first.
                return Integer.compare(SupportedMime.getAllTypes().indexOf(SupportedMime.fromType(lhs.type).mime), SupportedMime.getAllTypes().indexOf(SupportedMime.fromType(rhs.type).mime));
            }
        });

        return sortedMediaFiles;
    }

    public List<VastMediaFile> sizeFilterMediaFiles(List<VastMediaFile> list, int height, int width) {
        List<VastMediaFile> coveringFiles = new ArrayList<>();
        for (VastMediaFile mediaFile : list) {
            // A portrait or square file covers the display when it is at least as tall as the
            // display; a landscape file covers it when it is at least as wide. On a 1080x1920
            // screen a 720x1280 file fails, since 1280 < 1920.
            if ( (mediaFile.width <= mediaFile.height && height <= mediaFile.height) ||
                    (mediaFile.height < mediaFile.width && width <= mediaFile.width) ) {
                coveringFiles.add(mediaFile);
            }
        }
        return coveringFiles;
    }


    public VastMediaFile selectMediaFile(@NonNull Context context, List<VastMediaFile> mediaFiles) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        List<VastMediaFile> filteredMediaFiles = filterMediaFiles(mediaFiles);
        List<VastMediaFile> sortedMediaFiles = sortMediaFiles(filteredMediaFiles, metrics.heightPixels, metrics.widthPixels);
        // Deduplicating after sorting keeps the best-ranked file of each size.
        List<VastMediaFile> uniqueMediaFiles = removeDuplicateSizes(sortedMediaFiles);

        NetworkTypeResolver.NetworkType netType = this.resolver.getNetworkType(context);

        // Any network type other than WiFi or Ethernet, including unknown ones, takes this branch
        // and picks the last covering file in ranked order.
        if(netType != NetworkTypeResolver.NetworkType.WIFI && netType != NetworkTypeResolver.NetworkType.ETHERNET) {
            List<VastMediaFile> filtered = sizeFilterMediaFiles(uniqueMediaFiles, metrics.heightPixels, metrics.widthPixels);
            if ( filtered.size() != 0) {
                return filtered.get(filtered.size() - 1);
            }
        }

        // An empty list after filtering makes get(0) throw IndexOutOfBoundsException, so callers
        // need at least one file of a supported type.
        return uniqueMediaFiles.get(0);
    }
}
