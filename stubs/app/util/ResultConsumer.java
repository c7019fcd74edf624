// Stand-in for androidx.core's Consumer under a renamed name.
package app.util;

public interface ResultConsumer {
    void accept(Object value);
}
