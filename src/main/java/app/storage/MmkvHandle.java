/*
 * Carries an MMKV instance across processes as a Parcelable: its mmap ID, its two ashmem file
 * descriptors and its crypt key. writeToParcel writes the ID, then both descriptors, then the key
 * only when it is non-null, so the reading side, CREATOR, must be able to tell whether a key
 * follows. describeContents reports that the parcel holds file descriptors.
 */
package app.storage;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

import java.io.IOException;

import parcel.ParcelCreator;

public final class MmkvHandle implements Parcelable {
    public static final Parcelable.Creator<MmkvHandle> CREATOR = new ParcelCreator(2);
    public final String mmapId;
    /**
     * -1 marks a descriptor that was never set.
     */
    public int ashmemFd = -1;
    public int ashmemMetaFd = -1;
    public String cryptKey = null;

    public MmkvHandle(MMKV mmkv) {
        this.mmapId = mmkv.mmapID();
        this.ashmemFd = mmkv.ashmemFD();
        this.ashmemMetaFd = mmkv.ashmemMetaFD();
        this.cryptKey = mmkv.cryptKey();
    }

    @Override
    public final int describeContents() {
        return Parcelable.CONTENTS_FILE_DESCRIPTOR;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        try {
            parcel.writeString(this.mmapId);
            // fromFd duplicates the descriptor, so the copies written below are separate from the
            // ones MMKV keeps.
            ParcelFileDescriptor fromFd = ParcelFileDescriptor.fromFd(this.ashmemFd);
            ParcelFileDescriptor metaFromFd = ParcelFileDescriptor.fromFd(this.ashmemMetaFd);
            // With PARCELABLE_WRITE_RETURN_VALUE each ParcelFileDescriptor closes its own
            // duplicate once written, leaving MMKV's descriptors open.
            int flags = i | Parcelable.PARCELABLE_WRITE_RETURN_VALUE;
            fromFd.writeToParcel(parcel, flags);
            metaFromFd.writeToParcel(parcel, flags);
            String str = this.cryptKey;
            if (str != null) {
                parcel.writeString(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public MmkvHandle(String str, int i, int metaFd, String key) {
        this.mmapId = str;
        this.ashmemFd = i;
        this.ashmemMetaFd = metaFd;
        this.cryptKey = key;
    }
}
