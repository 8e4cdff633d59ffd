package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

import api.StatusResult;
import parcel.ParcelWriter;
import parcel.ParcelableBase;

public final class GrantedScopes extends ParcelableBase implements StatusResult {
    public static final Parcelable.Creator<GrantedScopes> CREATOR = new GrantedScopesCreator();
    private final String authCode;
    private final List<String> scopes;

    public GrantedScopes(List<String> scopes, String authCode) {
        this.scopes = scopes;
        this.authCode = authCode;
    }

    @Override
    public final Status getStatus() {
        // Status depends only on authCode. Any non-null code, even an empty one, gives Status.k,
        // and scopes is never checked.
        if (this.authCode != null) {
            return Status.k;
        }
        return Status.o;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        // Scopes are field 1 and authCode field 2. These ids must stay fixed for readers.
        ParcelWriter.writeStringList(parcel, 1, this.scopes, false);
        ParcelWriter.writeString(parcel, 2, this.authCode, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
