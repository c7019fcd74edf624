/*
 * Asks a list of image header parsers, in order, for an image's type or orientation, and returns
 * the first answer that is not UNKNOWN or -1. Each overload restores its source between parsers,
 * so every parser starts from the same place: streams are marked once and then reset, byte buffers
 * are rewound, and file descriptors are rewound and wrapped again. If a parser throws, the source
 * is still restored, the exception propagates, and the remaining parsers are skipped. A null
 * stream or buffer, an empty parser list, or parsers that give no answer all yield UNKNOWN or -1.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {

    /**
     * Returns -1 for a null stream or when no parser gives another value. A parser's exception
     * passes through only after the finally block has reset the stream.
     */
    public static int getOrientation(ArrayPool byteArrayPool, InputStream is, List<ImageHeaderParser> parsers) throws IOException {
        int orientation;
        if (is == null) {
            return -1;
        }
        // Reset is needed between parsers, so a stream without mark support is wrapped in a
        // buffered stream whose buffer comes from byteArrayPool.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // 5242880 is 5 MiB (5 × 1024 × 1024). A parser that reads further than this before the
        // reset may leave no valid mark, and the reset can then throw.
        is.mark(5242880);
        int size = parsers.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                orientation = -1;
                break;
            }
            ImageHeaderParser imageHeaderParser = parsers.get(i);
            try {
                orientation = imageHeaderParser.getOrientation(is, byteArrayPool);
                if (orientation != -1) {
                    break;
                }
            } finally {
                // Runs on success, on -1 and on an exception alike, so the next parser, or the
                // caller, finds the stream back at the mark.
                is.reset();
            }
            i++;
        }
        return orientation;
    }

    /**
     * Follows the same flow as getOrientation, with UNKNOWN in place of -1. The reset is written
     * out on both the normal path and the exception path rather than in finally.
     */
    public static ImageHeaderParser.ImageType getType(ArrayPool byteArrayPool, InputStream is, List<ImageHeaderParser> parsers) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        is.mark(5242880);
        int size = parsers.size();
        int i = 0;
        while (i < size) {
            ImageHeaderParser imageHeaderParser = parsers.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(is);
                is.reset();
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
                i++;
            } catch (Throwable throwable) {
                is.reset();
                throw throwable;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * For a ByteBuffer no mark is needed, because rewinding returns the buffer to its start for
     * the next parser. A null buffer yields UNKNOWN.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = parsers.size();
        int i = 0;
        while (i < size) {
            ImageHeaderParser imageHeaderParser = parsers.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(byteBuffer);
                ByteBufferUtil.rewind(byteBuffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
                i++;
            } catch (Throwable throwable) {
                ByteBufferUtil.rewind(byteBuffer);
                throw throwable;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // Glide 4.16 calls the members below by these signatures: this class takes the place of its own.

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        // Forwards the arguments in the pool, stream, parsers order, so both argument orders
        // behave the same.
        return getType(byteArrayPool, is, parsers);
    }

    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        return getOrientation(byteArrayPool, is, parsers);
    }

    /** The first orientation that is not -1; the buffer is rewound after each parser. */
    public static int getOrientation(List<ImageHeaderParser> parsers, ByteBuffer buffer, ArrayPool byteArrayPool) throws IOException {
        // A null buffer gives -1 without consulting any parser.
        if (buffer == null) {
            return -1;
        }
        for (ImageHeaderParser parser : parsers) {
            try {
                int orientation = parser.getOrientation(buffer, byteArrayPool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                ByteBufferUtil.rewind(buffer);
            }
        }
        return -1;
    }

    /** Each parser reads the file from its start, through a stream that is released after it. */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) throws IOException {
        // rewindAndGet runs before each parser, so each new FileInputStream starts at the
        // beginning of the file. When both of two parsers run, the descriptor is rewound four
        // times: once before and once after each parser.
        for (ImageHeaderParser parser : parsers) {
            RecyclableBufferedInputStream is = null;
            try {
                is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                ImageHeaderParser.ImageType type = parser.getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                if (is != null) {
                    // is stays null if opening the stream threw, so release runs only for a
                    // wrapper that was actually created.
                    is.release();
                }
                rewinder.rewindAndGet();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int getOrientation(List<ImageHeaderParser> parsers, ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) throws IOException {
        for (ImageHeaderParser parser : parsers) {
            RecyclableBufferedInputStream is = null;
            try {
                is = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                int orientation = parser.getOrientation(is, byteArrayPool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                if (is != null) {
                    is.release();
                }
                rewinder.rewindAndGet();
            }
        }
        return -1;
    }
}
