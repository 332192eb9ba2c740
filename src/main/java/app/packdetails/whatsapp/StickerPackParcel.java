/*
 * Parcelable holder for a pack identifier, its list of image file strings and a lastUpdated value,
 * rebuilt through CREATOR.
 */
package app.packdetails.whatsapp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StickerPackParcel implements Parcelable {
    public static final Creator<StickerPackParcel> CREATOR = new StickerPackParcelCreator();
    public String identifier;
    public List<String> imageFiles;
    public long lastUpdated;

    public StickerPackParcel(Parcel in) {
        identifier = in.readString();
        imageFiles = in.createStringArrayList();
        lastUpdated = in.readLong();
    }

    /**
     * This constructor leaves lastUpdated at 0.
     */
    public StickerPackParcel(String id, List<String> files) {
        identifier = id;
        imageFiles = files;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order (string, string list, long) must match the reads in the Parcel
        // constructor, or fields receive each other's data.
        out.writeString(identifier);
        out.writeStringList(imageFiles);
        out.writeLong(lastUpdated);
    }
}
