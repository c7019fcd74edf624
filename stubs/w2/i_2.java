// Stand-in for the Play Billing client's consumeAsync task under its renamed name: consumes the
// held purchase with the token of the params.
package w2;

import java.util.concurrent.Callable;

public final class i_2 implements Callable<Void> {
    private final a_2 client;
    private final com.google.gson.internal.j_2 params;
    private final ConsumeResponseListener listener;

    public i_2(a_2 client, com.google.gson.internal.j_2 params, ConsumeResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        listener.a(client.consume(params.a));
        return null;
    }
}
