// Stand-in for Firebase Messaging's WithinAppServiceConnection under a renamed name. Messaging is
// a service that can't be reached here: PendingRequest = its BindRequest, the intent sent to the
// service and the result that completes when it is done with (complete = finish).
package messaging;

import android.content.Intent;

import java.util.concurrent.CompletableFuture;

public final class ServiceBinding {
    private ServiceBinding() {
    }

    public static final class PendingRequest {
        public final Intent intent;
        public final CompletableFuture<Void> result = new CompletableFuture<>();

        public PendingRequest(Intent intent) {
            this.intent = intent;
        }
    }
}
