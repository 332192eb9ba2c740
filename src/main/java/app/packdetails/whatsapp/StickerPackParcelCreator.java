/*
 * Rebuilds StickerPackParcel objects: createFromParcel delegates to the Parcel constructor, and
 * newArray returns an array of size null slots.
 */
package app.packdetails.whatsapp;

import android.os.Parcel;
import android.os.Parcelable;

public final class StickerPackParcelCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel in) {
        return new StickerPackParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new StickerPackParcel[size];
    }
}
