// Stand-in for the Google Mobile Ads SDK's mediation adapter creator; the light SDK has no
// adapters, so it is only passed along.
package adsinternal;

public class AdapterCreator {
}
