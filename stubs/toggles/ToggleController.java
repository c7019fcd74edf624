// Stand-in for a library callback that can be switched on and off, under a renamed name:
// setEnabled sets whether it acts.
package toggles;

public class ToggleController {
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
