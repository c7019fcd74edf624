// Stand-in for appcompat's ActionMode under a renamed name: only finish() is called; see i.a_2.
package actions;

public abstract class ActionMode {
    public abstract void finish();
}
