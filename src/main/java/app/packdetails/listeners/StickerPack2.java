/*
 * Holds one maker pack's fields and carries them between components as a Parcelable;
 * StickerDialogs also writes the same fields to JSON. The main constructor copies the chosen tray
 * image into the pack's folder. The Parcel constructor and writeToParcel must handle the fields in
 * the same order, so a new field must go into both at the same position.
 */
package app.packdetails.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A sticker pack made in the app. Its files live in getFilesDir()/identifier: the tray image
 * (served to WhatsApp as "trayimage") and one webp file per sticker.
 */
public class StickerPack2 implements Parcelable {
    public static final Creator<StickerPack2> CREATOR = new StickerPackInfoCreator();

    public String identifier;
    public String name;
    public String publisher;
    public Uri trayImageUri;
    /**
     * The parcel read replaces this default.
     */
    public String trayImageFileName = "trayimage";
    /**
     * Starts empty so stickers can be added at once; the Parcel constructor replaces the list.
     */
    public List<StickerPack> stickers = new ArrayList<>();
    /**
     * Kept apart from stickers.size(); nothing in this class keeps the two in step.
     */
    public int stickerCount;
    public boolean isAdded;
    public Uri file;
    public String playStoreLink;
    public String iosAppDownloadLink;
    public String publisherEmail;
    public String publisherWebsite;
    public String privacyPolicyWebsite;
    public String licenseAgreementWebsite;

    /**
     * The picked tray image is stored in the pack's folder as a 96x96 PNG, which becomes both
     * trayImageUri and file.
     */
    public StickerPack2(String identifier, String name, String publisher, Uri pickedTrayImage, String publisherEmail,
                        String publisherWebsite, String privacyPolicyWebsite, String licenseAgreementWebsite,
                        Context context, String playStoreLink) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.publisherEmail = publisherEmail;
        this.publisherWebsite = publisherWebsite;
        this.privacyPolicyWebsite = privacyPolicyWebsite;
        this.licenseAgreementWebsite = licenseAgreementWebsite;
        this.playStoreLink = playStoreLink;
        this.iosAppDownloadLink = "";
        File folder = new File(context.getFilesDir(), identifier);
        folder.mkdirs();
        // The name is fixed, so a second pack built with the same identifier overwrites this file.
        File trayFile = new File(folder, "trayimage.png");
        try (InputStream in = context.getContentResolver().openInputStream(pickedTrayImage)) {
            // decodeStream returns null for data it can't decode, and then no file is written.
            Bitmap picked = BitmapFactory.decodeStream(in);
            if (picked != null) {
                try (OutputStream out = new FileOutputStream(trayFile)) {
                    // Scaled to 96x96 whatever the source aspect ratio, with filtering on; PNG is
                    // lossless, so the quality value 100 has no effect.
                    Bitmap.createScaledBitmap(picked, 96, 96, true).compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        } catch (Exception e) {
            // A failed read or write is only logged, and construction carries on.
            e.printStackTrace();
        }
        // Set even when nothing was written, so the Uri can name a missing file;
        // ExportPackTask.addFile skips such a file.
        this.trayImageUri = Uri.fromFile(trayFile);
        this.file = this.trayImageUri;
    }

    public StickerPack2(Parcel in) {
        identifier = in.readString();
        name = in.readString();
        publisher = in.readString();
        trayImageUri = in.readParcelable(Uri.class.getClassLoader());
        trayImageFileName = in.readString();
        // Reads the list that writeToParcel writes with writeTypedList.
        stickers = in.createTypedArrayList(StickerPack.CREATOR);
        stickerCount = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false.
        isAdded = in.readByte() != 0;
        file = in.readParcelable(Uri.class.getClassLoader());
        playStoreLink = in.readString();
        iosAppDownloadLink = in.readString();
        publisherEmail = in.readString();
        publisherWebsite = in.readString();
        privacyPolicyWebsite = in.readString();
        licenseAgreementWebsite = in.readString();
    }

    public StickerPack getSticker(int index) {
        return stickers.get(index);
    }

    public void removeSticker(StickerPack sticker) {
        stickers.remove(sticker);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(name);
        dest.writeString(publisher);
        dest.writeParcelable(trayImageUri, flags);
        dest.writeString(trayImageFileName);
        dest.writeTypedList(stickers);
        dest.writeInt(stickerCount);
        dest.writeByte((byte) (isAdded ? 1 : 0));
        dest.writeParcelable(file, flags);
        dest.writeString(playStoreLink);
        dest.writeString(iosAppDownloadLink);
        dest.writeString(publisherEmail);
        dest.writeString(publisherWebsite);
        dest.writeString(privacyPolicyWebsite);
        dest.writeString(licenseAgreementWebsite);
    }
}
