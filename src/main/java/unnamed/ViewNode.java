package unnamed;

/**
 * A view as ViewStateListener's position, visibility, transform and offset callbacks name it. No members yet.
 */
public interface ViewNode {
}
