/*
 * Holds three integer resource ids as compile-time constants.
 */
package res.ids;

public final class ResIds {
    public static final int idFirst = 2131362090;
    public static final int idSecond = 2131362366;
    public static final int idThird = 2131362503;
}
