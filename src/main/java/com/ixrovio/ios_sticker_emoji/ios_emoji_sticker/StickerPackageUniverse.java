/*
 * Holds one sticker pack's metadata, its stickers and its added-to-WhatsApp flag, and carries all
 * of it across screens as a Parcelable. The metadata fields are final and fixed at construction,
 * while the sticker list and the flag are set afterwards through their setters. setStickers is the
 * only place that sets totalSize, so the total always matches the list last given, and the Parcel
 * constructor goes through it rather than reading a stored size. writeToParcel and the Parcel
 * constructor must keep the same field order, because a Parcel is read back strictly in the order
 * it was written.
 */
package com.ixrovio.ios_sticker_emoji.ios_emoji_sticker;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A sticker pack as the content provider describes it, with its stickers and whether WhatsApp
 * already holds it. It travels between the screens as a Parcelable.
 */
public class StickerPackageUniverse implements Parcelable {
    final String identifier;
    final String name;
    final String publisher;
    final String trayImageFile;
    final String publisherEmail;
    final String publisherWebsite;
    final String privacyPolicyWebsite;
    final String licenseAgreementWebsite;
    final boolean animatedStickerPack;
    private List<StickerUniverse> stickers;
    /**
     * Sum of the stickers' byte sizes; it is not parcelled but rebuilt from the list when a pack
     * is read back.
     */
    private long totalSize;
    private boolean isWhitelisted;

    StickerPackageUniverse(String identifier, String name, String publisher, String trayImageFile, String publisherEmail, String publisherWebsite, String privacyPolicyWebsite, String licenseAgreementWebsite, boolean animatedStickerPack) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageFile = trayImageFile;
        this.publisherEmail = publisherEmail;
        this.publisherWebsite = publisherWebsite;
        this.privacyPolicyWebsite = privacyPolicyWebsite;
        this.licenseAgreementWebsite = licenseAgreementWebsite;
        this.animatedStickerPack = animatedStickerPack;
    }

    private StickerPackageUniverse(Parcel in) {
        identifier = in.readString();
        name = in.readString();
        publisher = in.readString();
        trayImageFile = in.readString();
        publisherEmail = in.readString();
        publisherWebsite = in.readString();
        privacyPolicyWebsite = in.readString();
        licenseAgreementWebsite = in.readString();
        animatedStickerPack = in.readByte() != 0;
        // Read here, between the two flags, because writeToParcel writes the list in that place;
        // going through setStickers also recomputes totalSize, e.g. stickers of 100 and 250 bytes
        // give 350.
        setStickers(in.createTypedArrayList(StickerUniverse.CREATOR));
        isWhitelisted = in.readByte() != 0;
    }

    public static final Creator<StickerPackageUniverse> CREATOR = new Creator<StickerPackageUniverse>() {
        @Override
        public StickerPackageUniverse createFromParcel(Parcel in) {
            return new StickerPackageUniverse(in);
        }

        @Override
        public StickerPackageUniverse[] newArray(int size) {
            return new StickerPackageUniverse[size];
        }
    };

    /** Also sums the stickers' sizes into the pack's total size. */
    void setStickers(List<StickerUniverse> stickers) {
        this.stickers = stickers;
        // Reset before summing so that a second call does not add onto the previous list's total.
        totalSize = 0;
        for (StickerUniverse sticker : stickers) {
            totalSize += sticker.size;
        }
    }

    public List<StickerUniverse> getStickers() {
        return stickers;
    }

    public long getTotalSize() {
        return totalSize;
    }

    void setIsWhitelisted(boolean isWhitelisted) {
        this.isWhitelisted = isWhitelisted;
    }

    boolean getIsWhitelisted() {
        return isWhitelisted;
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
        dest.writeString(trayImageFile);
        dest.writeString(publisherEmail);
        dest.writeString(publisherWebsite);
        dest.writeString(privacyPolicyWebsite);
        dest.writeString(licenseAgreementWebsite);
        // A boolean travels as one byte, 1 for true and 0 for false, and reading treats any
        // non-zero byte as true.
        dest.writeByte((byte) (animatedStickerPack ? 1 : 0));
        dest.writeTypedList(stickers);
        dest.writeByte((byte) (isWhitelisted ? 1 : 0));
    }
}
