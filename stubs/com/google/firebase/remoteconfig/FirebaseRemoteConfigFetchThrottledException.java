// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigFetchThrottledException extends Exception {
}
