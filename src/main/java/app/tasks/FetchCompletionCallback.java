/*
 * A two-field callback serving several interfaces, each casting owner and value differently. then
 * records a remote-config fetch outcome in shared preferences. resolve publishes a request
 * callback through an atomic reference and returns a cancellation tag. compute fetches through a
 * view-model holder's backend for a delivery context.
 */
package app.tasks;

import app.bridge.RequestBridge;
import app.delivery.DeliveryContext;
import app.dispatch.Dispatcher;
import app.functions.Mapper;
import app.holders.ViewModelHolder;
import app.items.Item;
import app.remote.ConfigFetchException;
import app.sync.ResultBridge;

import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

public final class FetchCompletionCallback implements Mapper,
        RequestBridge.RequestListener, ResultBridge.ResultListener, TaskContinuation {
    public final Object owner;
    public final Object value;

    public FetchCompletionCallback(Object owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final Object apply(Object obj) {
        Dispatcher.Entry entry = (Dispatcher.Entry) this.owner;
        Item item = (Item) obj;
        item.bind(null);
        throw null;
    }

    @Override
    public final Object then(AsyncResult result) {
        int[] unusedStatuses = com.google.firebase.remoteconfig.internal.a_2.j;
        com.google.firebase.remoteconfig.internal.a_2 handler = (com.google.firebase.remoteconfig.internal.a_2) this.owner;
        Date date = (Date) this.value;
        // Success writes status -1 and value's Date in milliseconds as the last fetch time, in one
        // edit. Failure writes only the status, leaving the stored time as it was: 2 for a
        // ConfigFetchException, 1 for any other error. A failed result whose error is null writes
        // nothing.
        if (result.isSuccess()) {
            com.google.firebase.remoteconfig.internal.b_2 prefsHolder = handler.g;
            // Each edit is made while synchronized on prefsHolder.b, and apply commits it to the
            // preferences asynchronously.
            synchronized (prefsHolder.b) {
                prefsHolder.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception error = result.error();
            if (error != null) {
                if (error instanceof ConfigFetchException) {
                    com.google.firebase.remoteconfig.internal.b_2 prefsHolder = handler.g;
                    synchronized (prefsHolder.b) {
                        prefsHolder.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    com.google.firebase.remoteconfig.internal.b_2 prefsHolder = handler.g;
                    synchronized (prefsHolder.b) {
                        prefsHolder.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // The incoming result is returned unchanged, so later continuations see the same outcome
        // this one recorded.
        return result;
    }

    @Override
    public final String resolve(RequestBridge.RequestCallback requestCallback) {
        ((AtomicReference<RequestBridge.RequestCallback>) this.owner).set(requestCallback);
        return ((String) this.value) + "-cancellation";
    }

    @Override
    public final Object compute() {
        ViewModelHolder viewModelHolder = (ViewModelHolder) this.owner;
        DeliveryContext deliveryContext = (DeliveryContext) this.value;
        // The backend's result is returned as is, and any exception it throws propagates to the
        // caller of compute.
        return viewModelHolder.backend.fetch(deliveryContext);
    }
}
