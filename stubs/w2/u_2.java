// Stand-in for the Play Billing client's table of fixed BillingResults under its renamed name.
package w2;

public final class u_2 {
    private u_2() {
    }

    /** FEATURE_NOT_SUPPORTED for consume. */
    public static final d_2 b = new d_2(-2, "Billing service does not support consume.");
    /** BILLING_UNAVAILABLE: no store service on the device. */
    public static final d_2 c = new d_2(3, "Billing service unavailable on device.");
    /** DEVELOPER_ERROR: a connection is already being made. */
    public static final d_2 d = new d_2(5, "Client is already in the process of connecting to billing service.");
    /** DEVELOPER_ERROR: invalid product type. */
    public static final d_2 e = new d_2(5, "Invalid product type.");
    /** DEVELOPER_ERROR: invalid purchase token. */
    public static final d_2 g = new d_2(5, "Invalid purchase token.");
    /** ERROR: the request could not be scheduled. */
    public static final d_2 h = new d_2(6, "An internal error occurred.");
    /** OK. */
    public static final d_2 i = new d_2(0, "");
    /** SERVICE_DISCONNECTED: the client is not connected (or was closed). */
    public static final d_2 j = new d_2(-1, "Service connection is disconnected.");
    /** SERVICE_TIMEOUT. */
    public static final d_2 k = new d_2(-3, "Timeout communicating with service.");
    /** FEATURE_NOT_SUPPORTED for subscriptions. */
    public static final d_2 l = new d_2(-2, "Client does not support subscriptions.");
}
