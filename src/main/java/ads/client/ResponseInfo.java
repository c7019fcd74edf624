/*
 * Binder interface describing a load response: its ids, adapter class name, adapter responses and
 * extras bundle.
 */
package ads.client;

import android.os.Bundle;
import android.os.IInterface;

import java.util.ArrayList;

public interface ResponseInfo extends IInterface {
    String getResponseId();
    String getMediationAdapterClassName();

    ArrayList getAdapterResponses();
    AdapterResponseParcel getAdapterResponse();

    Bundle getExtras();
}
