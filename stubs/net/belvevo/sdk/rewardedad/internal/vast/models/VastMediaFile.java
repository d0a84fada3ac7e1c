// Stands in for the VAST ad SDK's MediaFile model: the MIME type and the size read from a <MediaFile>
// element's attributes (a missing or bad size is null).
package net.belvevo.sdk.rewardedad.internal.vast.models;

import net.belvevo.sdk.rewardedad.internal.vast.Utils;

import org.w3c.dom.Element;

public class VastMediaFile {
    public final String type;
    public final Float width;
    public final Float height;

    public VastMediaFile(Element element) {
        this.type = element.getAttribute("type");
        this.width = Utils.tryParseFloat(element.getAttribute("width"));
        this.height = Utils.tryParseFloat(element.getAttribute("height"));
    }
}
