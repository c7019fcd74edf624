/*
 * Implements the SupportSQLiteProgram binding methods over one of two targets chosen by mode. The
 * public constructor sets mode 1 and wraps a SQLiteProgram, so every bind, clear and close goes
 * straight to it. In mode 0 the target is a List: binds store values through bindObject, boxing
 * primitives, and close does nothing. The public target must match the mode.
 */
package app.dispatch;

import android.database.sqlite.SQLiteProgram;

import java.util.List;

/**
 * Binds statement arguments either into a list of cached values (mode 0)
 * or directly onto a {@link SQLiteProgram} (any other mode).
 */
public class StatementBinder implements androidx.sqlite.db.SupportSQLiteProgram {
    public final int mode;
    /**
     * Holds a List in mode 0 and a SQLiteProgram otherwise; any other object fails with
     * ClassCastException on first use.
     */
    public Object target;

    @Override public final void bindDouble(int index, double value) {
        switch (mode) {
            case 0: {
                bindObject(index, Double.valueOf(value));
                return;
            } default: {
                ((SQLiteProgram) target).bindDouble(index, value);
                return;
            }
        }
    }

    @Override public final void bindNull(int index) {
        switch (mode) {
            case 0: {
                bindObject(index, null);
                return;
            } default: {
                ((SQLiteProgram) target).bindNull(index);
                return;
            }
        }
    }

    @Override public final void bindString(int index, String value) {
        switch (mode) {
            case 0: {
                bindObject(index, value);
                return;
            } default: {
                ((SQLiteProgram) target).bindString(index, value);
                return;
            }
        }
    }

    @Override public final void bindLong(int index, long value) {
        switch (mode) {
            case 0: {
                bindObject(index, Long.valueOf(value));
                return;
            } default: {
                ((SQLiteProgram) target).bindLong(index, value);
                return;
            }
        }
    }

    @Override public final void bindBlob(int index, byte[] value) {
        switch (mode) {
            case 0: {
                bindObject(index, value);
                return;
            } default: {
                ((SQLiteProgram) target).bindBlob(index, value);
                return;
            }
        }
    }

    @Override public final void clearBindings() {
        switch (mode) {
            case 0: {
                ((List) target).clear();
                return;
            } default: {
                ((SQLiteProgram) target).clearBindings();
                return;
            }
        }
    }

    public StatementBinder(SQLiteProgram program) {
        this.mode = 1;
        target = program;
    }

    /** Stores the value at the 1-based index, padding the list with nulls as needed. */
    public final void bindObject(int index, Object value) {
        // Placeholders are 1-based and the list is 0-based. Binding index 3 into an empty list
        // adds nulls at positions 0, 1 and 2, then sets position 2. An index of 0 or less makes
        // set throw IndexOutOfBoundsException.
        int index0 = index - 1;
        if (index0 >= ((List) target).size()) {
            for (int i2 = ((List) target).size(); i2 <= index0; i2++) {
                ((List) target).add(null);
            }
        }
        ((List) target).set(index0, value);
    }

    @Override public final void close() {
        switch (mode) {
            case 0: {
                // A list target holds no resources, so closing in mode 0 does nothing.
                return;
            } default: {
                ((SQLiteProgram) target).close();
                return;
            }
        }
    }
}
