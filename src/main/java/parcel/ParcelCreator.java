/*
 * Parcel creator that rebuilds MmkvHandle objects. It reads the fields in the order they were
 * written and detaches the raw file descriptors so that the handle owns them.
 */
package parcel;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import app.storage.MmkvHandle;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    // Kind 2: the id, the two ashmem descriptors, then the crypt key when one was written.
    @Override
    public Object createFromParcel(Parcel parcel) {
        String mmapId = parcel.readString();
        ParcelFileDescriptor fd = ParcelFileDescriptor.CREATOR.createFromParcel(parcel);
        ParcelFileDescriptor metaFd = ParcelFileDescriptor.CREATOR.createFromParcel(parcel);
        // The key is optional: it is read only when unread bytes remain after the two descriptors.
        String cryptKey = parcel.dataAvail() > 0 ? parcel.readString() : null;
        // detachFd hands the descriptor numbers over to the handle, so later closing the
        // ParcelFileDescriptor wrappers does not close them.
        return new MmkvHandle(mmapId, fd.detachFd(), metaFd.detachFd(), cryptKey);
    }

    @Override
    public Object[] newArray(int size) {
        return new MmkvHandle[size];
    }
}
