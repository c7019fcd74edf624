// Stand-in for kotlin-stdlib's older-platform implementations under a renamed name.
package adapters;

public class LegacyAdapter extends Adapter {
}
