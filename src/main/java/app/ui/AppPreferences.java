/*
 * Stores app settings in one private SharedPreferences file named ApplicationPreferences. Reads go
 * through prefs and writes go through one shared editor. getInstance creates a single copy the
 * first time it is called and returns that copy on every later call.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPreferences {

    public final SharedPreferences prefs;

    /**
     * Created once in the constructor and reused by every setter. Each setter commits straight
     * after its put, so the value is written before the setter returns.
     */
    public final SharedPreferences.Editor editor;

    /**
     * Built with the context given to the first getInstance call; contexts passed to later calls
     * are ignored.
     */
    public static AppPreferences instance;

    public AppPreferences(Context context) {
        super();

        this.prefs = context.getSharedPreferences("ApplicationPreferences", Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
    }

    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }

        return instance;
    }

    public static AppPreferences getAdapterInstance(Context context) {
        return getInstance(context);
    }

    public final int getPurchaseCount() {
        // Returns 1 when PURCHASE_COUNT_SCREEN has never been written.
        return this.prefs.getInt("PURCHASE_COUNT_SCREEN", 1);
    }

    public final boolean isCameraHomeScreen() {
        return this.prefs.getBoolean("CAMERA_HOME_SCREEN", false);
    }

    public final void setRatingGiven() {
        this.editor.putBoolean("IS_GAVE_RATING", true);
        this.editor.commit();
    }

    public final void setPurchaseCount(int value) {
        this.editor.putInt("PURCHASE_COUNT_SCREEN", value);
        this.editor.commit();
    }

    public final void incrementAdClickCount() {
        // A missing count reads as 0, so the first call stores 1; a stored 4 becomes 5.
        int clickCount = this.prefs.getInt("AD_CLICKED_COUNT", 0);
        ++clickCount;
        this.editor.putInt("AD_CLICKED_COUNT", clickCount);
        this.editor.commit();
    }
}
