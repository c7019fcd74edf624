/*
 * Paid-event listener whose constructor ignores the provider it is given.
 */
package ads.client;

import listeners.ListenerProvider;

public final class PaidEventListenerImpl extends PaidEventListenerStub {
    public PaidEventListenerImpl(ListenerProvider listenerProvider) {}
}
