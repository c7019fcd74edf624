// Stand-in for kotlin-stdlib's platform-implementations factory under a renamed name.
package factory;

import adapters.Adapter;

public abstract class AdapterFactory {
    public abstract Adapter createAdapter();
}
