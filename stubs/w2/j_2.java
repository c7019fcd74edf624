// Stand-in for the Play Billing client's consumeAsync time-out under its renamed name.
package w2;

public final class j_2 implements Runnable {
    private final ConsumeResponseListener listener;

    public j_2(int kind, ConsumeResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(u_2.k);
    }
}
