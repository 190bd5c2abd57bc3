package app;

/**
 * User-type values of the server's user_info.vip_status, which UserInfo.getUserType() returns.
 */
public final class AppConstants {
    /**
     * vip_status of a VIP user.
     */
    public static final int VIP_USER_TYPE = 1;
    /**
     * A user type the server never sends (it sends 0 or 1); a saved user with it does not count as logged in.
     */
    public static final int UNKNOWN_USER_TYPE = -1;

    private AppConstants() {
    }
}
