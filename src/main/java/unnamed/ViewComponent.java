package unnamed;

/**
 * A view as ViewStateListener's state, enabled, size and scale callbacks name it. No members yet.
 */
public interface ViewComponent {
}
