package location;

/**
 * An action kept to be run later, such as a dialog's confirm or dismiss.
 */
public abstract class ActionBase {
    public abstract void execute();
}
