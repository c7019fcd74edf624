// Stand-in for the Play Billing client's queryPurchasesAsync time-out under its renamed name.
package w2;

public final class m_2 implements Runnable {
    private final PurchasesResponseListener listener;

    public m_2(int kind, PurchasesResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(u_2.k, i6.b_2.f);
    }
}
