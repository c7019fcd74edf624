// Stand-in for the Google Mobile Ads SDK's object wrapper (IObjectWrapper) passed over binder.
package wrapper;

import android.os.IInterface;

public interface ContextHolder extends IInterface {
}
