// Stand-in for two Google Mobile Ads SDK callbacks merged under one renamed name: the
// FullScreenContentCallback (h = clicked, i = dismissed, k = failed to show, m = shown) and the
// ad load callback (j = failed to load, l = loaded). All do nothing unless overridden.
package b5;

import listeners.LoadCallback;

public abstract class j_2 implements LoadCallback {
    public void h() {
    }

    public void i() {
    }

    public void k(a_2 error) {
    }

    public void m() {
    }

    public void j(k_2 error) {
    }

    public void l(Object ad) {
    }

    @Override
    public final void onLoaded(Object ad) {
        l(ad);
    }

    @Override
    public final void onFailedToLoad(Object error) {
        j((k_2) error);
    }
}
