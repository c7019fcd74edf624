// Stand-in for androidx.sqlite's SupportSQLiteProgram under its renamed name: G bindDouble,
// L bindNull, i bindString, t bindLong, y bindBlob.
package y1;

import java.io.Closeable;

public interface d_2 extends Closeable {
    void G(double value, int index);

    void L(int index);

    void i(int index, String value);

    void t(int index, long value);

    void y(int index, byte[] value);

    @Override
    void close();
}
