// Stand-in for the Google Mobile Ads SDK's client registry under a second renamed name; see
// ads.client.AdClients.
package adclient;

public final class ClientRegistry {
    public static final ClientRegistry INSTANCE = new ClientRegistry();

    public final ClientFactory factory = new ClientFactory();
}
