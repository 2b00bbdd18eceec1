/*
 * ValueHolder that keeps only the DelegateSource given at construction.
 */
package unnamed;

public final class DelegatingHolder implements ValueHolder {

  public final DelegateSource delegate;

  public DelegatingHolder(DelegateSource delegate) {
    this.delegate = delegate;
  }
}
