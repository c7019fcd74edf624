// Stand-in for a Google Mobile Ads SDK binder type that is only passed along, never called here.
package internal;

public interface AdOptions {
}
