/*
 * Bundles many two-argument functions in one class, with switching_field choosing which one invoke
 * runs. Most branches are dependency definitions: they check their scope and parameter arguments,
 * resolve collaborators from the scope by class, and construct a service or view model. The other
 * branches fold over context elements, joining their strings, counting them, combining them with
 * an interceptor kept outermost, or passing an accumulator through. One branch fails a pending
 * update message. invoke is the only entry point and delegates to createSessionManager and
 * foldElement, which switch on the same field.
 */
package unnamed;

import android.content.Context;

import com.telbelix.moneymanagement.presentation.MainViewModel;
import com.telbelix.moneymanagement.presentation.screens.budgeting.importtransaction.ImportTransactionViewModel;
import com.telbelix.moneymanagement.presentation.screens.category.CategoryViewModel;
import com.telbelix.moneymanagement.presentation.screens.category.handler.CategoryHandlerViewModel;
import com.telbelix.moneymanagement.presentation.screens.category.models.Category;
import com.telbelix.moneymanagement.presentation.screens.category.selection.ParentCategorySelectionViewModel;
import com.telbelix.moneymanagement.presentation.screens.networkdetector.NetworkDetectorFlow;
import com.telbelix.moneymanagement.presentation.screens.transaction.incomespending.tab.TransactionTabViewModel;

import java.util.concurrent.CancellationException;

/**
 * Each constant fixes one behaviour for invoke, and an instance holds nothing besides its final
 * int, so the shared constants can be reused.
 */
public final class ModuleDefinition extends Lambda implements Function2 {
    public static final ModuleDefinition FAIL_PENDING_UPDATE = new ModuleDefinition(0);
    public static final ModuleDefinition STRING_PROVIDER = new ModuleDefinition(1);
    public static final ModuleDefinition USER_PREFERENCES = new ModuleDefinition(2);
    public static final ModuleDefinition STORAGE = new ModuleDefinition(3);
    public static final ModuleDefinition SESSION_MANAGER = new ModuleDefinition(4);
    public static final ModuleDefinition ADS_MANAGER = new ModuleDefinition(5);
    public static final ModuleDefinition NETWORK_MONITOR = new ModuleDefinition(6);
    public static final ModuleDefinition NETWORK_DETECTOR = new ModuleDefinition(7);
    public static final ModuleDefinition DEFAULT_SERVICE = new ModuleDefinition(8);
    public static final ModuleDefinition MAIN_VIEW_MODEL = new ModuleDefinition(9);
    public static final ModuleDefinition JOIN_ELEMENTS = new ModuleDefinition(10);
    public static final ModuleDefinition FOLD_PLUS_INTERCEPTOR = new ModuleDefinition(11);
    public static final ModuleDefinition FOLD_ACCUMULATE = new ModuleDefinition(12);
    public static final ModuleDefinition KEEP_FLAG = new ModuleDefinition(13);
    public static final ModuleDefinition ARE_EQUAL = new ModuleDefinition(14);
    public static final ModuleDefinition COUNT_ELEMENTS = new ModuleDefinition(15);
    public static final ModuleDefinition KEEP_ACCUMULATOR = new ModuleDefinition(16);
    public static final ModuleDefinition CLEAR_RESULT = new ModuleDefinition(17);
    public static final ModuleDefinition KEEP_STATE = new ModuleDefinition(18);
    public static final ModuleDefinition IMPORT_TRANSACTION_VIEW_MODEL = new ModuleDefinition(19);
    public static final ModuleDefinition CATEGORY_VIEW_MODEL = new ModuleDefinition(20);
    public static final ModuleDefinition CATEGORY_HANDLER_VIEW_MODEL = new ModuleDefinition(21);
    public static final ModuleDefinition PARENT_CATEGORY_SELECTION_VIEW_MODEL = new ModuleDefinition(22);
    public static final ModuleDefinition TRANSACTION_TAB_VIEW_MODEL = new ModuleDefinition(23);
    public static final ModuleDefinition CONTEXT_PROVIDER = new ModuleDefinition(24);
    public static final ModuleDefinition CONTEXT_DATA_SOURCE = new ModuleDefinition(25);
    public static final ModuleDefinition SESSION_MANAGER_RESOLVED = new ModuleDefinition(26);
    public static final ModuleDefinition CATEGORY_SEEDER = new ModuleDefinition(27);
    public static final ModuleDefinition CONTEXT_SERVICE = new ModuleDefinition(28);
    public static final ModuleDefinition ANALYTICS_TRACKER = new ModuleDefinition(29);
    /**
     * Selects the branch in invoke, createSessionManager and foldElement; in invoke, any value
     * outside 0 to 28 falls to the default branch, which builds the analytics tracker.
     */
    public final int switching_field;

    public ModuleDefinition(int n) {
        super(2);
        this.switching_field = n;
    }

    /**
     * Builds the session manager for constants 4 and 26. Field 4 takes the context through
     * getContextOrThrow, every other value resolves Context from the scope, and both resolve
     * UserPreferences the same way.
     */
    public final SessionManager createSessionManager(ScopeInstance scopeInstance, ScopeWrapper scopeWrapper) throws DefinitionException {
        switch (this.switching_field) {
            case 4: {
                // Both arguments are checked before any dependency is resolved.
                CategoryUtils.checkParam(scopeInstance, "$this$single");
                CategoryUtils.checkParam(scopeWrapper, "it");
                Context context = ContextUtils.getContextOrThrow(scopeInstance);
                UserPreferences userPreferences = (UserPreferences)scopeInstance.resolve(null, ReflectionFactory.toKClass(UserPreferences.class), null);
                return new SessionManager(context, userPreferences);
            }
            default: {
                CategoryUtils.checkParam(scopeInstance, "$this$single");
                CategoryUtils.checkParam(scopeWrapper, "it");
                Context context = (Context)scopeInstance.resolve(null, ReflectionFactory.toKClass(Context.class), null);
                UserPreferences userPreferences = (UserPreferences)scopeInstance.resolve(null, ReflectionFactory.toKClass(UserPreferences.class), null);
                return new SessionManager(context, userPreferences);
            }
        }
    }

    /**
     * Fold step that adds element into the accumulated context acc. For field 11, any entry with
     * the element's key is removed first and an interceptor found in the rest is moved outermost.
     * For other fields, including 12, the step is plain acc.plus(element). Example: acc holds A
     * and interceptor I, and element B has a new key; removed is A plus I, left is A, and the
     * result is Combined(I, Combined(B, A)).
     */
    public final ExecutionContext foldElement(ContextElement element, ExecutionContext acc) {
        // Returned as is when removing the element's key leaves the empty context, so the element
        // stands alone.
        ExecutionContext result = element;
        switch (this.switching_field) {
            case 11: {
                CategoryUtils.checkParam(acc, "acc");
                CategoryUtils.checkParam(element, "element");
                ExecutionContext removed = acc.minusKey(element.getKey());
                EmptyExecutionContext empty = EmptyExecutionContext.INSTANCE;
                if (removed != empty) {
                    // Keep the interceptor as the outermost element of the combined context.
                    InterceptorKey key = InterceptorKey.INSTANCE;
                    Interceptor interceptor = (Interceptor)removed.get(key);
                    // Without an interceptor, the element goes in front of the remaining context.
                    if (interceptor == null) {
                        result = new CombinedExecutionContext(element, removed);
                    } else {
                        ExecutionContext left = removed.minusKey(key);
                        // If the interceptor was all that remained, the pair is the interceptor
                        // then the element; otherwise the element sits between the interceptor and
                        // the rest.
                        result = left == empty ? new CombinedExecutionContext(interceptor, element) : new CombinedExecutionContext(interceptor, new CombinedExecutionContext(element, left));
                    }
                }
                return result;
            }
            default:
                return acc.plus(element);
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        try {
            // Branches 1 to 9 and 19 to 29 build objects from the dependency scope, while 0 and 10
            // to 18 handle a store message or a context fold.
            switch (this.switching_field) {
                case 0: {
                    StoreMessage message = (StoreMessage)object;
                    Throwable cause = (Throwable)object2;
                    CategoryUtils.checkParam(message, "msg");
                    // Only update messages carry an ack to fail; any other message is ignored.
                    if (message instanceof UpdateMessage) {
                        UpdateMessage update = (UpdateMessage)message;
                        // A null cause is replaced by a CancellationException, so the waiting
                        // update still completes, exceptionally.
                        Throwable error = cause == null
                                ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                : cause;
                        ((CompletableResult)update.ack).completeExceptionally(error);
                    }
                    // Unit is returned either way, so the caller learns nothing about whether an
                    // ack was failed.
                    return UnitResult.INSTANCE;
                }
                case 1: {
                    ScopeInstance scopeInstance = (ScopeInstance)object;
                    ScopeWrapper scopeWrapper = (ScopeWrapper)object2;
                    // The parameter holder is checked for null but not otherwise used by these
                    // singletons.
                    CategoryUtils.checkParam(scopeInstance, "$this$single");
                    CategoryUtils.checkParam(scopeWrapper, "it");
                    // Cases 1 to 3 and 5 take the context from getContextOrThrow instead of
                    // resolving it by class.
                    return new StringProvider(ContextUtils.getContextOrThrow(scopeInstance));
                }
                case 2: {
                    ScopeInstance scopeInstance = (ScopeInstance)object;
                    ScopeWrapper scopeWrapper = (ScopeWrapper)object2;
                    CategoryUtils.checkParam(scopeInstance, "$this$single");
                    CategoryUtils.checkParam(scopeWrapper, "it");
                    return new UserPreferences(ContextUtils.getContextOrThrow(scopeInstance));
                }
                case 3: {
                    ScopeInstance scopeInstance = (ScopeInstance)object;
                    ScopeWrapper scopeWrapper = (ScopeWrapper)object2;
                    CategoryUtils.checkParam(scopeInstance, "$this$single");
                    CategoryUtils.checkParam(scopeWrapper, "it");
                    return new Storage(ContextUtils.getContextOrThrow(scopeInstance));
                }
                case 4:
                    // Shares createSessionManager with case 26; the field decides there how the
                    // context is obtained.
                    return createSessionManager((ScopeInstance)object, (ScopeWrapper)object2);
                case 5: {
                    ScopeInstance scopeInstance = (ScopeInstance)object;
                    ScopeWrapper scopeWrapper = (ScopeWrapper)object2;
                    CategoryUtils.checkParam(scopeInstance, "$this$single");
                    CategoryUtils.checkParam(scopeWrapper, "it");
                    Context context = ContextUtils.getContextOrThrow(scopeInstance);
                    return new AdsManager(context);
                }
                case 6: {
                    ScopeInstance scopeInstance = (ScopeInstance)object;
                    ScopeWrapper scopeWrapper = (ScopeWrapper)object2;
                    CategoryUtils.checkParam(scopeInstance, "$this$single");
                    CategoryUtils.checkParam(scopeWrapper, "it");
                    // Context is resolved from the scope here, as in cases 7, 24, 25, 27 and 28,
                    // rather than taken through getContextOrThrow.
                    Context context = (Context)scopeInstance.resolve(null, ReflectionFactory.toKClass(Context.class), null);
                    return new NetworkMonitor(context);
                }
                case 7: {
                    ScopeInstance scopeInstance = (ScopeInstance)object;
                    ScopeWrapper scopeWrapper = (ScopeWrapper)object2;
                    CategoryUtils.checkParam(scopeInstance, "$this$single");
                    CategoryUtils.checkParam(scopeWrapper, "it");
                    Context context = (Context)scopeInstance.resolve(null, ReflectionFactory.toKClass(Context.class), null);
                    return new NetworkDetectorFlow(context);
                }
                case 8: {
                    ScopeInstance scopeInstance = (ScopeInstance)object;
                    ScopeWrapper scopeWrapper = (ScopeWrapper)object2;
                    CategoryUtils.checkParam(scopeInstance, "$this$single");
                    CategoryUtils.checkParam(scopeWrapper, "it");
                    // Needs no dependencies, so the scope is only checked.
                    return new DefaultService();
                }
                case 9: {
                    ScopeInstance scopeInstance = (ScopeInstance)object;
                    ScopeWrapper scopeWrapper = (ScopeWrapper)object2;
                    CategoryUtils.checkParam(scopeInstance, "$this$viewModel");
                    CategoryUtils.checkParam(scopeWrapper, "it");
                    // Resolves five collaborators in the order MainViewModel's constructor takes
                    // them; a failing resolve propagates through the catch below.
                    NetworkMonitor networkMonitor = (NetworkMonitor)scopeInstance.resolve(null, ReflectionFactory.toKClass(NetworkMonitor.class), null);
                    UserPreferences userPreferences = (UserPreferences)scopeInstance.resolve(null, ReflectionFactory.toKClass(UserPreferences.class), null);
                    Storage storage = (Storage)scopeInstance.resolve(null, ReflectionFactory.toKClass(Storage.class), null);
                    MainService mainService = (MainService)scopeInstance.resolve(null, ReflectionFactory.toKClass(MainService.class), null);
                    CategoryRepository categoryRepository = (CategoryRepository)scopeInstance.resolve(null, ReflectionFactory.toKClass(CategoryRepository.class), null);
                    return new MainViewModel(networkMonitor, userPreferences, storage, mainService, categoryRepository);
                }
                case 10: {
                    String acc = (String)object;
                    ContextElement contextElement = (ContextElement)object2;
                    CategoryUtils.checkParam(acc, "acc");
                    CategoryUtils.checkParam(contextElement, "element");
                    // Joins element strings with a comma and a space, and an empty accumulator
                    // takes the first element alone; folding A and then B from an empty string
                    // yields "A, B".
                    return acc.length() == 0 ? contextElement.toString() : acc + ", " + contextElement;
                }
                case 11: {
                    ExecutionContext acc = (ExecutionContext)object;
                    // Field 11 takes the interceptor-preserving branch of foldElement.
                    return foldElement((ContextElement)object2, acc);
                }
                case 12: {
                    ExecutionContext acc = (ExecutionContext)object;
                    // foldElement switches on the same field, so case 12 gets its default branch,
                    // plain acc.plus(element).
                    return foldElement((ContextElement)object2, acc);
                }
                case 13: {
                    boolean bl = (Boolean)object;
                    ContextElement contextElement = (ContextElement)object2;
                    // Returns the accumulated flag untouched; the element is only cast.
                    return bl;
                }
                case 14:
                    // Compares with CategoryUtils.isEqual and returns the boolean boxed.
                    return CategoryUtils.isEqual(object, object2);
                case 15: {
                    int n = ((Number)object).intValue();
                    ContextElement contextElement = (ContextElement)object2;
                    // Counts elements whatever they contain; folding three elements from 0 returns
                    // 3.
                    return n + 1;
                }
                case 16: {
                    ContextElement contextElement = (ContextElement)object2;
                    // Passes the accumulator through unchanged.
                    return object;
                }
                case 17: {
                    CastChecks.verify(object);
                    ContextElement contextElement = (ContextElement)object2;
                    // Passes the first argument to CastChecks.verify, then returns null.
                    return null;
                }
                case 18: {
                    ThreadContextState state = (ThreadContextState)object;
                    ContextElement contextElement = (ContextElement)object2;
                    // Returns the thread context state unchanged.
                    return state;
                }
                case 19: {
                    ScopeInstance scopeInstance = (ScopeInstance)object;
                    ScopeWrapper scopeWrapper = (ScopeWrapper)object2;
                    CategoryUtils.checkParam(scopeInstance, "$this$viewModel");
                    CategoryUtils.checkParam(scopeWrapper, "it");
                    // Built with no dependencies.
                    return new ImportTransactionViewModel();
                }
                case 20: {
                    ScopeInstance scopeInstance = (ScopeInstance)object;
                    ScopeWrapper scopeWrapper = (ScopeWrapper)object2;
                    CategoryUtils.checkParam(scopeInstance, "$this$viewModel");
                    CategoryUtils.checkParam(scopeWrapper, "it");
                    // Cases 20, 21 and 22 resolve the same pair of collaborators, LocalDataSource
                    // and then CategoryRepository.
                    LocalDataSource localDataSource = (LocalDataSource)scopeInstance.resolve(null, ReflectionFactory.toKClass(LocalDataSource.class), null);
                    CategoryRepository categoryRepository = (CategoryRepository)scopeInstance.resolve(null, ReflectionFactory.toKClass(CategoryRepository.class), null);
                    return new CategoryViewModel(localDataSource, categoryRepository);
                }
                case 21: {
                    ScopeInstance scopeInstance = (ScopeInstance)object;
                    ScopeWrapper scopeWrapper = (ScopeWrapper)object2;
                    CategoryUtils.checkParam(scopeInstance, "$this$viewModel");
                    CategoryUtils.checkParam(scopeWrapper, "it");
                    LocalDataSource localDataSource = (LocalDataSource)scopeInstance.resolve(null, ReflectionFactory.toKClass(LocalDataSource.class), null);
                    CategoryRepository categoryRepository = (CategoryRepository)scopeInstance.resolve(null, ReflectionFactory.toKClass(CategoryRepository.class), null);
                    return new CategoryHandlerViewModel(localDataSource, categoryRepository);
                }
                case 22: {
                    ScopeInstance scopeInstance = (ScopeInstance)object;
                    ScopeWrapper scopeWrapper = (ScopeWrapper)object2;
                    CategoryUtils.checkParam(scopeInstance, "$this$viewModel");
                    // Here the second argument is read for a Category instead of only being
                    // checked.
                    CategoryUtils.checkParam(scopeWrapper, "params");
                    Object value = scopeWrapper.getParameter(ReflectionFactory.toKClass(Category.class));
                    // A missing Category fails with a MissingParameterException whose message
                    // names the expected type, before any dependency is resolved.
                    if (value == null) {
                        String message = "No value found for type '" + TypeNames.nameOf(ReflectionFactory.toKClass(Category.class)) + "'";
                        throw new MissingParameterException(message, 2);
                    }
                    Category category = (Category)value;
                    LocalDataSource localDataSource = (LocalDataSource)scopeInstance.resolve(null, ReflectionFactory.toKClass(LocalDataSource.class), null);
                    CategoryRepository categoryRepository = (CategoryRepository)scopeInstance.resolve(null, ReflectionFactory.toKClass(CategoryRepository.class), null);
                    // The Category comes from the call's parameters, and the data source and
                    // repository come from the scope.
                    return new ParentCategorySelectionViewModel(category, localDataSource, categoryRepository);
                }
                case 23: {
                    ScopeInstance scopeInstance = (ScopeInstance)object;
                    ScopeWrapper scopeWrapper = (ScopeWrapper)object2;
                    CategoryUtils.checkParam(scopeInstance, "$this$viewModel");
                    CategoryUtils.checkParam(scopeWrapper, "it");
                    LocalDataSource localDataSource = (LocalDataSource)scopeInstance.resolve(null, ReflectionFactory.toKClass(LocalDataSource.class), null);
                    // Uses TransactionRepository in place of CategoryRepository.
                    TransactionRepository transactionRepository = (TransactionRepository)scopeInstance.resolve(null, ReflectionFactory.toKClass(TransactionRepository.class), null);
                    return new TransactionTabViewModel(localDataSource, transactionRepository);
                }
                case 24: {
                    ScopeInstance scopeInstance = (ScopeInstance)object;
                    ScopeWrapper scopeWrapper = (ScopeWrapper)object2;
                    CategoryUtils.checkParam(scopeInstance, "$this$single");
                    CategoryUtils.checkParam(scopeWrapper, "it");
                    Context context = (Context)scopeInstance.resolve(null, ReflectionFactory.toKClass(Context.class), null);
                    return new ContextProvider(context);
                }
                case 25: {
                    ScopeInstance scopeInstance = (ScopeInstance)object;
                    ScopeWrapper scopeWrapper = (ScopeWrapper)object2;
                    CategoryUtils.checkParam(scopeInstance, "$this$single");
                    CategoryUtils.checkParam(scopeWrapper, "it");
                    Context context = (Context)scopeInstance.resolve(null, ReflectionFactory.toKClass(Context.class), null);
                    return new ContextDataSource(context);
                }
                case 26:
                    // Falls to the default branch of createSessionManager, which resolves Context
                    // from the scope, unlike case 4.
                    return createSessionManager((ScopeInstance)object, (ScopeWrapper)object2);
                case 27: {
                    ScopeInstance scopeInstance = (ScopeInstance)object;
                    ScopeWrapper scopeWrapper = (ScopeWrapper)object2;
                    CategoryUtils.checkParam(scopeInstance, "$this$single");
                    CategoryUtils.checkParam(scopeWrapper, "it");
                    Context context = (Context)scopeInstance.resolve(null, ReflectionFactory.toKClass(Context.class), null);
                    UserPreferences userPreferences = (UserPreferences)scopeInstance.resolve(null, ReflectionFactory.toKClass(UserPreferences.class), null);
                    Storage storage = (Storage)scopeInstance.resolve(null, ReflectionFactory.toKClass(Storage.class), null);
                    NetworkMonitor networkMonitor = (NetworkMonitor)scopeInstance.resolve(null, ReflectionFactory.toKClass(NetworkMonitor.class), null);
                    // Four collaborators are resolved in constructor order: Context,
                    // UserPreferences, Storage, NetworkMonitor.
                    return new CategorySeeder(context, userPreferences, storage, networkMonitor);
                }
                case 28: {
                    ScopeInstance scopeInstance = (ScopeInstance)object;
                    ScopeWrapper scopeWrapper = (ScopeWrapper)object2;
                    CategoryUtils.checkParam(scopeInstance, "$this$single");
                    CategoryUtils.checkParam(scopeWrapper, "it");
                    Context context = (Context)scopeInstance.resolve(null, ReflectionFactory.toKClass(Context.class), null);
                    return new ContextService(context);
                }
                default: {
                    // Reached for field 29 and for any value not listed above.
                    ScopeInstance scopeInstance = (ScopeInstance)object;
                    ScopeWrapper scopeWrapper = (ScopeWrapper)object2;
                    CategoryUtils.checkParam(scopeInstance, "$this$single");
                    CategoryUtils.checkParam(scopeWrapper, "it");
                    UserPreferences userPreferences = (UserPreferences)scopeInstance.resolve(null, ReflectionFactory.toKClass(UserPreferences.class), null);
                    NetworkMonitor networkMonitor = (NetworkMonitor)scopeInstance.resolve(null, ReflectionFactory.toKClass(NetworkMonitor.class), null);
                    return new AnalyticsTracker(userPreferences, networkMonitor);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows whatever a branch threw, checked or not, without wrapping; the outer throw
            // is never reached because sneakyThrow itself always throws.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from createSessionManager without declaring them on invoke.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable propagates
        // with its own type.
        throw (T) thrown;
    }
}
