// Stand-in for a library internal named by the lambda bundles; declarations only.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    public static void a(RemoteConfigManager manager, Boolean value) {
    }

    public static void b(RemoteConfigManager manager, Exception error) {
    }
}
