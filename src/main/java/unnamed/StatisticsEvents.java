package unnamed;

/** Names of the app's statistics events. */
public class StatisticsEvents {
    /**
     * The logged name of this event. Changing it changes the logged line.
     */
    public static final String SHUMENG_CHECK = "shumeng_check";
}
