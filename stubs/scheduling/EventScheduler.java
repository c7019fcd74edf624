// Stand-in for Firebase datatransport's DefaultScheduler under a renamed name (datatransport is a
// service not used here): backendRegistry = the backends by name, guard runs the store steps.
package scheduling;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import backends.Backend;

public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("TransportRuntime");

    public final Map<String, Backend> backendRegistry = new HashMap<>();
    public final Guard guard = new Guard();

    public static final class Guard {
        public Object runGuarded(ScheduledEventTask task) {
            return task.run();
        }
    }
}
