// Stand-in for kotlin.coroutines.jvm.internal.DebugMetadata under its renamed name. Only the purchase
// check (app.billing.ProcessPurchasesCoroutine) still uses it by this name.
package xc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface e_2 {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
