/*
 * Parcelable sign-in result holding granted scope strings and an auth code; as a Result, its
 * status is derived from the code alone.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class GrantedScopes extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<GrantedScopes> CREATOR = new GrantedScopesCreator();
    private final String authCode;
    private final List<String> scopes;

    /**
     * The list reference is stored as given, so later changes the caller makes to that list show
     * through here.
     */
    public GrantedScopes(List<String> scopes, String authCode) {
        this.scopes = scopes;
        this.authCode = authCode;
    }

    @Override
    public final Status getStatus() {
        // Status depends only on authCode. Any non-null code, even an empty one, gives
        // Status.RESULT_SUCCESS, and scopes is never checked.
        if (this.authCode != null) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Scopes go under field id 1 and the auth code under id 2; with the false flag, a null
        // value is omitted rather than written.
        SafeParcelWriter.writeStringList(parcel, 1, this.scopes, false);
        SafeParcelWriter.writeString(parcel, 2, this.authCode, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
