/*
 * Abstract base for local mute-reason objects, built with a null interface descriptor.
 */
package ads.client;

import internal.RemoteStub;

public abstract class MuteThisAdReasonStub extends RemoteStub implements MuteThisAdReason {
    public static final int REASON_NONE = 0;

    protected MuteThisAdReasonStub() {
        super(null);
    }
}
