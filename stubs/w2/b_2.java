// Stand-in for the Play Billing BillingClientStateListener under its renamed name: b is
// onBillingSetupFinished, c is onBillingServiceDisconnected.
package w2;

public interface b_2 {
    void b(d_2 billingResult);

    void c();
}
