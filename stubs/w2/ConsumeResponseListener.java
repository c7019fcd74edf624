// Stand-in for the Play Billing ConsumeResponseListener: a is onConsumeResponse.
package w2;

public interface ConsumeResponseListener {
    void a(d_2 billingResult);
}
