/*
 * Implements several callback interfaces in one class, driven by a kind code and a single captured
 * owner that each method casts to the type it needs. One callback stores a remote-config ad count
 * in preferences and resets an ad-click counter once a day. Another clears a dropped-event table
 * and stamps the last metrics upload time through SQL. A third turns a response bundle into a
 * token string or an IOException, and f picks one of two owner calls by kind.
 */
package app.dispatch;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import app.ui.AppPreferences;
import com.zalrorio.lite.ui.WelcomeScreenActivity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Adapter that serves several callback interfaces for a single captured owner.
 */
public final class CallbackAdapter implements m.a_2, x4.b_2.a_2, w4.q_2.a_2, q6.a_2, q6.d_2 {
    /**
     * Only f reads this: 1 selects one owner call, and any other value selects the other.
     */
    public final int kind;
    public final Object owner;

    /**
     * Stores the fetched ad count and, when more than 23 hours have passed since
     * the saved time, resets the clicked-ad counter.
     */
    @Override public final void a(q6.i_2 task) {
        WelcomeScreenActivity activity = (WelcomeScreenActivity) owner;
        int NONE = WelcomeScreenActivity.NONE;
        if (task.m()) {
            Boolean updated = (Boolean) task.i();
            if (updated) {
                try {
                    AppPreferences pref = activity.getPreferenceAdapter();
                    remoteconfig.RemoteConfig remoteConfig = activity.getMRemoteConfig();
                    // A missing or non-numeric AD_COUNT makes parseInt throw, and the empty catch
                    // then keeps the stored count while the time check below still runs.
                    int AD_COUNT = Integer.parseInt(remoteConfig.getString("AD_COUNT"));
                    pref.editor.putInt("AD_COUNT", AD_COUNT);
                    pref.editor.commit();
                } catch (Exception e) {
                }
                AppPreferences pref = activity.getPreferenceAdapter();
                long COUNT_TIME = pref.prefs.getLong("COUNT_TIME", 0);
                boolean isDiff;
                // A stored time of 0 means none was saved. In that branch the current time is put
                // into the editor but not committed here, and no reset happens.
                if (COUNT_TIME > 0) {
                    long d_3t = System.currentTimeMillis() - COUNT_TIME;
                    long hours = TimeUnit.MILLISECONDS.toHours(d_3t);
                    // toHours truncates, so 23.9 elapsed hours gives 23 and no reset; the reset
                    // needs 24 full hours.
                    isDiff = hours > 23;
                } else {
                    pref.editor.putLong("COUNT_TIME", System.currentTimeMillis());
                    isDiff = false;
                }
                if (isDiff) {
                    AppPreferences pref1 = activity.getPreferenceAdapter();
                    pref1.editor.putLong("COUNT_TIME", System.currentTimeMillis());
                    // Sets the counter back to 10 and restarts the window from now, committing
                    // both values together.
                    pref1.editor.putInt("AD_CLICKED_COUNT", 10);
                    pref1.editor.commit();
                }
            }
        }
    }

    /**
     * Clears the dropped-event table and records the current time as the last
     * metrics upload.
     */
    @Override public final Object apply(Object input) {
        w4.q_2 repository = (w4.q_2) owner;
        SQLiteDatabase database = (SQLiteDatabase) input;
        app.encoding.CursorColumns columns = w4.q_2.g;
        repository.getClass();
        {
            // The dropped events are cleared before the timestamp is written, both on the passed
            // database, and apply always returns null.
            database.compileStatement("DELETE FROM log_event_dropped").execute();
        }
        {
            StringBuilder s = new StringBuilder();
            s.append("UPDATE global_log_event_state SET last_metrics_upload_ms=");
            // The appended value is concatenated into the SQL text rather than bound as an
            // argument.
            s.append(repository.b.a());
            database.compileStatement(s.toString()).execute();
        }
        return null;
    }

    /**
     * Reads the token from the response bundle, falling back to the
     * "unregistered" entry; otherwise turns the reported error into an IOException.
     */
    @Override public final Object g(q6.i_2 task) {
        r8.r_2 registrar = (r8.r_2) owner;
        try {
            registrar.getClass();
            Bundle responseBundle = (Bundle) task.j(IOException.class);
            if (responseBundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            // Keys are checked in order: registration_id, then unregistered, then error. For
            // example, error=RST yields IOException("INSTANCE_ID_RESET"), while error=TIMEOUT
            // yields IOException("TIMEOUT").
            String token = responseBundle.getString("registration_id");
            if (token != null) {
                return token;
            } else {
                String unregisteredToken = responseBundle.getString("unregistered");
                if (unregisteredToken != null) {
                    return unregisteredToken;
                } else {
                    String errorStr = responseBundle.getString("error");
                    if ("RST".equals(errorStr)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (errorStr != null) {
                        throw new IOException(errorStr);
                    }
                    // A bundle with none of the three keys is logged with a stack trace and
                    // reported as SERVICE_NOT_AVAILABLE, the same as a null bundle.
                    Log.w("FirebaseMessaging", "Unexpected response: " + responseBundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
        } catch (Throwable th) {
            // The IOExceptions thrown above are caught here and rethrown unchanged, so callers of
            // g see checked exceptions that g does not declare.
            throw rethrow(th);
        }
    }

    public CallbackAdapter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override public final Object f() {
        switch (kind) {
            case 1: {
                return ((w4.d_2) owner).d();
            } default: {
                return ((w4.c) owner).o();
            }
        }
    }

    /** Rethrows any throwable, including checked ones, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so nothing must be declared. The
        // cast is unchecked and erased, so the original throwable is thrown as is and the method
        // never returns normally.
        throw (T) thrown;
    }
}
