/*
 * Contract for an object that exposes a View and can be attached and detached.
 */
package app.ui.slots;

import android.view.View;

public interface ViewSlot {
    void attach();

    void detach();

    View getView();
}
