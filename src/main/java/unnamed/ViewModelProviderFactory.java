/*
 * Factory ignoring the requested class; always creates a new SimpleViewModel.
 */
package unnamed;

public final class ViewModelProviderFactory implements ViewModelFactory {
    @Override
    public final ViewModel create(Class cls, CreationExtras extras) {
        return new SimpleViewModel();
    }
}
