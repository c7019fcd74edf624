// Stand-in for kotlin.coroutines.Continuation under its renamed name. Every object typed so is a
// kotlin Continuation too (xc.h_2, or the forwarder xc.h_2 makes for a kotlinx continuation). Only
// the purchase check (app.billing.ProcessPurchasesCoroutine) still uses it by this name.
package vc;

public interface d_2<T> {
}
