/*
 * Parcelable.Creator for StickerPack2: createFromParcel passes the Parcel to the
 * StickerPack2(Parcel) constructor, and newArray allocates an empty array of the requested size.
 */
package app.packdetails.listeners;

import android.os.Parcel;
import android.os.Parcelable;

public final class StickerPackInfoCreator implements Parcelable.Creator<StickerPack2> {

    @Override
    public StickerPack2 createFromParcel(Parcel source) {
        return new StickerPack2(source);
    }

    @Override
    public StickerPack2[] newArray(int size) {
        return new StickerPack2[size];
    }
}
