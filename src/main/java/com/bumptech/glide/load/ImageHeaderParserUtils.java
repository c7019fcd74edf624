package com.bumptech.glide.load;

import d3.ArrayPool;

import j3.RecyclableBufferedInputStream;

import v3.ByteBufferUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {

    /**
     * Tries the parsers in list order and returns the first orientation that is not -1. A null
     * stream, an empty list or no match gives -1.
     */
    public static int getOrientation(ArrayPool byteArrayPool, InputStream is, List<ImageHeaderParser> parsers) throws IOException {
        int orientation;
        if (is == null) {
            return -1;
        }
        // Every parser must start reading from the same position, so a stream that cannot mark is
        // wrapped in one that can.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // The mark limit is 5242880 bytes (5 MiB). A parser that reads further may cause reset to
        // fail.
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
                // The stream is rewound even when a parser throws, so the next parser or the
                // caller reads from the start.
                is.reset();
            }
            i++;
        }
        return orientation;
    }

    /**
     * Returns the first type that is not UNKNOWN. Each parser starts at the same mark, and the
     * stream is reset after every attempt, including one that throws.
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
     * This is the same first-match search over a buffer. ByteBufferUtils.c runs after each parser,
     * whether it returns or throws.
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
                ByteBufferUtils.c(byteBuffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
                i++;
            } catch (Throwable throwable) {
                ByteBufferUtils.c(byteBuffer);
                throw throwable;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
