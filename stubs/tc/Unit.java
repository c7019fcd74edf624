// Stand-in for kotlin.Unit under a renamed name: a is Unit.INSTANCE.
package tc;

public final class Unit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
