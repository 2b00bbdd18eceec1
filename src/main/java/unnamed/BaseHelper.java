package unnamed;

/** What a soft-keyboard helper does for its view. */
public abstract class BaseHelper {
  public abstract void hideKeyboard();

  public abstract void focusView();
}
