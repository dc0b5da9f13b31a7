// Stand-in for Instabug core's session-sync helper (minified; instabug is not served): y(response) records the last sync result.
package A3;

public final class m_2 {
    public static volatile Object lastResponse;

    private m_2() {
    }

    public static void y(Object response) {
        lastResponse = response;
    }
}
