/*
 * Holds the URIs, MIME type and chooser title for one share action, with equality and hashing
 * taken over all three fields.
 */
package app.export;

import java.util.List;

public final class SharePayload {
    public final List uris;
    public final String mimeType;
    public final String chooserTitle;

    /**
     * The arguments come in a different order from the fields: MIME type, chooser title, then
     * URIs.
     */
    public SharePayload(String mimeType, String chooserTitle, List uris) {
        this.uris = uris;
        this.mimeType = mimeType;
        this.chooserTitle = chooserTitle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SharePayload)) {
            return false;
        }
        SharePayload sharePayload = (SharePayload) obj;
        return this.uris.equals(sharePayload.uris) && this.mimeType.equals(sharePayload.mimeType) && this.chooserTitle.equals(sharePayload.chooserTitle);
    }

    public final int hashCode() {
        // Mixes the URI list, MIME type and chooser title, the same three fields equals compares,
        // so equal payloads hash alike.
        return this.chooserTitle.hashCode() + animation.Helpers.combineStringHash(this.uris.hashCode() * 31, 31, this.mimeType);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("SharePayload(uris=");
        sb2.append(this.uris);
        sb2.append(", mimeType=");
        sb2.append(this.mimeType);
        sb2.append(", chooserTitle=");
        return androidx.camera.camera2.internal.i_2.m(sb2, this.chooserTitle, ")");
    }
}
