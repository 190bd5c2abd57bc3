package text;

public class StringBuilderUtils {

    /**
     * Appends both strings to the builder and returns its whole text.
     */
    public static String appendAndBuild(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
