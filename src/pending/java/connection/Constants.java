package connection;

/**
 * Holder for shared constants.
 */
public interface Constants
{
    /**
     * A constant holder that provides default values.
     */
    final static DefaultHolder DEFAULT = new DefaultHolder();
}
