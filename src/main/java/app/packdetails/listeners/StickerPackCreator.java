/*
 * Supplies StickerPack.CREATOR: createFromParcel defers to the StickerPack(Parcel) constructor and
 * newArray returns an array of nulls of the given size.
 */
package app.packdetails.listeners;

import android.os.Parcel;
import android.os.Parcelable;

public final class StickerPackCreator implements Parcelable.Creator<StickerPack> {
    public StickerPack createFromParcel(Parcel in) {
        return new StickerPack(in);
    }

    public StickerPack[] newArray(int size) {
        return new StickerPack[size];
    }
}
