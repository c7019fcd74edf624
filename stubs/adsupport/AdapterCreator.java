// Stand-in for the Google Mobile Ads SDK's mediation adapter creator under a second renamed name;
// see adsinternal.AdapterCreator.
package adsupport;

public final class AdapterCreator extends adsinternal.AdapterCreator {
}
