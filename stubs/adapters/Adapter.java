// Stand-in for kotlin-stdlib's PlatformImplementations under a renamed name.
package adapters;

public class Adapter {
}
