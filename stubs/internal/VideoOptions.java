// Stand-in for the Google Mobile Ads SDK's native-ad-loaded listener slot of the loader builder; the
// wrappers that fill it keep the app's listener. No ad is ever made, so it is never called.
package internal;

public abstract class VideoOptions {
}
