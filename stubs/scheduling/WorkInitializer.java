// Stand-in for Firebase datatransport's WorkInitializer under a renamed name: eventStore = the
// stored contexts, scheduler = the upload scheduler.
package scheduling;

import java.util.ArrayList;
import java.util.List;

import transport.TransportContext;

public final class WorkInitializer {
    public final Store eventStore = new Store();
    public final Scheduler scheduler = new Scheduler();

    public static final class Store {
        public final List<TransportContext> contexts = new ArrayList<>();

        public Iterable<TransportContext> loadActiveContexts() {
            return contexts;
        }
    }

    public static final class Scheduler {
        public final List<TransportContext> scheduled = new ArrayList<>();

        public void schedule(TransportContext context, int attemptNumber) {
            scheduled.add(context);
        }
    }
}
