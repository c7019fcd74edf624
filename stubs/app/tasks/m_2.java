// Stand-in for kotlinx-coroutines' internal Symbol under a renamed name (the library keeps it internal).
package app.tasks;

public final class m_2 {
    public final int kind;
    public final Object name;

    public m_2(int kind, Object name) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
