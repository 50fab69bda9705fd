package constant;

/**
 * Intent extras that WebActivity reads.
 */
public class WebExtras {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";
}
