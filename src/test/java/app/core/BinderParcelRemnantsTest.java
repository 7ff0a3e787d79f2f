/*
 * Robolectric tests of parcel and binder code: AdParcelCreator reading a safe-parcel object,
 * proxies writing a token and arguments to a fake remote and reading its reply, stubs dispatching
 * transaction codes, and BundleParcels storing VersionedParcelable items in bundles. The Remote
 * binder records each code, checks the token, and takes a pluggable reader and replier, so one
 * class serves every proxy test. Stub tests send requests built by the request helper and read
 * replies in the order the stub writes them.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import androidx.versionedparcelable.ParcelImpl;
import androidx.versionedparcelable.VersionedParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.ads.zzry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Parcel and binder rules of the library remnants: safe-parcel reading, proxies, stubs, bundles. */
@RunWith(RobolectricTestRunner.class)
public class BinderParcelRemnantsTest {

    /**
     * Fields are written out of id order with two unknown ids mixed in. The creator places each
     * field by its id, skips the unknown ones, and leaves the unwritten ids 4 and 5 null.
     */
    @Test
    public void adParcelCreatorReadsFieldsInAnyOrderAndSkipsUnknownIds() {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader reserves the header and returns its position; finishObjectHeader
        // writes the object's size there, which is how a reader finds the object's end.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 9, 99L);
        SafeParcelWriter.writeString(parcel, 42, "unknown", false);
        SafeParcelWriter.writeBoolean(parcel, 8, true);
        SafeParcelWriter.writeString(parcel, 6, "six", false);
        SafeParcelWriter.writeInt(parcel, 43, 7);
        SafeParcelWriter.writeBundle(parcel, 7, extras, false);
        SafeParcelWriter.writeLong(parcel, 3, 3L);
        SafeParcelWriter.writeString(parcel, 2, "two", false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // Written after the header is closed, so this int lies outside the object.
        parcel.writeInt(12345);
        parcel.setDataPosition(0);

        zzry request = (zzry) new AdParcelCreator().createFromParcel(parcel);
        assertEquals("two", request.stringField2);
        assertEquals(3L, request.longField3);
        assertNull(request.stringField4);
        assertNull(request.stringField5);
        assertEquals("six", request.stringField6);
        assertEquals("v", request.bundleField7.getString("k"));
        assertTrue(request.booleanField8);
        assertEquals(99L, request.longField9);
        // Reading stops at the object's end: what follows is untouched.
        assertEquals(12345, parcel.readInt());
        parcel.recycle();
    }

    /** A remote end that checks the interface token, lets the test read the request, then replies. */
    private static final class Remote extends Binder {
        /**
         * enforceInterface throws when the request's token differs from this one.
         */
        final String descriptor;
        final List<Integer> codes = new ArrayList<>();
        final List<Object> args = new ArrayList<>();
        /**
         * By default nothing past the token is read.
         */
        Consumer<Parcel> reader = data -> { };
        /**
         * By default the reply is only the no-exception header, which is all a void call reads.
         */
        Consumer<Parcel> replier = Parcel::writeNoException;

        Remote(String descriptor) {
            this.descriptor = descriptor;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // The code is recorded before the token check.
            codes.add(code);
            data.enforceInterface(descriptor);
            reader.accept(data);
            replier.accept(reply);
            return true;
        }
    }

    @Test
    public void omidProxySendsCodesAndArgumentsAndReadsTheReplyAfterItsHeader() throws Exception {
        Remote remote = new Remote("com.google.android.gms.ads.omid.IOmid");
        OmidServiceProxy omid = new OmidServiceProxy(remote);
        IBinder session = new Binder();
        IBinder view = new Binder();
        // Each lambda is a WrappedObject whose binder the proxy sends.
        WrappedObject sessionObject = () -> session;
        WrappedObject viewObject = () -> view;
        // Reads every remaining binder, so each call's arguments land in args in order.
        remote.reader = data -> {
            while (data.dataAvail() > 0) {
                remote.args.add(data.readStrongBinder());
            }
        };
        omid.registerAdView(sessionObject, viewObject);
        omid.startSession(sessionObject);
        omid.finishSession(sessionObject);
        omid.registerObstructionView(sessionObject, viewObject);
        // registerAdView sends 5 with session then view, startSession sends 4 and finishSession 7
        // with session, and registerObstructionView sends 8 with session then view, which gives
        // the six binders below.
        assertEquals(Arrays.asList(5, 4, 7, 8), remote.codes);
        assertEquals(Arrays.asList(session, view, session, session, session, view), remote.args);

        remote.codes.clear();
        remote.reader = data -> { };
        // The value follows the no-exception header, so the proxy must read the header first; the
        // int 1 reads as true.
        remote.replier = reply -> { reply.writeNoException(); reply.writeInt(1); };
        assertTrue(omid.isSessionActive(sessionObject));
        remote.replier = reply -> { reply.writeNoException(); reply.writeString("1.2"); };
        assertEquals("1.2", omid.getVersion());
        IBinder created = new Binder();
        // createSession writes a string, the view's binder, then four strings, and the reader
        // takes them back in that order.
        remote.reader = data -> remote.args.addAll(Arrays.asList(data.readString(), data.readStrongBinder(),
                data.readString(), data.readString(), data.readString(), data.readString()));
        remote.replier = reply -> { reply.writeNoException(); reply.writeStrongBinder(created); };
        remote.args.clear();
        // asBinder on the returned session gives back the binder the remote wrote.
        assertSame(created, omid.createSession("js", viewObject, "ref", "name", "1.0", "key").asBinder());
        assertEquals(Arrays.asList("js", view, "ref", "name", "1.0", "key"), remote.args);
        // isSessionActive, getVersion and createSession send codes 2, 6 and 9.
        assertEquals(Arrays.asList(2, 6, 9), remote.codes);

        remote.reader = data -> { };
        // readException on the proxy side rethrows the remote's exception as the same type.
        remote.replier = reply -> reply.writeException(new IllegalStateException("remote failed"));
        assertThrows(IllegalStateException.class, () -> omid.isSessionActive(sessionObject));
    }

    /**
     * The presentation callback sends code 1. Interstitial onNotify sends 3 with a string and
     * onAdClosed sends 2 with no argument. Native onResult sends 1 with an int and onMessage sends
     * 2 with a string.
     */
    @Test
    public void callbackProxiesSendTheirCodes() throws Exception {
        Remote presentation = new Remote("com.google.android.gms.ads.internal.appopen.client.IAppOpenAdPresentationCallback");
        new PresentationCallbackProxy(presentation).notifyPresentationEvent();
        assertEquals(Collections.singletonList(1), presentation.codes);

        Remote interstitial = new Remote("com.google.android.gms.ads.internal.mediation.client.rtb.IInterstitialCallback");
        // A call with no payload records "-", so the missing argument shows in args.
        interstitial.reader = data -> interstitial.args.add(data.dataAvail() > 0 ? data.readString() : "-");
        InterstitialCallbackProxy interstitialProxy = new InterstitialCallbackProxy(interstitial);
        interstitialProxy.onNotify("text");
        interstitialProxy.onAdClosed();
        assertEquals(Arrays.asList(3, 2), interstitial.codes);
        assertEquals(Arrays.asList("text", "-"), interstitial.args);

        Remote nativeRemote = new Remote("com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback");
        // The first transaction, from onResult, is read as an int and the rest as strings; a new
        // AdResult sends 1.
        nativeRemote.reader = data -> nativeRemote.args.add(nativeRemote.codes.size() == 1 ? (Object) data.readInt() : data.readString());
        NativeCallbackProxy nativeProxy = new NativeCallbackProxy(nativeRemote);
        nativeProxy.onResult(new AdResult());
        nativeProxy.onMessage("message");
        assertEquals(Arrays.asList(1, 2), nativeRemote.codes);
        assertEquals(Arrays.asList(1, "message"), nativeRemote.args);
    }

    /**
     * Builds a request as a proxy would: the token, then one string or one strong binder.
     */
    private static Parcel request(String descriptor, Object argument) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        if (argument instanceof String) {
            data.writeString((String) argument);
        } else {
            // Any argument that is not a String must be an IBinder, or the cast throws.
            data.writeStrongBinder((IBinder) argument);
        }
        return data;
    }

    /**
     * Codes 1 to 3 reach createAdapter, mMWhtp and ILaDbH with the string argument, and each
     * writes the no-exception header before its result; code 4 returns false and writes nothing.
     */
    @Test
    public void adapterCreatorStubDispatchesCodesAndWritesHeaderBeforeResult() throws Exception {
        String descriptor = "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator";
        IBinder adapter = new Binder();
        IBinder result = new Binder();
        List<String> calls = new ArrayList<>();
        AdapterCreatorStub stub = new AdapterCreatorStub() {
            public MediationAdapter createAdapter(String name) { calls.add("createAdapter " + name); return () -> adapter; }
            public boolean mMWhtp(String name) { calls.add("mMWhtp " + name); return true; }
            public jk0 ILaDbH(String name) { calls.add("ILaDbH " + name); return () -> result; }
        };
        Parcel reply = Parcel.obtain();
        assertTrue(stub.transact(1, request(descriptor, "a"), reply, 0));
        // Reading the header first keeps the next read aligned with the result.
        reply.readException();
        assertSame(adapter, reply.readStrongBinder());
        reply = Parcel.obtain();
        assertTrue(stub.transact(2, request(descriptor, "b"), reply, 0));
        reply.readException();
        // A true result is written as the int 1.
        assertEquals(1, reply.readInt());
        reply = Parcel.obtain();
        assertTrue(stub.transact(3, request(descriptor, "c"), reply, 0));
        reply.readException();
        assertSame(result, reply.readStrongBinder());
        reply = Parcel.obtain();
        assertFalse(stub.transact(4, request(descriptor, "d"), reply, 0));
        // An unhandled code leaves the reply empty.
        assertEquals(0, reply.dataSize());
        assertEquals(Arrays.asList("createAdapter a", "mMWhtp b", "ILaDbH c"), calls);

        // asInterface maps null to null, returns a local stub as itself, and wraps any other
        // binder in AdapterCreatorProxy.
        assertNull(AdapterCreatorStub.asInterface(null));
        assertSame(stub, AdapterCreatorStub.asInterface(stub));
        assertTrue(AdapterCreatorStub.asInterface(new Binder()) instanceof AdapterCreatorProxy);
    }

    /**
     * Code 1 reads a binder and hands it over as an AdCallback, and code 2 passes a string; code 3
     * returns false with an empty reply.
     */
    @Test
    public void bannerCallbackStubRoutesCodesAndAnswersOnlyHandledOnes() throws Exception {
        String descriptor = "com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback";
        List<Object> calls = new ArrayList<>();
        BannerCallbackStub stub = new BannerCallbackStub() {
            public void onAdLoaded(AdCallback callback) { calls.add(callback.asBinder()); }
            public void onAdFailed(String message) { calls.add(message); }
        };
        IBinder callback = new Binder();
        Parcel reply = Parcel.obtain();
        assertTrue(stub.transact(1, request(descriptor, callback), reply, 0));
        reply.readException();
        reply = Parcel.obtain();
        assertTrue(stub.transact(2, request(descriptor, "failed"), reply, 0));
        reply.readException();
        reply = Parcel.obtain();
        assertFalse(stub.transact(3, request(descriptor, "x"), reply, 0));
        assertEquals(0, reply.dataSize());
        // The binder recorded is the one sent, so the AdCallback passed to onAdLoaded is backed by
        // it.
        assertEquals(Arrays.asList(callback, "failed"), calls);
    }

    /**
     * putParcel ignores null. getParcel returns the stored item, or null for a missing key, a
     * wrong inner value or a non-bundle value. fromParcelable throws IllegalArgumentException on a
     * bundle or on null.
     */
    @Test
    public void bundleParcelsNullAndSingleItemRules() {
        VersionedParcelable item = new VersionedParcelable() { };
        Bundle bundle = new Bundle();
        BundleParcels.putParcel(bundle, "k", null);
        assertTrue(bundle.isEmpty());
        BundleParcels.putParcel(bundle, "k", item);
        assertSame(item, BundleParcels.getParcel(bundle, "k"));
        assertNull(BundleParcels.getParcel(bundle, "missing"));

        // An inner bundle holding a plain Bundle under PARCEL_KEY, where an item should be, reads
        // as null.
        Bundle wrongInner = new Bundle();
        wrongInner.putParcelable(BundleParcels.PARCEL_KEY, new Bundle());
        bundle.putParcelable("wrong", wrongInner);
        bundle.putParcelable("notBundle", new Intent());
        assertNull(BundleParcels.getParcel(bundle, "wrong"));
        assertNull(BundleParcels.getParcel(bundle, "notBundle"));
        assertThrows(IllegalArgumentException.class, () -> BundleParcels.fromParcelable(new Bundle()));
        assertThrows(IllegalArgumentException.class, () -> BundleParcels.fromParcelable(null));
    }

    /**
     * Lists keep their order and identity, and an empty list reads back empty. A missing key gives
     * null, and one non-ParcelImpl element makes the whole read null rather than a partial list.
     */
    @Test
    public void bundleParcelsListRules() {
        VersionedParcelable first = new VersionedParcelable() { };
        VersionedParcelable second = new VersionedParcelable() { };
        Bundle bundle = new Bundle();
        BundleParcels.putParcelList(bundle, "list", Arrays.asList(first, second));
        List<VersionedParcelable> read = BundleParcels.readParcelList(bundle, "list");
        assertEquals(2, read.size());
        assertSame(first, read.get(0));
        assertSame(second, read.get(1));

        BundleParcels.putParcelList(bundle, "empty", Collections.emptyList());
        assertTrue(BundleParcels.readParcelList(bundle, "empty").isEmpty());
        assertNull(BundleParcels.readParcelList(bundle, "missing"));

        Bundle mixed = new Bundle();
        mixed.putParcelableArrayList(BundleParcels.PARCEL_KEY,
                new ArrayList<>(Arrays.asList(new ParcelImpl(first), new Bundle())));
        bundle.putParcelable("mixed", mixed);
        assertNull(BundleParcels.readParcelList(bundle, "mixed"));
    }
}
