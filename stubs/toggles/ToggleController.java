// Stand-in for a renamed library class: the receiver of setEnabled(true) in one branch (case 6) of
// app.tasks.ScreenUpdateRunnable, a Runnable lambda group the optimiser merged across libraries
// (androidx.activity, CameraX, Room, the app). Which class it is the code doesn't tell; setEnabled
// records the flag.
package toggles;

public class ToggleController {
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
