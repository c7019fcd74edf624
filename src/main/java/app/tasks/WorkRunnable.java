/*
 * Runs one of several unrelated jobs chosen by kind, casting target and arg to the types each case
 * expects. Kind 0 moves a captured image file to its destination and deletes the temporary file.
 * It then reports failure through the saver, or posts success to the saver's executor as a
 * DeferredTask. Kind 2 is a long-running loop that feeds recorded audio into encoder o and writes
 * encoded samples through r under lock g, then stops the recorder and encoder before setting flag
 * h. Kinds 1, 4 and 5 forward a value to a callback.
 */
package app.tasks;

import android.content.ContentValues;
import android.graphics.Typeface;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.RejectedExecutionException;

public final class WorkRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public WorkRunnable(int kind, Object target, Object arg) {
        this.kind = kind; this.target = target; this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ImageSaver saver = (ImageSaver) target;
                File imageFile = (File) arg;
                // These defaults describe the error path: errorType starts at 1, so a branch that
                // sets only errorMessage, such as a null insert result, is still reported as a
                // failure.
                Exception saveError = null;
                String errorMessage = null;
                int errorType = 1;
                Uri resultUri = null;
                try {
                    Uri insertionUri = null;
                    try {
                        ContentValues values;
                        // The insert branch needs all three of d.c, d.b and d.d. Otherwise the
                        // checks fall through to d.e, then d.a, and when none is set the save
                        // counts as success with a null result URI.
                        if (saver.d.c != null && saver.d.b != null && saver.d.d != null) {
                            values = new ContentValues(saver.d.d);

                            // On API 29 and later the row is inserted with is_pending set to 1
                            // while the bytes are written.
                            if (Build.VERSION.SDK_INT >= 29) {
                                values.put("is_pending", Integer.valueOf(1));
                            }
                            insertionUri = saver.d.b.insert(saver.d.c, values);
                            resultUri = insertionUri;
                            if (resultUri == null) {
                                errorMessage = "Failed to insert URI.";
                            } else {
                                boolean saved = saver.b(imageFile, insertionUri);
                                if (!saved) {
                                    errorMessage = "Failed to save to URI.";
                                }

                                // e is called with the inserted URI whether or not the write
                                // succeeded; errorType becomes 0 only when saved is true.
                                saver.e(insertionUri);
                                errorType = saved ? 0 : 1;
                            }
                        } else if (saver.d.e != null) {
                            ImageSaver.a(imageFile, saver.d.e);
                            errorType = 0;
                        } else if (saver.d.a != null) {
                            // An existing file at the destination is deleted first so renameTo can
                            // take its place; resultUri is set from the destination even when the
                            // rename fails.
                            if (saver.d.a.exists()) {
                                saver.d.a.delete();
                            }
                            if (!imageFile.renameTo(saver.d.a)) {
                                errorType = 1;
                                errorMessage = "Failed to rename file.";
                            } else {
                                errorType = 0;
                            }
                            resultUri = Uri.fromFile(saver.d.a);
                        } else {
                            errorType = 0;
                        }
                    } catch (IOException | IllegalArgumentException e) {
                        errorType = 1;
                        errorMessage = "Failed to write destination file.";
                        saveError = e;
                        resultUri = insertionUri;
                    }
                } finally {
                    // Make sure the file is always deleted even if some unknown runtime exception
                    // is thrown.
                    imageFile.delete();
                }
                // Errors go to saver.d with the collected type, message and cause. Success is
                // posted to saver.f so that onImageSaved runs on that executor, and a rejected
                // post is only logged.
                if (errorType != 0) {
                    saver.d(errorType, errorMessage, saveError);
                } else {
                    try {
                        saver.f.execute(new DeferredTask(0, saver, resultUri));
                    } catch (RejectedExecutionException e) {
                        Logger.b("ImageSaver", "Application executor rejected executing "
                                + "OnImageSavedCallback.onImageSaved callback. Skipping.");
                    }
                }
                return;
            case 1:

                // Hands the surface request straight to the callback, on whichever thread runs
                // this task.
                CameraXTaskHost.TaskCallback cb = (CameraXTaskHost.TaskCallback) target;
                SurfaceRequest req = (SurfaceRequest) arg;
                cb.accept(req);
                return;
            case 2:

                VideoCapture videoCapture = (VideoCapture) target;
                VideoCapture.f_2 encoderErrorListener = (VideoCapture.f_2) arg;
                long lastAudioRecordedTimestamp = 0L;
                boolean audioEOS;
                // The loop runs while y stays true and no end-of-stream sample has been drained; i
                // is a one-shot stop request that is cleared here.
                for (audioEOS = false; !audioEOS && videoCapture.y; ) {
                    // Setting y to false makes this pass queue its input with
                    // BUFFER_FLAG_END_OF_STREAM, and ends the outer loop before the next pass.
                    if (videoCapture.i.get()) {
                        videoCapture.i.set(false);
                        videoCapture.y = false;
                    }
                    // While o or w is null, nothing is read or drained and the loop only rechecks
                    // its flags.
                    if (videoCapture.o != null && videoCapture.w != null) {
                        int audioBufferIndex;
                        try {
                            // A negative timeout blocks until an input buffer is free.
                            audioBufferIndex = videoCapture.o.dequeueInputBuffer(-1L);
                            if (audioBufferIndex >= 0) {
                                ByteBuffer audioBuffer = videoCapture.o.getInputBuffer(audioBufferIndex);
                                ((Buffer) audioBuffer).clear();
                                int length = videoCapture.w.read(audioBuffer, videoCapture.x_3);
                                if (length > 0) {
                                    // The presentation time is System.nanoTime() converted to
                                    // microseconds, e.g. 12,345,678,000 ns gives 12,345,678 us; a
                                    // read of zero or fewer bytes queues nothing.
                                    videoCapture.o.queueInputBuffer(audioBufferIndex, 0, length, (System.nanoTime()) / 1000, videoCapture.y ? 0 : MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                }
                            }
                        } catch (MediaCodec.CodecException e) {
                            // Input failures are logged, and the pass still goes on to drain
                            // output.
                            Logger.d("VideoCapture", "audio dequeueInputBuffer CodecException " + e.getMessage());
                        } catch (IllegalStateException e) {
                            Logger.d("VideoCapture", "audio dequeueInputBuffer IllegalStateException " + e.getMessage());
                        }
                        while (true) {
                            // A timeout of 0 polls without waiting. Both INFO codes are negative,
                            // so the drain loop ends after either one, and also once an
                            // end-of-stream sample has been handled.
                            audioBufferIndex = videoCapture.o.dequeueOutputBuffer(videoCapture.k, 0);
                            switch (audioBufferIndex) {
                                case MediaCodec.INFO_TRY_AGAIN_LATER:
                                    // Try again later.
                                    break;
                                default:
                                    // Timestamps must strictly rise: with the last at 5,000 us, a
                                    // sample at 5,000 is released unwritten and
                                    // lastAudioRecordedTimestamp stays 5,000.
                                    if (videoCapture.k.presentationTimeUs > lastAudioRecordedTimestamp) {
                                        // Get encoded data and write into muxer.
                                        ByteBuffer audioBuffer = videoCapture.o.getOutputBuffer(audioBufferIndex);
                                        ((Buffer) audioBuffer).position(videoCapture.k.offset);

                                        // Samples are written only after the format-change branch
                                        // has set s; earlier ones are released unwritten but still
                                        // update the timestamp and the end-of-stream check.
                                        if (videoCapture.s.get()) {
                                            try {
                                                // Empty samples and zero timestamps are logged
                                                // instead of written. Writes take lock g, the same
                                                // lock held when the track is added and r is
                                                // started.
                                                if (videoCapture.k.size > 0 && videoCapture.k.presentationTimeUs > 0) {
                                                    synchronized (videoCapture.g) {
                                                        if (!videoCapture.m.get()) {
                                                            Logger.d("VideoCapture", "First audio sample written.");
                                                            videoCapture.m.set(true);
                                                        }
                                                        videoCapture.r.writeSampleData(videoCapture.u, audioBuffer, videoCapture.k);
                                                    }
                                                } else {
                                                    Logger.d("VideoCapture", "mAudioBufferInfo size: " + videoCapture.k.size + " presentationTimeUs: " + videoCapture.k.presentationTimeUs);
                                                }
                                            } catch (Exception e) {
                                                // A failed write is logged with its size, offset and
                                                // timestamp and does not stop encoding.
                                                Logger.b("VideoCapture", "audio error:size=" + videoCapture.k.size
                                                        + "/offset=" + videoCapture.k.offset + "/timeUs="
                                                        + videoCapture.k.presentationTimeUs);
                                                e.printStackTrace();
                                            }
                                        }
                                        // The output buffer is released on both the written and
                                        // the skipped path so the encoder can reuse it.
                                        videoCapture.o.releaseOutputBuffer(audioBufferIndex, false);
                                        audioEOS = (videoCapture.k.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                                        lastAudioRecordedTimestamp = videoCapture.k.presentationTimeUs;
                                    } else {
                                        Logger.h("VideoCapture", "Drops frame, current frame's timestamp "
                                                + videoCapture.k.presentationTimeUs + " is earlier that last frame "
                                                + lastAudioRecordedTimestamp);
                                        videoCapture.o.releaseOutputBuffer(audioBufferIndex, false);
                                    }
                                    break;
                                case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                                    synchronized (videoCapture.g) {
                                        // The track index from addTrack goes into u; r is started
                                        // and s set only when both u and t_3 are non-negative.
                                        videoCapture.u = videoCapture.r.addTrack(videoCapture.o.getOutputFormat());
                                        if (videoCapture.u >= 0 && videoCapture.t_3 >= 0) {
                                            Logger.d("VideoCapture", "MediaMuxer start on audio encoder thread.");
                                            videoCapture.r.start();
                                            videoCapture.s.set(true);
                                        }
                                    }
                                    break;
                            }
                            if (audioBufferIndex < 0 || audioEOS) {
                                break;
                            }
                        }
                    }
                }

                // Stop encoding.
                try {
                    // Each stop failure goes to the error listener with code 1 and does not
                    // prevent the next step.
                    Logger.d("VideoCapture", "audioRecorder stop");
                    videoCapture.w.stop();
                } catch (IllegalStateException e) {
                    encoderErrorListener.onError(1, "Audio recorder stop failed!", e);
                }

                try {
                    videoCapture.o.stop();
                } catch (IllegalStateException e) {
                    encoderErrorListener.onError(1, "Audio encoder stop failed!", e);
                }
                Logger.d("VideoCapture", "Audio encode thread end");
                // h is set only after both stops have been attempted.
                videoCapture.h.set(true);
                break;
            case 3:

                o.e_2 cropView = (o.e_2) target;
                cropView.getClass();
                throw null;
            case 4:

                o.l_2 irq = (o.l_2) target;
                CodedException exc = (CodedException) arg;

                // Exactly one of d() and f() must be non-null. With only d() the error goes to its
                // b, with only f() it goes to onError, and both or neither throws
                // IllegalStateException.
                boolean hasCapturedCallback = irq.d() != null;
                boolean hasSavedCallback = irq.f() != null;

                if (hasCapturedCallback && !hasSavedCallback) {
                    Objects.requireNonNull(irq.d()).b(exc);
                } else if (hasSavedCallback && !hasCapturedCallback) {
                    Objects.requireNonNull(irq.f()).onError(exc);
                } else {
                    throw new IllegalStateException("One and only one callback is allowed.");
                }
                break;
            case 5:
                ((androidx.core.content.res.ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) arg);
                break;
            default:
                ((u1.q_2) target).getClass();
                new ArrayList<>(0);
                throw null;
        }
    }
}
