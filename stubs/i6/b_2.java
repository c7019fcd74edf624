// Stand-in for the Play Billing client's internal immutable list under its renamed name: f is the
// empty list handed to listeners when a query fails.
package i6;

import java.util.Collections;
import java.util.List;

public final class b_2 {
    private b_2() {
    }

    public static final List f = Collections.emptyList();
}
