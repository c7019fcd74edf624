/*
 * Adapts NewestFirstComparator to java.util.Comparator, so a sort puts the most recently modified
 * files first.
 */
package app.ui;

import java.util.Comparator;

public final class LastModifiedComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ((Number) NewestFirstComparator.INSTANCE.invoke(first, second)).intValue();
    }
}
