/*
 * Holds one pack's identifier, sticker file names, tray icon URI and timestamp, and makes it
 * Parcelable. writeToParcel writes identifier, the name list and timestamp, and the Parcel
 * constructor reads them back in that same order, so the two must be changed together.
 */
package app.packdetails.listeners;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StickerPack implements Parcelable {
    public String identifier;
    public List<String> stickerFileNames;
    public Uri trayIcon;
    public long timestamp;

    public StickerPack(Parcel in) {
        this.identifier = in.readString();
        this.stickerFileNames = in.createStringArrayList();
        this.timestamp = in.readLong();
    }

    /**
     * timestamp keeps its default of 0 when a pack is built through this constructor.
     */
    public StickerPack(String identifier, Uri trayIcon, List<String> stickerFiles) {
        this.identifier = identifier;
        this.stickerFileNames = stickerFiles;
        this.trayIcon = trayIcon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.identifier);
        dest.writeStringList(this.stickerFileNames);
        dest.writeLong(this.timestamp);
    }

    public static final Creator<StickerPack> CREATOR = new StickerPackCreator();
}
