// Stand-in for a Firebase installations piece (renamed m8.d_2) that app/ui/DispatchRunnable case 4 calls:
// b(forceRefresh) runs it.
package m8;

public interface d_2 {
    void b(boolean forceRefresh);
}
