package app.filter

/** The filter screen's full-screen ad listener is the one that counts the ad click. */
typealias FilterScreenAdListener = FilterPreferenceRefresher
