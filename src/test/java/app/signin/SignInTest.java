/*
 * Robolectric tests of the sign-in Binder classes. SignInServiceProxy is called against
 * LocalService, which decodes the request as the remote side would. SignInCallbacksStub is driven
 * through transact with hand-built parcels. Other tests round-trip each Parcelable through its
 * creator and compare bytes, check defaults for missing, unknown and repeated fields, refuse
 * malformed parcels, and fix the status each result reports.
 */
package app.signin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.accounts.Account;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import account.AccountData;
import account.AccountInfo;
import binder.ParcelHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The proxy must write, and the stub enforce, exactly these descriptors, or enforceInterface
     * throws.
     */
    private static final String SERVICE = "com.google.android.gms.signin.internal.ISignInService";
    private static final String CALLBACKS = "com.google.android.gms.signin.internal.ISignInCallbacks";
    private static final Account ACCOUNT = new Account("cat@example.com", "com.example");

    /** Plays the sign-in service's part: reads one signIn call and answers it. */
    private static class LocalService extends Binder {
        /**
         * Every transaction code received, so a test can check that exactly one call was made.
         */
        final List<Integer> codes = new ArrayList<>();
        AccountResolution request;
        IBinder callbacks;
        /**
         * When set, it is written into the reply as the exception, which the proxy must rethrow.
         */
        RuntimeException answer;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            codes.add(code);
            // Reads in the order the proxy writes: token, marked request, then the callbacks
            // binder.
            data.enforceInterface(SERVICE);
            request = ParcelHelper.readParcelable(data, AccountResolution.CREATOR);
            // In the same process the local object itself comes back, which lets assertSame
            // compare it with the stub.
            callbacks = data.readStrongBinder();
            if (answer == null) {
                reply.writeNoException();
            } else {
                reply.writeException(answer);
            }
            return true;
        }
    }

    private static class RecordingCallbacks extends SignInCallbacksStub {
        final List<SignInBundle> bundles = new ArrayList<>();

        @Override
        public void handleSignInBundle(SignInBundle bundle) {
            bundles.add(bundle);
        }
    }

    /**
     * Rewinds to 0 so the creator starts at the object's header.
     */
    private static Parcel written(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    /**
     * Marshalled bytes let round-trip tests compare whole encodings instead of checking field by
     * field.
     */
    private static byte[] bytes(Parcelable value) {
        return written(value).marshall();
    }

    private static <T> T read(Parcel parcel, Parcelable.Creator<T> creator) {
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void signInSendsCodeTwelveWithRequestAndCallbacks() throws Exception {
        LocalService service = new LocalService();
        RecordingCallbacks callbacks = new RecordingCallbacks();
        new SignInServiceProxy(service).signIn(new AccountResolution(1, new AccountInfo(2, ACCOUNT)), callbacks);
        // Code 12 is the signIn transaction, and a single entry shows that no extra call was made.
        assertEquals(Arrays.asList(12), service.codes);
        assertEquals(1, service.request.version);
        assertEquals(ACCOUNT, service.request.accountInfo.getAccount());
        assertEquals(2, service.request.accountInfo.getVersion());
        assertSame(callbacks, service.callbacks);

        // The second call checks the reply path: the exception LocalService writes reaches the
        // caller with its message.
        service.answer = new IllegalStateException("refused");
        try {
            new SignInServiceProxy(service).signIn(new AccountResolution(1, null), callbacks);
            fail("the reply's exception must reach the caller");
        } catch (IllegalStateException e) {
            assertEquals("refused", e.getMessage());
        }
    }

    /**
     * Writes the callbacks token and each payload behind its null marker, then transacts. When the
     * call is handled, the reply must carry no exception and be read to its end.
     */
    private static boolean call(RecordingCallbacks callbacks, int code, Parcelable... payload) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(CALLBACKS);
        for (Parcelable value : payload) {
            ParcelHelper.writeParcelable(data, value);
        }
        boolean handled = callbacks.transact(code, data, reply, 0);
        if (handled) {
            reply.readException();
            // Position equal to size shows the stub wrote nothing after the no-exception header.
            assertEquals(reply.dataSize(), reply.dataPosition());
        }
        return handled;
    }

    @Test
    public void callbacksDeliverTheSignInBundleAndReadTheRest() throws Exception {
        RecordingCallbacks callbacks = new RecordingCallbacks();
        // Code 8 carries a SignInBundle and is the only code that reaches handleSignInBundle.
        assertTrue(call(callbacks, 8, new SignInBundle(1, new ConnectionResult(4), new AccountData(4, "cat"))));
        assertEquals(1, callbacks.bundles.size());
        assertEquals(4, callbacks.bundles.get(0).getResolution().getErrorCode());
        assertEquals("cat", callbacks.bundles.get(0).getAccountData().getAccountName());

        // Codes 3, 4, 6, 7 and 9 are accepted and their payloads consumed, but the bundle count
        // stays at 1, so none of them calls handleSignInBundle.
        assertTrue(call(callbacks, 3, new ConnectionResult(4), new SignInResult()));
        assertTrue(call(callbacks, 4, Status.RESULT_SUCCESS));
        assertTrue(call(callbacks, 6, Status.RESULT_CANCELED));
        assertTrue(call(callbacks, 7, Status.RESULT_SUCCESS, new GoogleSignInAccount("cat@example.com")));
        assertTrue(call(callbacks, 9, new GrantedScopes(Arrays.asList("email"), "code")));
        assertEquals(1, callbacks.bundles.size());
        // Code 5 is not handled, so transact returns false.
        assertFalse(call(callbacks, 5));
    }

    @Test
    public void parcelablesRoundTrip() {
        Intent intent = new Intent("sign.in");
        Parcelable[] values = {
                new AccountResolution(1, new AccountInfo(2, ACCOUNT)),
                new SignInBundle(1, new ConnectionResult(2), new AccountData(3, "cat")),
                new GrantedScopes(Arrays.asList("email", "profile"), "code"),
                new SignInResult(2, 7, intent),
        };
        Parcelable.Creator<?>[] creators = {AccountResolution.CREATOR, SignInBundle.CREATOR, GrantedScopes.CREATOR, SignInResult.CREATOR};
        for (int i = 0; i < values.length; i++) {
            Parcel parcel = written(values[i]);
            Parcelable copy = (Parcelable) creators[i].createFromParcel(parcel);
            // The creator must consume exactly the written bytes, no more and no less.
            assertEquals(parcel.dataSize(), parcel.dataPosition());
            // Writing the copy must give identical bytes, so no field is lost or changed on the
            // way.
            assertArrayEquals(bytes(values[i]), bytes(copy));
        }
        // Spot-checks nested values that byte equality alone would not name.
        SignInBundle bundle = read(written(values[1]), SignInBundle.CREATOR);
        assertEquals(2, bundle.getResolution().getErrorCode());
        assertEquals(3, bundle.getAccountData().getVersion());
    }

    @Test
    public void missingFieldsKeepDefaultsAndUnknownOrRepeatedFieldsAreHandled() {
        Parcel parcel = Parcel.obtain();
        // Builds a parcel by hand: field 1 twice, an unknown field 7 between them, and a null
        // field 2.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 3);
        SafeParcelWriter.writeString(parcel, 7, "unknown", false);
        SafeParcelWriter.writeInt(parcel, 1, 5);
        // With false and a null value, no field 2 is written at all.
        SafeParcelWriter.writeParcelable(parcel, 2, null, 0, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        AccountResolution request = read(parcel, AccountResolution.CREATOR);
        // The later field 1 wins, giving 5, not 3.
        assertEquals(5, request.version);
        assertNull(request.accountInfo);

        // Null nested objects write no fields, so both read back as null.
        SignInBundle empty = read(written(new SignInBundle(0, null, null)), SignInBundle.CREATOR);
        assertNull(empty.getResolution());
        assertNull(empty.getAccountData());
    }

    @Test
    public void parcelsThatAreNotObjectsOrOverrunTheirEndAreRefused() {
        Parcel notObject = Parcel.obtain();
        // The first int is not an object header, so validateObjectHeader refuses it.
        notObject.writeInt(42);
        notObject.writeInt(0);
        // The object claims 4 bytes, but its first field alone takes 8.
        Parcel overrun = written(new SignInResult(2, 7, null));
        // Position 4 holds the object's length word, right after the header int.
        overrun.setDataPosition(4);
        overrun.writeInt(4);
        overrun.setDataPosition(0);
        for (Parcel parcel : new Parcel[] {notObject, overrun}) {
            try {
                read(parcel, SignInResult.CREATOR);
                fail("refused parcel was read");
            } catch (SafeParcelReader.ParseException expected) {
            }
        }
    }

    @Test
    public void statusRules() {
        // GrantedScopes reports success whenever the auth code is not null, even with null scopes.
        // A null code gives canceled.
        assertSame(Status.RESULT_SUCCESS, new GrantedScopes(null, "").getStatus());
        assertSame(Status.RESULT_SUCCESS, new GrantedScopes(Arrays.asList("email"), "code").getStatus());
        assertSame(Status.RESULT_CANCELED, new GrantedScopes(Arrays.asList("email"), null).getStatus());
        // A default SignInResult is success, while result codes 1 and -1 both give canceled.
        assertSame(Status.RESULT_SUCCESS, new SignInResult().getStatus());
        assertSame(Status.RESULT_CANCELED, new SignInResult(2, 1, null).getStatus());
        assertSame(Status.RESULT_CANCELED, new SignInResult(2, -1, null).getStatus());
    }
}
