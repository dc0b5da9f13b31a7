// Stand-in for Firebase Remote Config's error code (FirebaseRemoteConfigException.Code, minified s4.c_2; not served):
// the code a realtime stream failure is reported with.
package s4;

public enum c_2 {
    UNKNOWN
}
