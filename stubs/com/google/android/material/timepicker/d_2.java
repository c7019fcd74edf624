// Stand-in for a Material time-picker piece (renamed d_2) that app/ui/DispatchRunnable case 3 runs: g() runs it.
package com.google.android.material.timepicker;

public interface d_2 {
    void g();
}
