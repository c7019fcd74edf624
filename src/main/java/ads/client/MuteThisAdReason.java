/*
 * Binder interface exposing one value, the text of a mute reason.
 */
package ads.client;

import android.os.IInterface;

public interface MuteThisAdReason extends IInterface {
    String getReason();
}
