// Stand-in for Firebase Remote Config's value (not served here): one string value read as a boolean,
// a long or a string; a key with no value reads as false, 0 and "".
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public boolean asBoolean() {
        return value != null && value.trim().toLowerCase().matches("1|true|t|yes|y|on");
    }

    public long asLong() {
        return value == null || value.trim().isEmpty() ? 0L : Long.parseLong(value.trim());
    }

    public String asString() {
        return value == null ? "" : value;
    }
}
