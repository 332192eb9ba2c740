/*
 * Holds one store pack's details and its sticker list, and passes them between screens as a
 * Parcelable. The Parcel constructor reads the eleven fields in the order writeToParcel writes
 * them, ending with the sticker list, so the two must change together.
 */
package app.packdetails.whatsapp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A store sticker pack shipped in the assets (listed in contents.json, files in assets/identifier/).
 * Each sticker is a StickerPackParcel: its identifier is the image file name, its imageFiles the
 * emojis.
 */
public class StickerPack implements Parcelable {
    /**
     * Android calls this to rebuild packs from a parcel, for example for the list the store
     * fragment gets from its intent extra.
     */
    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel in) {
            return new StickerPack(in);
        }

        @Override
        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };

    public String identifier;
    public String name;
    public String author;
    public String trayImageFile;
    public String publisherEmail;
    public String publisherWebsite;
    public String privacyPolicyWebsite;
    public String licenseAgreementWebsite;
    public String androidPlayStoreLink;
    public String iosAppStoreLink;
    /**
     * Left null by the eight-argument constructor; StickerPackActions reads its size, so it must
     * be set before a row is bound.
     */
    public List<StickerPackParcel> stickers;

    /**
     * The store links and stickers are not set here.
     */
    public StickerPack(String identifier, String name, String author, String trayImageFile, String publisherEmail,
                       String publisherWebsite, String privacyPolicyWebsite, String licenseAgreementWebsite) {
        this.identifier = identifier;
        this.name = name;
        this.author = author;
        this.trayImageFile = trayImageFile;
        this.publisherEmail = publisherEmail;
        this.publisherWebsite = publisherWebsite;
        this.privacyPolicyWebsite = privacyPolicyWebsite;
        this.licenseAgreementWebsite = licenseAgreementWebsite;
    }

    public StickerPack(Parcel in) {
        identifier = in.readString();
        name = in.readString();
        author = in.readString();
        trayImageFile = in.readString();
        publisherEmail = in.readString();
        publisherWebsite = in.readString();
        privacyPolicyWebsite = in.readString();
        licenseAgreementWebsite = in.readString();
        androidPlayStoreLink = in.readString();
        iosAppStoreLink = in.readString();
        // Reads the list that writeToParcel writes with writeTypedList.
        stickers = in.createTypedArrayList(StickerPackParcel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(name);
        dest.writeString(author);
        dest.writeString(trayImageFile);
        dest.writeString(publisherEmail);
        dest.writeString(publisherWebsite);
        dest.writeString(privacyPolicyWebsite);
        dest.writeString(licenseAgreementWebsite);
        dest.writeString(androidPlayStoreLink);
        dest.writeString(iosAppStoreLink);
        dest.writeTypedList(stickers);
    }
}
