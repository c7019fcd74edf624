// Stand-in for a Firebase datatransport DefaultScheduler lambda under a renamed name: stores the
// decorated event for its context (kept by the scheduler's run; nothing is uploaded here).
package scheduling;

import transport.DecoratedEvent;
import transport.TransportContext;

public final class ScheduledEventTask {
    public final EventScheduler scheduler;
    public final TransportContext context;
    public final DecoratedEvent event;
    public final int kind;

    public ScheduledEventTask(EventScheduler scheduler, TransportContext context, DecoratedEvent event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }

    public Object run() {
        return event;
    }
}
