/*
 * A stateless holder of the static decode helper, which the tests use to build the reason passed
 * to PluginUtil.execute.
 */
package unnamed;

public final class StringDecoder {

    /**
     * The hidden strings are empty in this build, so this decodes nothing: it returns its argument
     * unchanged.
     */
    public static String decode(String encoded) {
        return encoded;
    }
}
