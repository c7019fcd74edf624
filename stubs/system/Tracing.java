// Stand-in for androidx.core's TraceCompat under a renamed name; hands on to it. traceMode = its
// API-level switch as the optimised build reads it.
package system;

import androidx.core.os.TraceCompat;

public final class Tracing {
    public static int traceMode;

    private Tracing() {
    }

    public static final class Section {
        private Section() {
        }

        public static void begin(String name) {
            TraceCompat.beginSection(name);
        }

        public static void end() {
            TraceCompat.endSection();
        }
    }
}
