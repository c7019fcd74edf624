// Stand-in for androidx.sqlite's SupportSQLiteStatement under its renamed name: o executes it.
package y1;

public interface e_2 extends d_2 {
    void o();
}
