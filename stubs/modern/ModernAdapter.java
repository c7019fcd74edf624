// Stand-in for kotlin-stdlib's newer-platform implementations under a renamed name.
package modern;

import adapters.Adapter;

public class ModernAdapter extends Adapter {
}
