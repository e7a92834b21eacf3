/*
 * A stateless holder of one static string helper; nothing in it reads or changes shared state.
 */
package unnamed;

public final class ReportPunisher {

    /**
     * The hidden strings are empty in this build, so this decodes nothing: it returns its argument
     * unchanged.
     */
    public static String decodeXor(String encoded) {
        return encoded;
    }
}
