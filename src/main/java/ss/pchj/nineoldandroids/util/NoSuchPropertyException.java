package ss.pchj.nineoldandroids.util;

/**
 * A simple runtime exception class indicating that a requested property
 * could not be found or used.
 */
public class NoSuchPropertyException extends RuntimeException {
    /**
     * Carries only a message and no cause.
     */
    public NoSuchPropertyException(String detailMessage) {
        super(detailMessage);
    }
}
