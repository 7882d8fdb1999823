package teltetia.qt.commond;

/**
 * State shared between screens: enabled is set when the user quits a custom group, so the
 * group's chat screen closes on resume; value holds the verification code awaited by the
 * registration screens.
 */
public final class AppState {
    public static boolean enabled;
    public static String value = "";
}
