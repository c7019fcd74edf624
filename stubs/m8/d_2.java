// Stand-in for Firebase Installations under its renamed name (m8.d_2). Installations is a service
// that can't be reached here: registration and refresh never reach a backend.
package m8;

import android.util.Log;

public final class d_2 {
    /** doRegistrationOrRefresh */
    public void b(boolean forceRefresh) {
        Log.d("FirebaseInstallations", "registration not made (no backend), forceRefresh=" + forceRefresh);
    }
}
