// Stand-in for the Google Mobile Ads SDK's AdListener under its renamed name: b = onAdClicked,
// d = onAdFailedToLoad. Both do nothing unless overridden.
package b5;

public abstract class c {
    public void b() {
    }

    public void d(k_2 error) {
    }
}
