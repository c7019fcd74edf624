package app.compat;

import adapters.Adapter;
import adapters.LegacyAdapter;
import factory.AdapterFactory;
import modern.ModernAdapter;

import java.lang.reflect.Field;

public class CompatAdapterFactory extends AdapterFactory {

    @Override
    public final Adapter createAdapter() {
        Integer sdk = SdkInfo.sdkInt;
        // An unknown SDK level counts as new, so ModernAdapter is the default. Levels 34 and above
        // also get it.
        boolean useSafeWrapper = (sdk == null) || (sdk >= 34);
        return useSafeWrapper 
            ? new ModernAdapter()
            : new LegacyAdapter();
    }

    // Reads Build.VERSION.SDK_INT reflectively; stays null when unavailable or not positive.
    public static final class SdkInfo {

        public static final Integer sdkInt;


        static {
            Integer result = null;
            try {
                Class<?> versionClass = Class.forName("android.os.Build$VERSION");
                Field field = versionClass.getField("SDK_INT");
                Object fieldValue = field.get(null);
                if (fieldValue instanceof Integer) {
                    result = (Integer) fieldValue;
                }
            } catch (Throwable t) {
            }
            sdkInt = (result != null && result > 0) ? result : null;
        }
        
    }

}
