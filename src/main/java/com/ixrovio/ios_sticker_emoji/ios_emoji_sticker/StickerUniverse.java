/*
 * One sticker as a file name and a byte size, both fixed at construction and carried through a
 * Parcel. writeToParcel writes the name and then the size, and the Parcel constructor reads them
 * back in that order; the size is what the pack adds into its total.
 */
package com.ixrovio.ios_sticker_emoji.ios_emoji_sticker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One sticker of a pack: its file in the pack's asset folder and that file's size in bytes.
 */
public class StickerUniverse implements Parcelable {
    final String imageFileName;
    final long size;

    StickerUniverse(String imageFileName, long size) {
        this.imageFileName = imageFileName;
        this.size = size;
    }

    private StickerUniverse(Parcel in) {
        imageFileName = in.readString();
        size = in.readLong();
    }

    public static final Creator<StickerUniverse> CREATOR = new Creator<StickerUniverse>() {
        @Override
        public StickerUniverse createFromParcel(Parcel in) {
            return new StickerUniverse(in);
        }

        @Override
        public StickerUniverse[] newArray(int size) {
            return new StickerUniverse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageFileName);
        dest.writeLong(size);
    }
}
