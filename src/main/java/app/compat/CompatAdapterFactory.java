package app.compat;

import kotlin.random.Random;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.internal.PlatformImplementations;
import kotlin.random.jdk8.PlatformThreadLocalRandom;

import java.lang.reflect.Field;

public class CompatAdapterFactory extends PlatformImplementations {

    @Override
    public final Random defaultPlatformRandom() {
        Integer sdk = SdkInfo.sdkInt;
        // An unknown SDK level counts as new, so PlatformThreadLocalRandom is the default. Levels 34
        // and above also get it.
        boolean useSafeWrapper = (sdk == null) || (sdk >= 34);
        return useSafeWrapper 
            ? new PlatformThreadLocalRandom()
            : new FallbackThreadLocalRandom();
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
