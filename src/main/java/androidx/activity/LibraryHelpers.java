/*
 * Gathers small static helpers that build strings, map integer codes to numbers or names, and
 * remap a float. They sit beside an image listener that closes each image handed to it. The
 * helpers share no state and need no call order, and each result comes only from the arguments and
 * the calls each one makes.
 */
package androidx.activity;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import camera.ImageReaderProxy;

import ids.Identifier;

import java.io.IOException;

import org.spongycastle.asn1.ASN1ObjectIdentifier;

import app.tasks.ImageProxy;
import tasks.Ordinals;

/**
 * Static helpers plus a listener that drains images no one asked for.
 * The optimiser merged them here from several libraries (string building, Glide's and Firebase's
 * state names, CameraX's image-discarding listener); only g is called, from DialogUtils,
 * BillingRepository and ExtendableSavedState.
 */
public final class LibraryHelpers implements ImageReaderProxy.OnImageAvailableListener {
    /**
     * Returns an Identifier built from b.
     */
    public static Identifier d(String a, String b) {
        new Identifier(a);
        return new Identifier(b);
    }

    /**
     * Appends one segment that starts with a space and names the view, its adapter, layout manager
     * and context. It then returns the builder's whole text, so anything already in builder stays
     * in front.
     */
    public static String e(RecyclerView view, StringBuilder builder) {
        builder.append(" " + view + ", adapter:" + view.getAdapter() + ", layout:" + view.getLayoutManager() + ", context:" + view.getContext());
        return builder.toString();
    }

    /**
     * StringBuilder appends a null message as the text null, so a message-less exception still
     * yields a string.
     */
    public static String f(IOException exception, StringBuilder builder) {
        builder.append(exception.getMessage());
        return builder.toString();
    }

    /**
     * Try-with-resources closes whatever b() returns, so the image is released rather than held.
     * An IllegalStateException from getting or closing it is logged, not rethrown.
     */
    @Override public void onImageAvailable(final ImageReaderProxy image) {
        try(final ImageProxy imageProxy = image.b()) {
            Log.d("ImageCapture", "Discarding ImageProxy which was inadvertently acquired: " + imageProxy);
        } catch(final IllegalStateException e) {
            Log.e("ImageCapture", "Failed to acquire latest image.", e);
        }
    }
    public static StringBuilder g(String a) {
        return new StringBuilder().append(a);
    }

    public static StringBuilder h(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static ASN1ObjectIdentifier i(String objectId) {
        return new ASN1ObjectIdentifier(objectId).intern();
    }

    public static int[] _values() {
        return Ordinals.values(15);
    }

    /**
     * Code 1 gives 100 and 2 gives 200; any other code leaves the switch and throw null raises a
     * NullPointerException.
     */
    public static int b(final int code) {
        switch(code) {
            case 1:
                return 100;
            case 2:
                return 200;
        }
        throw null;
    }

    /**
     * Example: value 5, min 2, scale 3, origin 10 gives (5 - 2) * 3 + 10 = 19.
     */
    public static float c(float value, float min, float scale, float origin) {
        return (value - min) * scale + origin;
    }

    /**
     * j, k, l and m each map codes from 1 upward to names in order. Any other code, such as 0, or
     * 7 for k, returns the four-letter string null and not a null reference.
     */
    public static String j(final int state) {
        return (state == 1) ? "NONE"
            : (state == 2) ? "ADDING"
            : (state == 3) ? "REMOVING"
            : "null";
    }

    public static String k(final int stage) {
        return (stage == 1) ? "INITIALIZE"
            : (stage == 2) ? "RESOURCE_CACHE"
            : (stage == 3) ? "DATA_CACHE"
            : (stage == 4) ? "SOURCE"
            : (stage == 5) ? "ENCODE"
            : (stage == 6) ? "FINISHED"
            : "null";
    }

    public static String l(final int status) {
        return (status == 1) ? "ATTEMPT_MIGRATION"
            : (status == 2) ? "NOT_GENERATED"
            : (status == 3) ? "UNREGISTERED"
            : (status == 4) ? "REGISTERED"
            : (status == 5) ? "REGISTER_ERROR"
            : "null";
    }

    public static String m(final int result) {
        return (result == 1) ? "OK"
            : (result == 2) ? "TRANSIENT_ERROR"
            : (result == 3) ? "FATAL_ERROR"
            : (result == 4) ? "INVALID_PAYLOAD"
            : "null";
    }
}
